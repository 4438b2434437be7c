// Stand-in for the Facebook Audience Network SDK: the type handed to listener callbacks.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook.ads;

public interface Ad {
}
