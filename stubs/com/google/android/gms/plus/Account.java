// A stand-in for Google+ Account API, which isn't served here: the type of Plus.AccountApi.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Account {
    void clearDefaultAccount(GoogleApiClient googleApiClient);
}
