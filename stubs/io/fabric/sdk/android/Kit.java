// A stand-in for Fabric's Kit, which isn't served here: the type that Fabric.Builder.kits takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
