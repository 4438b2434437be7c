/*
 * Tests custom_advertise_activity, which shows an in-house ad inside a dialog. open starts it the
 * way another app shares text: an ACTION_SEND text/plain intent whose text is the app id and a
 * design number joined by a comma. Each test then waits for a view of that design in the latest
 * dialog and checks its content, what a tap opens, and how the screen closes. One test builds the
 * grid adapter directly on in-memory records.
 */
package com.example.filemanagerdownloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.app_advertise.Intertial.activity.custom_advertise_activity;
import com.example.app_advertise.Intertial.adapter.AlldataAdaprter;
import com.example.app_advertise.Intertial.modelclass.AllDataModelClass;
import com.example.app_advertise.Intertial.constant.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CustomAdTest extends AdServerTest {

    private custom_advertise_activity open(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // setup() brings the activity to resumed, but the dialog's content can arrive later, so
        // callers wait through dialogShowing.
        return Robolectric.buildActivity(custom_advertise_activity.class, intent).setup().get();
    }

    private Dialog dialogShowing(int viewId) throws InterruptedException {
        // The latest dialog is fetched again on each pass because a newer dialog may replace an
        // earlier one. It is returned only once it contains the view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void designOneGridLeavesOutTheSendingAppAndATapOpensTheApp() throws Exception {
        open(APP_ID + ",1");
        RecyclerView grid = dialogShowing(R.id.rec_all_data).findViewById(R.id.rec_all_data);
        // The grid is measured and laid out at 480x800 so that it creates row views to read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        // The names are sorted into natural order so the check does not depend on the order of the
        // rows. APP_ID, the sending app, must not be among them.
        names.sort(null);
        assertEquals(List.of("Photo Vault", "Quick Notes"), names);
        // Exactly one item decoration is expected on the grid.
        assertEquals(1, grid.getItemDecorationCount());

        View first = grid.getChildAt(0);
        first.performClick();
        String tapped = ((TextView) first.findViewById(R.id.app_name)).getText().toString();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The first child can be either app, so the expected market link is chosen by the name of
        // the row that was tapped.
        assertEquals(tapped.equals("Quick Notes") ? "market://details?id=com.example.quicknotes" : "market://details?id=com.example.photovault",
                link.getDataString());
    }

    @Test
    public void aShareWithoutAViewIdShowsTheDefaultView() throws Exception {
        // Text with no comma, and no text at all, must both fall back to the default view, which
        // also shows the grid.
        open("some shared text");
        dialogShowing(R.id.rec_all_data);
        open(null);
        dialogShowing(R.id.rec_all_data);
    }

    @Test
    public void theGridAdapterAlsoListsAppRecords() {
        ArrayList<AllDataModelClass> apps = new ArrayList<>();
        for (String name : new String[]{"Quick Notes", "Photo Vault"}) {
            // The records are built in memory, so the adapter is tested without the server. The
            // null last argument is passed as it is.
            apps.add(new AllDataModelClass("1", name, "quick_notes.png", "4.5", "", "", "", "", "", "", "true", "", ""));
        }
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new AlldataAdaprter(Glide.with(app), app, apps, null));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Both rows fit within 800 px, so both become children, and row 1 holds the second record.
        assertEquals(2, list.getChildCount());
        assertEquals("Photo Vault", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void cardDesignShowsTheAppAndItsCrossClosesTheScreen() throws Exception {
        custom_advertise_activity activity = open(APP_ID + ",4");
        Dialog dialog = dialogShowing(R.id.appname);
        assertEquals("Photo Vault", text(dialog, R.id.appname));
        assertEquals("Keep private photos behind a PIN.", text(dialog, R.id.shortdesc_4));

        // A tap on ll_cross must both finish the activity and dismiss the dialog.
        dialog.findViewById(R.id.ll_cross).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void designFiveShowsTheWebPage() throws Exception {
        open(APP_ID + ",5");
        WebView page = dialogShowing(R.id.webview_custom).findViewById(R.id.webview_custom);
        // Design 5 loads promo.html relative to the server's base URL.
        assertEquals(server.baseUrl() + "promo.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backOrAFailedRequestClosesTheScreen() throws Exception {
        custom_advertise_activity activity = open(APP_ID + ",2");
        // Back is sent to the dialog, because the key events go to the dialog's window while it is
        // showing.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // With the server stopped, and then with a host that cannot resolve (.invalid names never
        // resolve), the failed request must still finish the screen. waitUntil is used because
        // each failure arrives asynchronously.
        server.stop();
        custom_advertise_activity failed = open(APP_ID + ",2");
        waitUntil(failed::isFinishing);

        Utils.host = "host.invalid";
        custom_advertise_activity unresolved = open(APP_ID + ",2");
        waitUntil(unresolved::isFinishing);
    }
}
