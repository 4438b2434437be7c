package com.example.rate_lib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AppRater {
    private static String APP_TITLE = "App Name";
    private static String APP_PNAME;// Package Name

    /**
     * act and launchCounter are read from and saved to the stored counters, so they last across
     * process restarts.
     */
    private static int act = 0;

    private static Dialog dialog;

    public static SharedPreferences.Editor editor;

    private final static int NUMBER_OF_LAUNCHES_UNTIL_PROMPT = 5;
    private static int launchCounter = 0;

    public static void app_launched(Context mContext, Drawable icon, String appTitle) {
        APP_PNAME = mContext.getPackageName();
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // rate() relies on this static editor, so app_launched must run before rate is called.
        editor = prefs.edit();
        act = prefs.getInt("act", 0);
        launchCounter = prefs.getInt("launchCounter", 0);

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Increment the second launch counter
        long lau_later = prefs.getLong("lau_later", 0) + 1;
        editor.putLong("lau_later", lau_later);

        // The counters are committed before the date check, so the first-launch date is saved only
        // by the commit at the end of this method.
        editor.commit(); // Apply all edits

        // Remember the date of the first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show dialog on the fifth launch
        if (launch_count == NUMBER_OF_LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor, icon, appTitle);
        }

        //if "Later" Button Was Clicked before show dialog after 5 launches
        if (prefs.getBoolean("later", false)) {
            act = act + 1;
            // act counts launches per process since "later" was set; on the fifth the dialog is
            // forced, and a value past 5 wraps to 1 instead of 0.
            if (act > NUMBER_OF_LAUNCHES_UNTIL_PROMPT) {
                act = 1;
            } else {
                if (act == NUMBER_OF_LAUNCHES_UNTIL_PROMPT) {
                    // Closes any dialog already open, including one shown above on the fifth
                    // launch, so two never stack.
                    dismiss();
                    showRateDialog(mContext, editor, icon, appTitle);
                } else {
                    // While goes() has never been called, any launch below the fifth
                    // shows the dialog immediately and resets act to 0, so the five-launch wait
                    // only applies after goes().
                    if (launchCounter < 1) {
                        act = 0;
                        dismiss();
                        showRateDialog(mContext, editor, icon, appTitle);
                    }
                }
            }
            editor.putInt("act", act);
        }

        // If "Never" was chosen, show the dialog again as long as goes() has never been called
        if (!(launchCounter >= 1)){
            if (prefs.getBoolean("never", false)) {
                dismiss();
                showRateDialog(mContext, editor, icon, appTitle);
            }
        }
        editor.commit();
    }

    /**
     * Call once the app is ready to suppress the repeated early prompts driven by launchCounter.
     */
    public static void goes() {
        launchCounter++;
        if (editor != null) {
            editor.putInt("launchCounter", launchCounter).commit();
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, Drawable icon, String appTitle) {
        dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mydialog);

        TextView title_dialog = dialog.findViewById(R.id.dialog_rating_title);
        title_dialog.setText("Rate " + appTitle);

        ImageView icon_image = dialog.findViewById(R.id.dialog_rating_icon);
        icon_image.setImageDrawable(icon);

        Button never = dialog.findViewById(R.id.dialog_never);
        Button remindLaterBtn = dialog.findViewById(R.id.dialog_Remind_later);
        Button submitBtn = dialog.findViewById(R.id.dialog_submit);

        never.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editor is the parameter captured at creation; the "later" handler has no null
                // check, so a null editor fails there.
                if (editor != null) {
                    editor.putBoolean("never", true);
                    editor.putBoolean("later", false);
                    editor.putBoolean("rate", false);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        remindLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("never", false);
                editor.putBoolean("later", true);
                editor.putBoolean("rate", false);
                editor.commit();
                dialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate(mContext);
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_rectangle));
        // The dialog was created a line above, so isShowing() is false here and both branches
        // simply show it.
        if (dialog.isShowing()) {
            dialog.dismiss(); // close if showing and make it show
            dialog.show();
        } else {
            dialog.show();
        }

    }

    public static void rate(Context mContext) {
        // Open the store page of this app
        final Uri uri = Uri.parse("market://details?id=" + APP_PNAME);
        final Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);

        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            mContext.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + APP_PNAME)));
        }
        // Runs after startActivity returns, so the flags are saved only when the store or its web
        // page opened.
        editor.putBoolean("rate", true);
        editor.putBoolean("never", false);
        editor.putBoolean("later", false);
        editor.commit();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
