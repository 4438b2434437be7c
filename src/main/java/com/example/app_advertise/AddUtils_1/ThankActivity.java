package com.example.app_advertise.AddUtils_1;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.R;

/**
 * Shown after "yes" in the exit dialog: thanks the user, then closes every screen of the app.
 */
public class ThankActivity extends AppCompatActivity {

    /**
     * The delay is in milliseconds, so the thanks stay up for 1.5 s.
     */
    private static final int THANK_DISPLAY_LENGTH = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closes this screen and every screen beneath it in the task, so back cannot
                // return to the exit dialog.
                finishAffinity();
            }
        }, THANK_DISPLAY_LENGTH);
    }
}
