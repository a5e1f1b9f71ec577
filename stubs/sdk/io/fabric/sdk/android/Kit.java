// Stand-in for the Fabric crash-reporting SDK: the base type of a kit handed to Fabric.with.
// It has no behaviour; nothing is started and nothing is sent over the network.
package io.fabric.sdk.android;

public abstract class Kit
{
}
