// Stand-in for the StartApp SDK: the type handed to listener callbacks.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
