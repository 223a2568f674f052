/*
 * Runs under JUnit only so that Robolectric can host the app; main passes the outcome out as the
 * exit status.
 */
package com.wellavel.sdcardrepairvtwo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, on Robolectric, with storage permissions granted as a user
 * allows them, and prints what the home screen shows. Not a test: the README's start command runs
 * it through main.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The exit code is 0 when the single run succeeded and 1 on any failure, so a shell can
        // check it.
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application before the activity is built, so permission checks from any
        // screen pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        System.out.println("Title: " + home.getTitle());
        // Starts from the content frame, so only the layout's own views print, not the window
        // decor.
        print(home.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Returning before the children are visited skips a whole invisible or gone subtree, not
        // just this one view.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button is tested before TextView because Button is a TextView and would otherwise print
        // without its marker; ImageButton is not a TextView and has no text, so its content
        // description is printed.
        if (view instanceof Button) System.out.println("[button] " + ((Button) view).getText());
        else if (view instanceof TextView) System.out.println(((TextView) view).getText());
        else if (view instanceof ImageButton) System.out.println("[button] " + view.getContentDescription());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
