/*
 * Finds the launcher activity through the package manager, runs it to the resumed state with the
 * launch intent, and prints its class, title, grid size, banner count and latest toast. It asserts
 * nothing.
 */
package com.evtanor.neymarwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as a tap on its launcher icon would, and tells what the screen
 * shows: mvn test-compile exec:exec@start (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity; the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and makes the activity visible, so the grid
        // and banner exist.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        System.out.println("Started " + activity.getLocalClassName() + ": \"" + activity.getTitle() + "\", "
                + grid.getAdapter().getItemCount() + " wallpapers in the grid, banner ads: "
                + ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount()
                + ", toast: " + ShadowToast.getTextOfLatestToast());
    }
}
