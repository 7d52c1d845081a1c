// A stand-in for Crashlytics, which isn't served here: a plain kit that reports no crash anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
