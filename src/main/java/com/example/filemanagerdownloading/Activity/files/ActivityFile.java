package com.example.filemanagerdownloading.Activity.files;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.filemanagerdownloading.R;
import com.example.rate_lib.AppRater;

/**
 * The app's main screen, where every launch ends. It shows the Facebook interstitial that the
 * interstitial queue left for it, counts the launch for the rate prompt, and asks before leaving.
 */
public class ActivityFile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);

        // Intertial_44.changeActivityWithAd names the network here instead of showing its ad itself;
        // the name is cleared so the ad is shown once.
        if (advertise_constants.Fb_Inter.equals(advertise_constants.adname)) {
            advertise_constants.adname = null;
            // The ad may never have been created or may still be loading; in either case nothing
            // is shown.
            if (Intertial_44.FbInterstitialAd != null && Intertial_44.FbInterstitialAd.isAdLoaded()) {
                Intertial_44.FbInterstitialAd.show();
            }
        }

        // onCreate runs again when the screen is recreated, for example on rotation, so this call
        // repeats then too.
        AppRater.app_launched(this, getApplicationInfo().loadIcon(getPackageManager()), getString(R.string.app_name));
        // The app is ready: from now on "Never" is kept and "Later" waits five launches.
        AppRater.goes();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open behind DialogActivity, which decides
        // whether to leave.
        startActivity(new Intent(ActivityFile.this, DialogActivity.class));
    }
}
