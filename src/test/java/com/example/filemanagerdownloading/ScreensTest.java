/*
 * Robolectric tests for the app's screens: the ad splash, the main file screen, the exit dialog
 * and its thank-you screen, and the rate prompt. Each test builds activities, clicks views or
 * presses back, then checks what was started. started() drains the queue from nextStarted() into
 * class names or data strings. The rate prompt's counters are static on AppRater, so each test
 * first dismisses any prompt left over, and launchInANewProcess zeroes the counters to act like a
 * restart.
 */
package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.ThankActivity;
import com.example.filemanagerdownloading.Activity.Splash_sc_ad;
import com.example.filemanagerdownloading.Activity.files.ActivityFile;
import com.example.rate_lib.AppRater;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AdServerTest {

    @Before
    public void closeRateDialog() {
        AppRater.dismiss();
    }

    /** Opens the main screen as a fresh process would: the rate prompt's static counters start at 0. */
    private static void launchInANewProcess() throws Exception {
        // setInt(null, ...) only works because both fields are static ints; a rename breaks this
        // with NoSuchFieldException.
        for (String name : new String[]{"act", "launchCounter"}) {
            Field field = AppRater.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
        Robolectric.buildActivity(ActivityFile.class).setup();
    }

    private List<String> started() {
        List<String> names = new ArrayList<>();
        // Reads until nextStarted() gives null. An explicit intent is recorded by its class name,
        // and an implicit one by its data, such as a store URL.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            names.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString());
        }
        return names;
    }

    @Test
    public void adScreenFillsBothContainersAndStartGoesOnToTheMainScreen() throws Exception {
        storeConfig(sampleConfig());
        Splash_sc_ad screen = Robolectric.buildActivity(Splash_sc_ad.class).setup().get();
        RelativeLayout nativeAd = screen.findViewById(R.id.native_container);
        RelativeLayout banner = screen.findViewById(R.id.banner_container);
        // The ad loads post their results to the main looper, so the containers fill only once
        // waitUntil lets those posts run; each must end with exactly one child.
        waitUntil(() -> nativeAd.getChildCount() == 1 && banner.getChildCount() == 1);

        screen.findViewById(R.id.btn_start).performClick();
        assertTrue(started().contains(ActivityFile.class.getName()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyLayoutOfTheAppInflates() {
        ActivityFile main = Robolectric.buildActivity(ActivityFile.class).setup().get();
        // The path is relative to the working directory. If the folder is missing, list() gives
        // null and the next line fails.
        String[] layouts = new File("src/main/res/layout").list();
        // More than 20 files shows that the real layout folder was found, not an empty or wrong
        // one.
        assertTrue(layouts.length > 20);
        for (String layout : layouts) {
            // The resource name is the file name without ".xml". An unknown name gives id 0, and
            // inflating 0 throws.
            int id = main.getResources().getIdentifier(layout.replace(".xml", ""), "layout", main.getPackageName());
            // A parent lets the root's layout params resolve, and attachToRoot false keeps the
            // parent from growing.
            LayoutInflater.from(main).inflate(id, new FrameLayout(main), false);
        }
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() {
        ActivityFile main = Robolectric.buildActivity(ActivityFile.class).setup().get();
        main.onBackPressed();
        // Back must start the exit dialog and nothing else.
        assertEquals(List.of(DialogActivity.class.getName()), started());
    }

    @Test
    public void exitDialogYesThanksAndClosesTheAppNoAndBackJustCloseIt() {
        DialogActivity exit = Robolectric.buildActivity(DialogActivity.class).setup().get();
        exit.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.isFinishing());
        Intent thanks = nextStarted();
        assertEquals(ThankActivity.class.getName(), thanks.getComponent().getClassName());

        ThankActivity thank = Robolectric.buildActivity(ThankActivity.class, thanks).setup().get();
        // Two seconds of main looper time let the pending finish of the thank-you screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thank.isFinishing());

        DialogActivity no = Robolectric.buildActivity(DialogActivity.class).setup().get();
        no.findViewById(R.id.btnno).performClick();
        DialogActivity back = Robolectric.buildActivity(DialogActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(no.isFinishing() && back.isFinishing());
        // Neither "no" nor back may start anything.
        assertNull(nextStarted());
    }

    @Test
    public void fifthLaunchAsksForARatingAndRateOpensTheStore() {
        // Launches 1 to 4 must not prompt; the fifth does.
        for (int launch = 1; launch < 5; launch++) {
            Robolectric.buildActivity(ActivityFile.class).setup();
        }
        assertNull(ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(ActivityFile.class).setup();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Rate File Manager", ((TextView) rate.findViewById(R.id.dialog_rating_title)).getText().toString());

        rate.findViewById(R.id.dialog_submit).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.filemanagerdownloading", store.getDataString());
    }

    @Test
    public void laterAsksAgainFiveLaunchesOnAndNeverIsKeptAcrossProcesses() throws Exception {
        // These are simulated restarts, so only stored state can carry "later" and "never" across
        // them.
        for (int launch = 1; launch <= 5; launch++) {
            launchInANewProcess();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_Remind_later).performClick();
        for (int launch = 6; launch < 10; launch++) {
            launchInANewProcess();
            // getLatestDialog still returns the dismissed prompt, so isShowing false means no new
            // prompt appeared on launches 6 to 9.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // The tenth launch is five after "later", and it prompts again.
        launchInANewProcess();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        again.findViewById(R.id.dialog_never).performClick();
        // The counters were just zeroed, so the prompt staying hidden for two more launches shows
        // that "never" is stored elsewhere.
        launchInANewProcess();
        launchInANewProcess();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
