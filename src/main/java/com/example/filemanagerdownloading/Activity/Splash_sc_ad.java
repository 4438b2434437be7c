package com.example.filemanagerdownloading.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.filemanagerdownloading.Activity.files.ActivityFile;
import com.example.filemanagerdownloading.R;

/**
 * Ad screen between the splash and ActivityFile, opened when the configuration has ad blocks: a
 * native ad and a banner; the start button goes on through the interstitial queue.
 */
public class Splash_sc_ad extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below return null.
        setContentView(R.layout.activity_splash_sc_ad);

        RelativeLayout native_container = findViewById(R.id.native_container);
        RelativeLayout banner_container = findViewById(R.id.banner_container);
        Button btn_start = findViewById(R.id.btn_start);

        // one container for both native kinds, as in DialogActivity
        new Native_11(0, this, native_container, native_container, Click_advertise.splash_sc_ad_native, false);
        // Both classes start loading in their constructors, so no reference needs to be kept. A
        // request count of 0 starts at the group's first entry.
        new Banner_11(0, this, banner_container, Click_advertise.splash_sc_ad_banner);

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is passed both as the context and as the screen being left, and
                // ActivityFile is the destination once the queue is done.
                Intertial_44.AdShowQue(0, Splash_sc_ad.this, Splash_sc_ad.this, ActivityFile.class, "FAIL", Click_advertise.splash_sc_ad_inter);
            }
        });
    }
}
