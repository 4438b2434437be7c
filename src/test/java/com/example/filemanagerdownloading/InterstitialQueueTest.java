/*
 * Tests Intertial_44.AdShowQue, which works through the stored interstitial entries before opening
 * a destination activity from a Splash_sc_ad source. Each test stores a config, sometimes preloads
 * an ad, runs the queue from an entry index, and then checks which intents were started and
 * whether the source finished. A null nextStarted right after a run means an ad is showing and the
 * destination is held back until it closes.
 */
package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.app_advertise.Intertial.activity.custom_advertise_activity;
import com.example.filemanagerdownloading.Activity.Splash_sc_ad;
import com.example.filemanagerdownloading.Activity.files.ActivityFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InterstitialQueueTest extends AdServerTest {

    private Splash_sc_ad source;

    @Before
    public void openSource() {
        // The source is only built, not set up, because the queue just needs it to start
        // activities and finish.
        source = Robolectric.buildActivity(Splash_sc_ad.class).get();
    }

    private void runQueue(int entry) {
        // The destination is ActivityFile. "FAIL" and the final 0 are passed as they are.
        Intertial_44.AdShowQue(entry, source, source, ActivityFile.class, "FAIL", 0);
    }

    @Test
    public void loadedAdmobAdIsShownAndTheDestinationOpensWhenItCloses() throws Exception {
        String admob = configWithBlock("I", new String[]{"Admb_Inter", "admob-key"});
        storeConfig(admob);
        Intertial_44.displayAdmobInter(source, "admob-key");
        // settle lets the AdMob load finish before the queue runs, so the queue finds the ad
        // already loaded.
        settle();

        runQueue(0);
        // Nothing starts while the ad is on screen. The destination follows once the ad closes.
        assertNull(nextStarted());
        waitUntil(() -> nextStarted() != null);
        assertTrue(source.isFinishing());
    }

    @Test
    public void networksWithNothingReadyAreSkippedAndLoadForTheNextRun() throws Exception {
        storeConfig(withFlag(sampleConfig(), "app_Cust_Inter_ads", "false"));

        runQueue(0);
        assertEquals(ActivityFile.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(source.isFinishing());

        // the AdMob ad it started loading is shown by the next run
        settle();
        // A fresh source is built because the first one has finished.
        openSource();
        runQueue(0);
        assertNull(nextStarted());
        waitUntil(() -> nextStarted() != null);
    }

    @Test
    public void allInterstitialFlagsOffGoStraightToTheDestination() throws Exception {
        String config = sampleConfig();
        for (String flag : new String[]{"app_Fb_Inter_ads", "app_Admb_Inter_ads", "app_Startup_Inter_ads", "app_Cust_Inter_ads"}) {
            config = withFlag(config, flag, "false");
        }
        storeConfig(config);
        Intertial_44.displayAdmobInter(source, "admob-key");
        settle();

        // Entry 1 with every network flag off opens the destination at once, even though an AdMob
        // ad is loaded.
        runQueue(1);
        assertEquals(ActivityFile.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void customEntryOpensTheDestinationThenTheCustomAdScreen() throws Exception {
        storeConfig(sampleConfig());

        runQueue(0);

        // The custom ad screen is started first, with the app id and design 1; the destination is
        // started second.
        Intent ad = nextStarted();
        assertEquals(custom_advertise_activity.class.getName(), ad.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, ad.getAction());
        assertEquals("text/plain", ad.getType());
        assertEquals(APP_ID + ",1", ad.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(ActivityFile.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loadedFacebookAdIsLeftForTheMainScreenWhichShowsIt() throws Exception {
        storeConfig(configWithBlock("I", new String[]{"Fb_Inter", "fb-key"}));
        Intertial_44.loadFbInterstitialAd(source, "fb-key");
        settle();

        runQueue(0);
        // The queue opens the destination and leaves the loaded Facebook ad to it by setting
        // adname and ad_key. Setting up ActivityFile then shows the ad.
        Intent next = nextStarted();
        assertEquals(advertise_constants.Fb_Inter, advertise_constants.adname);
        assertEquals("fb-key", advertise_constants.ad_key);

        com.facebook.ads.InterstitialAd left = Intertial_44.FbInterstitialAd;
        Robolectric.buildActivity(ActivityFile.class, next).setup();
        // shown and dismissed: Intertial_44 then loads the next one
        assertNotSame(left, Intertial_44.FbInterstitialAd);
        assertNull(advertise_constants.adname);
    }
}
