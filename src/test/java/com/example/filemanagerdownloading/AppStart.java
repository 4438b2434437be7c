/*
 * Drives the app end to end under Robolectric: it starts the ad server, points the app at it,
 * grants the runtime permissions, then opens SplashActivity and follows each activity that gets
 * launched. Each screen it reaches is printed as an indented tree of its visible texts, buttons,
 * web pages, lists and ad containers, and is rendered to a 480x800 PNG. The loop in start acts on
 * a screen by its class name so that the next activity is launched: it presses the start button on
 * Splash_sc_ad and Back on ActivityFile. It stops at any other screen, or when nothing is launched
 * within the wait. nextScreen and runFor both advance the paused main looper in 100 ms steps and
 * sleep between steps, so threads outside the looper have time to post their results.
 */
package com.example.filemanagerdownloading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filemanagerdownloading.Activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;

/**
 * The start (README): runs the app under Robolectric against the stand-in ad server, as a user
 * would go through it, printing each screen it reaches and writing its picture to target/screens.
 * Left out of the default test run; started with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server has to be running before pointAppAt, which is given the started server.
        AdServer server = AdServer.start();
        AdServerTest.pointAppAt(server, AdServerTest.APP_ID);
        System.out.println("ad server stand-in at " + server.baseUrl());
        // the permissions SplashActivity asks for, granted as a user would in the prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_INTERNAL_STORAGE",
                "android.permission.READ_INTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.INTERNET");

        // setup() runs create, start and resume and makes the activity visible, so its layout
        // exists before show draws it.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "SplashActivity");
        while (screen != null) {
            Intent next = nextScreen();
            if (next == null) {
                break;
            }
            // Robolectric only records a started intent and does not open its activity. The
            // activity is therefore built here from the component's class name, and the intent is
            // passed in so that its action and extras reach the activity.
            Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs 4 s of looper time (40 steps of 100 ms) so the screen can load its content
            // before it is printed.
            runFor(4);
            String name = started.getClass().getSimpleName();
            // show is bypassed here because it would draw the activity's own window rather than
            // the dialog. continue then waits for the next launch without pressing anything.
            if (name.equals("custom_advertise_activity")) {
                // its content is a full-screen dialog
                System.out.println("== " + name);
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                print(dialog, "  ");
                png(dialog, name);
                continue;
            }
            show(started, name);
            if (name.equals("Splash_sc_ad")) {
                System.out.println("-- presses the start button");
                started.findViewById(R.id.btn_start).performClick();
            } else if (name.equals("ActivityFile")) {
                System.out.println("-- presses Back");
                started.onBackPressed();
            } else {
                break;
            }
            screen = started;
        }
        server.stop();
    }

    /**
     * Polls up to 100 times, advancing the looper 100 ms and sleeping 20 ms on each pass. It gives
     * up after 10 s of looper time and returns null. getNextStartedActivity removes the intent it
     * returns, so each launch is seen only once.
     */
    private static Intent nextScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * runFor(4) makes 40 passes: 4 s of looper time plus about 0.8 s of real sleep.
     */
    private static void runFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView(), "  ");
        png(activity.getWindow().getDecorView(), name);
    }

    /** Prints the views that show something: texts, buttons, pictures, pages and ad containers. */
    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without a positive id gets an empty name, which matches neither of the container
        // tests below.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String line = null;
        // Button is tested before TextView because Button extends TextView. A TextView with empty
        // text prints nothing.
        if (view instanceof Button) {
            line = "button \"" + ((Button) view).getText() + "\"";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = "text \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof WebView) {
            line = "web page " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (view instanceof RecyclerView) {
            line = "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " apps";
        } else if (id.contains("container") || id.equals("rl_ad")) {
            line = id + " (" + ((ViewGroup) view).getChildCount() + " ad view(s))";
        }
        if (line != null) {
            System.out.println(indent + line);
        }
        // Children of a printed view are indented two more spaces. Children of an unprinted view
        // keep the same indent, so nesting shows only between printed levels.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), line != null ? indent + "  " : indent);
            }
        }
    }

    private static void png(View view, String name) throws Exception {
        // The view is measured and laid out at exactly 480x800 before drawing, so it has a size to
        // draw at. The bitmap is created at the same size.
        view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs creates the folder on first use and does nothing after that. A picture with the
        // same name is overwritten.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: target/screens/" + name + ".png");
    }
}
