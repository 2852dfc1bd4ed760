/*
 * These Robolectric tests launch MainActivity and check its grid, banner, toasts and interstitial
 * counting. Constant.Counter is static and outlives each test, so every test starts with it reset
 * to zero. showInGrid swaps in a one-item adapter and lays it out so the cell exists. goOffline
 * must run before a launch. The interstitial tests rely on InterstitialAd posting its load
 * callback to the main looper, so nothing is reported until the looper is idled.
 */
package com.evtanor.neymarwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** The launch screen, its grid of wallpapers and its ads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetCounter() {
        // Without this reset, a tap in an earlier test would change the counts that later tests
        // expect.
        Constant.Counter = 0;
    }

    @Test
    public void launchShowsTheGridToolbarAndBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The grid is expected to hold 104 wallpapers in two columns.
        assertEquals(104, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // "Loading.." is the launch toast expected when a network is present.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchWithoutNetworkSaysSo() {
        // Done before the launch, because the network check shows its toast during setup.
        goOffline();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cellLoadsItsImageFromItsUrl() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 makes the server bind any free port on loopback; the URL below reads that port
        // back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger served = new AtomicInteger();
        // served counts requests, so the test can tell whether the cell fetched its URL exactly
        // once.
        server.createContext("/w.png", exchange -> {
            served.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ImageView cell = showInGrid(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/w.png");
            // Glide decodes off the main thread and delivers the result through the paused main
            // looper. The loop therefore alternates idling the looper with real sleeps, and gives
            // up after 10 seconds so a lost load fails the asserts instead of hanging.
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
            while (cell.getDrawable() == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(1, served.get());
            assertTrue(cell.getDrawable() instanceof BitmapDrawable);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tapOnCellOpensItsWallpaperAndCounts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The returned view is the cell's ImageView, which carries the adapter's click listener.
        showInGrid(activity, "https://example.org/a.jpg").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/a.jpg", opened.getDataString());
        // From 0 after the reset, one tap gives 1.
        assertEquals(1, Constant.Counter);
    }

    @Test
    public void fifthReturnShowsTheInterstitial() {
        // One below the threshold: setup runs create, start and resume, and the test expects no
        // load toast and the count unchanged.
        Constant.Counter = 4;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(4, Constant.Counter);
        assertNotEquals("Ad Loading...", ShadowToast.getTextOfLatestToast());

        Constant.Counter = 5;
        // Pausing and resuming runs onResume again, now with the count at 5.
        controller.pause().resume();
        assertEquals("Ad Loading...", ShadowToast.getTextOfLatestToast());
        // Idling runs the posted onAdLoaded. The logs must then show that the ad loaded and was
        // shown, and the count must be back to 0.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            logs.add(item.msg);
        }
        assertTrue(logs.contains("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(logs.contains("Interstitial ad displayed."));
        assertEquals(0, Constant.Counter);
    }

    @Test
    public void closingTheScreenDestroysItsAds() {
        Constant.Counter = 5;
        // Every lifecycle step, destroy included, runs before the looper is idled. The posted load
        // callback therefore finds the ad destroyed and reports nothing, so "displayed" must never
        // be logged.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        assertEquals("Ad Loading...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            assertNotEquals("Interstitial ad displayed.", item.msg);
        }
    }

    /** Puts a grid of the given URL in the activity, as getdata does, and returns its first cell. */
    static ImageView showInGrid(MainActivity activity, String url) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The new adapter holds just the one item, replacing the grid's 104.
        grid.setAdapter(new CustomAdapter(new ArrayList<>(Collections.singletonList(new Custom_Items(url))), activity));
        // RecyclerView creates its children only during layout; without it, getChildAt(0) is null.
        layOut(grid);
        // The cast holds only if the root of custom_items is the ImageView itself.
        return (ImageView) grid.getChildAt(0);
    }

    /** Leaves no active network for the next launch to find. */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the launch check sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static void layOut(View view) {
        // A fixed 1080 by 1920 pixel screen; with two columns each cell is 540 pixels wide.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
