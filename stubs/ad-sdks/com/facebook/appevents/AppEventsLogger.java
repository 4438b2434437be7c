// Stand-in for the Facebook SDK app events logger: only the call this project makes.
// Written for this project from how it calls the SDK; not the vendor's code.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /** Does nothing; no events are sent anywhere. */
    public static void activateApp(Context context, String applicationId) {
    }
}
