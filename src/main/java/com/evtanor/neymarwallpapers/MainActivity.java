/*
 * Shows a grid of remote images with ads and store links around it. onCreate inflates the layout
 * and loads a banner ad. It records whether a network was active, fills and shuffles a list of
 * image URLs, binds that list through CustomAdapter into a two-column grid, and then hooks the
 * navigation drawer to this activity. The network snapshot in info is taken once and later read by
 * the options menu, so it reflects the moment of creation. Menu and drawer choices go through
 * shared helpers: getdata rebinds the grid, rateme and MoreApp open store pages with a web
 * fallback, and the exit items ask before finishing. onResume loads an interstitial ad whenever
 * Constant.Counter equals 5, and onDestroy releases both ad objects.
 */
package com.evtanor.neymarwallpapers;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as the drawer's item listener at the end of onCreate, so drawer callbacks can
 * only arrive after the grid adapter has been bound.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private RecyclerView recyclerView;
    /**
     * A new CustomAdapter replaces this on every getdata call, and the previous instance is simply
     * dropped.
     */
    public CustomAdapter adapter;
    /**
     * Set once in onCreate and never refreshed; null means there was no active network when the
     * activity was created.
     */
    NetworkInfo info;
    ProgressDialog dialog;
    /**
     * Owned by this activity and shuffled once per onCreate; getdata passes this same list object
     * to every adapter it builds.
     */
    private List<Custom_Items> list;

    /**
     * onDestroy calls destroy on this without a null check, so fbBanner in onCreate must have run
     * and set it before the activity is torn down.
     */
    private AdView adView;
    private LinearLayout adContainerView;
    /**
     * Stays null until the first fbInterstitial call, and there is at most one live instance
     * because each new call destroys the previous one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Evaluates to "MainActivity" and labels every log line written by the interstitial listener.
     */
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate must run before any window, layout or action bar work below.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call, including the one inside fbBanner that looks
        // up banner_container.
        setContentView(R.layout.activity_main);
        // The toolbar is fetched here but only becomes the action bar below; setSupportActionBar
        // has to run before getSupportActionBar returns a usable bar.
        Toolbar toolbar = findViewById(R.id.toolbar);

        //Facebook Banner
        fbBanner();



        //leave full screen mode
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // After this call getSupportActionBar returns the toolbar-backed bar that the next two
        // lines configure.
        setSupportActionBar(toolbar);

        // Shows the home affordance; the drawer toggle created later takes over drawing that icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The dialog is only constructed here and needs this activity as its context.
        dialog = new ProgressDialog(this);
        // The application context is used for the system service, so the manager is not tied to
        // this activity instance.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, and the null check
        // below uses exactly that to choose the message.
        info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        // Two columns: the 104 entries added below fill 52 full rows, with no partial last row.
        recyclerView =findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // Item changes do not resize the RecyclerView itself, so layout can skip re-measuring it
        // when the adapter content changes.
        recyclerView.setHasFixedSize(true);


        // Each entry wraps one image URL string; the order of the add calls does not matter
        // because the list is shuffled right after.
        list = new ArrayList<>();
        list.add(new Custom_Items("https://i.pinimg.com/564x/07/d5/72/07d572a8c9a5cd39cabe7f8b288c11e4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/da/3f/a7/da3fa770b3170e85799af57863d0a972.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/42/4d/b3/424db3e5b723e93923b48d3d0223f871.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1a/e9/13/1ae91313740d693c73e60fbe37c16d32.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/19/5b/a6/195ba645e710ca4299bd001cf202d7d9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/64/96/c3/6496c334c8c79d85a43105930d7eaf76.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3f/e6/14/3fe614328f799e022ea53691d28af73e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/09/07/60/09076050a84481cd8e09d3442d5cfcf1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d5/53/73/d5537394342c13c846c65bb03116e6fc.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/38/e6/a2/38e6a2e469c3d2d4141d366b173e53d1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/04/8e/88/048e88065bec7c120351d24c1de4adf3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1b/7a/b1/1b7ab1c98620c6187ae2a4d12b28292f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/61/24/3c/61243c5d867bceabd72cb874d0a5d5a6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3f/c3/9d/3fc39d470d7413829beefe671e17afa8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5d/3a/13/5d3a13d0094ea6ae701517b20dec77f1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d6/39/62/d63962760661e3fecba8917b2f803e0a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/05/bd/16/05bd1688915dc241fd843665190dc0b6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a8/47/90/a8479013e15c8f761db1f09659eb64ab.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cd/fd/20/cdfd20d3e48d3d0cdcf3db5b24fa3e1a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/91/6d/5f/916d5fbdc3bbea9da987af4015ce005e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cb/e5/59/cbe559ee410d57ef51dc53518c416338.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/64/44/6b/64446ba62eff7b1f2d6def02afc793c7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a2/d9/22/a2d922bf86aac26c0c073a079d7459b3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ed/22/24/ed222438abb0c0c87b540d8b01ab3de8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b8/59/5c/b8595c34d250c27322ee67352b94fded.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b2/1d/3c/b21d3c0ce06adb7532ed9baabf0f0db8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ab/1c/f9/ab1cf9a79d4a90553287441a07f335e4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/de/ef/80/deef80ee6065aa69180511083510c277.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f5/e9/6a/f5e96a711fedfd6d51aa9686734e61c0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/80/fe/43/80fe43281a569ede2540f78da909d5b8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6f/7f/dc/6f7fdce0eee2d0e627e41870c6a3d0b9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/46/07/df/4607df4addd02a16e7576c442ff6c501.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5e/11/dc/5e11dccfd14f84944ca1bcc4b478cc79.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a5/99/31/a5993126733478f6393336375f4c333f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0b/9c/d5/0b9cd5adacc5311bc70514307ae0bd6e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/8f/16/59/8f16596d51468f48d40c8ce0357ae35c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9f/46/16/9f46167fa454ccbf2c3ca57acb6e450e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d8/8d/e6/d88de66417ffee6cdf14692961fbf7ab.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/47/cb/63/47cb63755e2cd48eec001731e07ca742.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/81/fa/06/81fa061996e52169fed4372d3647d03a.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/26/7d/c4/267dc4ca92b3e90fec27e88d2fd4a9c3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/07/61/fc/0761fcc81a4c2c633dabf66804aff9c2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cb/5f/00/cb5f0049383a7963309d89b43dcd37a9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0c/fb/84/0cfb840c8df85e36232ddb54b26b454b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6f/45/aa/6f45aaa7e85f72ed544fc4122d866bad.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a2/a2/e7/a2a2e75e66a65c16a929d75026cd9dc4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/15/2e/75/152e753f62d939227aa25774f177c92c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3d/b7/68/3db7688ee9717b13d35714ee2479e8b5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d6/ac/14/d6ac141fb9ec3d2122e8b37ed3445e04.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cf/dc/4c/cfdc4ce643dbe27d86406db98127ca98.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c7/81/e3/c781e3b944310826f2adc21f86a5040d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/2b/51/81/2b51812d8fc23f9da0a7e38b9a4c9e42.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f5/be/c6/f5bec6764e63313216132c529e6c39b7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a8/e6/3b/a8e63bd233c9d7bd54525d2d1db4a678.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/46/5c/0a/465c0ab3b768c8148d51686d29938905.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/02/72/65/027265196ee6e3f59fae5e1a1bd8acf0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a5/91/b8/a591b827fc41503f6ee9ff23f2d00cdd.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/8d/0e/db/8d0edbf0f8b1038166794ffc213eaed1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/4d/27/fb/4d27fb524d6a5a2b9585ca8aa27c4483.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/74/1f/47/741f477de9630ae8de327a8a7b56e035.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3f/fb/66/3ffb66cdc4039a0ea32405acd693accf.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/23/eb/8e/23eb8ed54008f4d0225f4dfb58d92021.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/63/95/ab/6395aba1fb2a28adee1e85772b5f6b18.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7a/7a/0a/7a7a0ab81fda0e567d9bdd00bbe74b9c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c2/9e/08/c29e089ecdf5531ec80ef84be6964d24.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7c/0e/f8/7c0ef8b851d3e65cb53ebe4ccafeea86.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b7/da/d8/b7dad89c7c3e73e5eedc4c7aed830992.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/43/0b/14/430b14130baf3da7eb23f73dba887bf7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/19/ac/67/19ac67429cba6da59353722a1f86c5a8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/65/a4/66/65a4668af628bdf0e0aaac6658b04b39.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/eb/f9/c2/ebf9c2e62fd7845ea3b04cedb3ffa7ef.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/2a/01/c4/2a01c4bb2aa3ffe5ede74c34e765096c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3d/4c/c8/3d4cc88604d97e49a0addb135c773c95.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/fe/bf/dd/febfdd1d6f739c8336eda85a1d4a000c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/23/d7/31/23d7313511c417f39ef59ce8e7ec4fef.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/82/d3/96/82d3962548953607a0e814d8aef66422.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/26/34/29/263429d01a49661b12bd28a003335b00.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1b/d6/98/1bd69839ef5664a2ec33eac127a40971.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7a/ea/22/7aea22dbbbd4c43c61037a1a5fe98968.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5d/da/5d/5dda5d9cdd549e2bc074ce5e871dc7fd.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/00/54/87/00548725c0bc92dfff838afa802a95be.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/12/bb/66/12bb660ca7b6aeae9c4bc190a52c31f1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/bc/d2/d2/bcd2d25654371f2945f6caa807f2f75d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/05/73/6f/05736f08fd04b312d0559421362ae694.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7b/f4/97/7bf4974ef4e7e3bdceb0eb9188494aa2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/34/2a/6f/342a6f39799751f96b0d0a83186872d9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/34/ca/32/34ca326d00ea7a02fbd812fb448aef16.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/61/30/a1/6130a10ce88d4d13ca148ea1902f4e37.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/30/77/e3/3077e332be8a424f017bdaf5a2af8ff7.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ca/fa/6d/cafa6deeec6fd65a8a892112fbdcf658.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/70/a2/88/70a28821162f2b01480694d991b39842.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/55/5d/94/555d94db5fc3584ff48132b9901b7d90.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/98/73/11/987311d2dee17af6e6ce7b0ab70bc729.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/18/8b/75/188b7525b47e032588b1f0a976ccb3b2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ce/47/c6/ce47c6e05e69abc5fae939d3858600e5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/90/ba/d7/90bad7f2465d63f7e7e3d23391af48e5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7c/e8/d8/7ce8d87f7cc666ec8d89d2559960c325.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c0/7a/cd/c07acd68f745aa43d69e388054dd57ec.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/00/1c/eb/001cebc1e038ea7cea73e9d611d1a82d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ed/4e/fb/ed4efb89c951f1a30717e7b8061c6778.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c3/cf/44/c3cf4401ab8e08216cef0bfd3921d57d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0d/3a/e5/0d3ae5603a85b4d6e13afa23335849ae.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/20/55/df/2055df27b42160e30c518a2d00ad96aa.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/36/82/2b/36822b85251766030398dbb35b3708fb.jpg"));



        // Must run before getdata so the adapter binds the shuffled order; every onCreate,
        // including a relaunch from the search menu item, produces a fresh order.
        Collections.shuffle(list);
        // Binds the list into the grid now, regardless of the network check above; with no network
        // the images simply cannot load.
        getdata();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon, using the two string
        // resources as accessibility descriptions for the open and close actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toggle's icon to the drawer's current open or closed state; without it the
        // icon can show the wrong state after creation.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // From here on, drawer taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

    }
    private void fbBanner(){

        // Builds a banner from the placement id stored in the fbBanner string resource, at the
        // SDK's 90dp banner height.
        adView = new AdView(this,getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_90);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        // The load is asynchronous and no listener is attached, so this code never observes
        // whether the banner loaded or failed.
        adView.loadAd();

    }

    private void fbInterstitial(){

        // Shown as soon as loading begins; when loading fails, onError only logs, so this toast is
        // the only thing the user sees.
        Toast.makeText(this, "Ad Loading...", Toast.LENGTH_SHORT).show();
        // Each call destroys the previous InterstitialAd and overwrites the field. The listener
        // reads the field, so it shows whichever ad was created last.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd =
                new InterstitialAd(this, getString(R.string.fbInterstitialAd));

        // An anonymous listener, built fresh on each call and bound to the new ad through the load
        // config below.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                // Shows the ad the moment it loads, so one fbInterstitial call both loads and
                // displays it with no separate show step.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };


        // The listener is attached through the load config rather than a setter, so it only takes
        // effect for the loadAd call that uses this config.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build();
        // Returns at once; the listener callbacks above fire later, on completion, failure,
        // display or click.
        interstitialAd.loadAd(loadAdConfig);

    }


    /**
     * Rebinds the grid from scratch with the current list; because the list is not reshuffled
     * here, calling it again keeps the order chosen in onCreate.
     */
    private void getdata()  {
        adapter = new CustomAdapter(list,this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A first back press with the drawer open only closes it; the next press, with the drawer
        // closed, goes to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates the main menu resource into the toolbar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Independent if blocks rather than else-if; because item ids are distinct, at most one
        // branch runs per tap.
        int id = item.getItemId();
        if (id == R.id.more)
        {
            MoreApp();
        }
        // "yes" opens the developer's store page and leaves this activity running, while "No"
        // finishes it.
        if (id == R.id.action_exit)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You want to download more apps?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    MoreApp();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            builder.create().show();
        }
        if (id == R.id.action_search)
        {
            // Finishes this instance and relaunches the same activity with its original intent,
            // which gives a new onCreate with a new shuffle and a new network snapshot.
            finish();
            startActivity(getIntent());
            // These lines still run in the finishing instance and read the info captured when this
            // instance was created.
            if (info!=null)
            {
                getdata();
            }
            else
            {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        // Exactly one branch handles each known id; any other id falls through to closing the
        // drawer.
        int id = menuItem.getItemId();
        // Rebinds the grid in its current order, which brings the view back to a freshly bound
        // adapter.
        if (id == R.id.wallpaper) {
            getdata();
        } else if (id == R.id.rate_us) {
            rateme();
        } else if (id == R.id.more_app) {
            MoreApp();
        } else if (id == R.id.shere) {
            // Shares the app's own store link as plain text, built from getPackageName, so it
            // stays correct if the package id changes.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String body = ("http://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_SUBJECT, "Your Boday Here");
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // createChooser makes the system ask the user to pick an app every time instead of
            // reusing a saved default.
            startActivity(Intent.createChooser(intent, "shere Using"));
        } else if (id == R.id.exit) {
            // Same dialog and behaviour as the exit item in the options menu: yes opens the
            // developer page, No finishes.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You want to download more apps?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    MoreApp();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            builder.create().show();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }
    public void rateme() {
        // The market scheme targets an installed store app; when none can handle it, the catch
        // below retries with a web URL for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT first exists at API 21, so the flags are only added from
        // LOLLIPOP on; older devices start the intent with no extra flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The fallback intent carries none of the flags above and is expected to be handled by
            // a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Same two-step pattern as rateme: try the store app's developer page first, then the https
     * web page for the same developer id.
     */
    public void MoreApp()
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + "ExampleDev")));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "ExampleDev")));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires only when the counter is exactly 5; 4 or 6 do nothing here. Because onResume also
        // runs on first launch, a counter already at 5 shows an ad right away.
        if (Constant.Counter ==5){
            fbInterstitial();
            // Resetting right after the load starts means the next interstitial needs the counter
            // to reach 5 again, even if this load fails.
            Constant.Counter=0;
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy; this needs adView to be non-null, which
        // fbBanner in onCreate guarantees.
        adView.destroy();
        // Needed because interstitialAd stays null unless onResume ever triggered fbInterstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
