package com.example.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One entry of the top-level "exit_ads" array; SplashActivity and Banner_11 build it without the
 * app_id, so app_id stays null there.
 */
public class Exit_ads {

    /**
     * enabled is kept as the text the server sent; nothing here turns it into a boolean.
     */
    String exit_id, view_id, enabled, app_id;

    public Exit_ads(String exit_id, String view_id, String enabled) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
    }

    public Exit_ads(String exit_id, String view_id, String enabled, String app_id) {
        // Both constructors set the same three fields this way, so only app_id differs.
        this(exit_id, view_id, enabled);
        this.app_id = app_id;
    }
}
