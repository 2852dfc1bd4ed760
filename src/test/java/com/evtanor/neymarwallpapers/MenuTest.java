/*
 * These tests exercise the toolbar options, the drawer items and Back on a fresh MainActivity
 * launched before each test. Items are fired through their menus as taps would be. Started intents
 * are popped one at a time from Robolectric's record. Dialog answers are followed by idling the
 * looper. onlyResolves switches Robolectric to failing any start it cannot resolve; this makes the
 * store-app URI fail, so each test can check that the activity falls back to the store's web page.
 * The drawer's slide is stepped by hand because nothing draws.
 */
package com.evtanor.neymarwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The options menu, the drawer's items and Back. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * URI that the store app opens.
     */
    private static final String STORE_APP = "market://developer?id=ExampleDev";
    /**
     * Web page expected when the store app cannot be started.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDev";
    private static final String PACKAGE = "com.evtanor.neymarwallpapers";

    private MainActivity activity;

    @Before
    public void launch() {
        // A new activity per test, so finishing or offline state does not carry over.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void moreAppsOpensTheStoreOrItsPage() {
        // By default Robolectric records any intent without resolving it, so the app URI is
        // expected first.
        option(R.id.more);
        assertEquals(STORE_APP, nextStarted().getDataString());
        drawerItem(R.id.more_app);
        assertEquals(STORE_APP, nextStarted().getDataString());

        // From here the app URI has no handler, so both entries are expected to fall back to the
        // page.
        onlyResolves(STORE_PAGE);
        option(R.id.more);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        drawerItem(R.id.more_app);
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    @Test
    public void exitAsksFirstThenOpensTheStoreOrFinishes() {
        // Both the option and the drawer item must show the same dialog; the positive answer opens
        // the store and leaves the activity running.
        for (Runnable exit : new Runnable[] {() -> option(R.id.action_exit), () -> drawerItem(R.id.exit)}) {
            exit.run();
            AlertDialog dialog = latestDialog();
            assertEquals("You want to download more apps?",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            answer(dialog, AlertDialog.BUTTON_POSITIVE);
            assertEquals(STORE_APP, nextStarted().getDataString());
            assertFalse(activity.isFinishing());
        }
        // The negative answer is expected to finish the activity.
        drawerItem(R.id.exit);
        answer(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reloadRestartsTheScreenAndWarnsWhenLaunchedOffline() {
        option(R.id.action_search);
        assertTrue(activity.isFinishing());
        // assertSame requires the restart to reuse the very Intent this activity was launched
        // with.
        assertSame(activity.getIntent(), nextStarted());

        // Offline is set before a new launch; the reload option then warns with its own text.
        MainActivityTest.goOffline();
        activity = Robolectric.setupActivity(MainActivity.class);
        option(R.id.action_search);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpapersRebuildsTheGridInTheSameOrder() {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Reads the activity's adapter field directly to show that the drawer item replaces it.
        CustomAdapter before = activity.adapter;
        // The URLs are read by tapping cells; equal strings before and after show the same order.
        String[] urls = firstUrls(grid);
        drawerItem(R.id.wallpaper);
        assertNotSame(before, activity.adapter);
        assertSame(activity.adapter, grid.getAdapter());
        assertEquals(String.join(" ", urls), String.join(" ", firstUrls(grid)));
    }

    @Test
    public void rateUsOpensThisAppInTheStoreOrItsPage() {
        drawerItem(R.id.rate_us);
        Intent rate = nextStarted();
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
        // Exact equality: any extra flag, or a missing one, fails.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, rate.getFlags());

        // Plain http, unlike the store-app URI.
        String page = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        onlyResolves(page);
        drawerItem(R.id.rate_us);
        assertEquals(page, nextStarted().getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        // The item id is spelled as it stands in the menu.
        drawerItem(R.id.shere);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("shere Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toggleOpensTheDrawerAndAnItemClosesIt() {
        DrawerLayout drawer = openDrawerWithToggle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Any drawer item is expected to close the drawer as well as run its action.
        drawerItem(R.id.shere);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        DrawerLayout drawer = openDrawerWithToggle();
        // The first Back only closes the open drawer; the second finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs the item through the menu's callback, as a tap would; flags 0 keep normal handling.
     */
    private void option(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Dispatches to the NavigationView's item-selected listener.
     */
    private void drawerItem(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    private Intent nextStarted() {
        // Each call pops the oldest recorded start, so one call consumes one intent and returns
        // null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog delivers button clicks through a Handler message, so the listener runs only
        // once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From now on, starting an activity fails unless it views this URL. */
    private void onlyResolves(String url) {
        // With checking on, startActivity throws ActivityNotFoundException for any intent without
        // registered resolve info.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The package and class names are arbitrary labels; only the match on the URL matters.
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    /** The URLs that a tap on each of the first cells opens. */
    private String[] firstUrls(RecyclerView grid) {
        // Laid out first, so that the cells exist as children.
        MainActivityTest.layOut(grid);
        // Four cells, two rows of the two-column grid, all within the laid-out height.
        String[] urls = new String[4];
        for (int i = 0; i < urls.length; i++) {
            // Each tap also raises Constant.Counter, which this test does not check.
            grid.getChildAt(i).performClick();
            urls[i] = nextStarted().getDataString();
        }
        return urls;
    }

    private DrawerLayout openDrawerWithToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer's navigation icon is an ImageButton child of the toolbar; each such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer);
        return drawer;
    }

    /** Steps the drawer's slide to its end, as nothing draws here. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about a second of simulated time. computeScroll advances the drag
        // helper's slide, which a drawing pass would otherwise drive.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }
}
