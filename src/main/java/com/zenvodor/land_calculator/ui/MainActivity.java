/*
 * Main menu screen with a navigation drawer, a banner ad and the shared interstitial. On first
 * creation it acts on notification extras, then sets up the action bar, ads, drawer and four menu
 * tiles. Drawer items open the share dialog, store pages or WebViewActivity. Back presses are
 * counted in preferences and open one of two alert dialogs, whose listener callbacks rate the app,
 * open the developer page or finish. Each onResume feeds AdManager's counter, which calls back
 * into showInterstitial.
 */
package com.zenvodor.land_calculator.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.ads.AdManager;
import com.zenvodor.land_calculator.ads.AdRequestFactory;
import com.zenvodor.land_calculator.ads.InterstitialHost;
import com.zenvodor.land_calculator.ui.dialog.BackAlertDialog;
import com.zenvodor.land_calculator.ui.dialog.ExitAlertDialog;
import com.zenvodor.land_calculator.utility.ShareUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, InterstitialHost,
        BackAlertDialog.BackAlertListener, ExitAlertDialog.ExitAlertListener {

    /**
     * This is created in setupDrawer and used by onPostCreate and onOptionsItemSelected, so
     * setupDrawer must run in onCreate.
     */
    private ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;

    /**
     * This is the process-wide interstitial from AdManager, shared with any other caller.
     */
    InterstitialAd interstitialAd;

    private LinearLayout onnannoLayout, shebaNinLayout, calculatorLayout;

    AdRequest adRequest;

    AdView adView;
    private ConstraintLayout jomiLayout;

    /**
     * Pins sendIntent to the first resolving activity whose lower-cased package name starts with
     * name. Only the package is lower-cased, so name must be given in lower case. If nothing
     * matches, the intent is left unpinned and resolves as usual.
     */
    public static void setPreferredPackage(
            Context context, Intent sendIntent, String name) {
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(sendIntent, 0);
        int size = infos.size();

        for (int i = 0; i < size; i++) {
            ActivityInfo info = infos.get(i).activityInfo;
            String packageName = info.packageName.toLowerCase();

            if (packageName.startsWith(name)) {
                // The original-case package name is set, not the lower-cased copy used for
                // matching.
                sendIntent.setPackage(info.packageName);
                return;

            }
        }
    }

    /**
     * The two GridActivity tiles differ only by the val extra: the services tile sends none, so
     * GridActivity sees its default there.
     */
    private void setupClickListeners() {

        shebaNinLayout = findViewById(R.id.ll_sheba_nin);
        calculatorLayout = findViewById(R.id.ll_calculator);
        jomiLayout = findViewById(R.id.ll_jomi_bechakena);
        onnannoLayout = findViewById(R.id.ll_onnanno);

        shebaNinLayout.setOnClickListener(
                view -> startActivity(new Intent(MainActivity.this, GridActivity.class)));

        calculatorLayout.setOnClickListener(
                v -> startActivity(new Intent(MainActivity.this, HomeActivity.class)));

        jomiLayout.setOnClickListener(
                v -> {
                    final Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("val", 2);
                    startActivity(intent);
                });
        onnannoLayout.setOnClickListener(
                v -> {
                    final Intent intent = new Intent(MainActivity.this, GridActivity.class);
                    intent.putExtra("val", 1);
                    startActivity(intent);
                });
    }

    /**
     * This tries the store app first. If no activity handles that URI, the catch opens the web
     * store page instead. NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT
     * with MULTIPLE_TASK opens it in its own task.
     */
    private void rateApp() {
        try {
            final Uri uri = Uri.parse("market://details?id=com.zenvodor.land_calculator");
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zenvodor.land_calculator")));
        }
    }

    /**
     * Same store-then-web fallback, searching by the publisher name in ShareUtils.storeName.
     */
    private void openDeveloperPage() {
        try {
            final Uri uri = Uri.parse("market://search?q=pub:" + ShareUtils.storeName);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + ShareUtils.storeName)));
        }
    }

    /**
     * Any dialog still under the tag is removed before a new one is shown. Both alert dialogs
     * share this tag, so each replaces the other instead of stacking.
     */
    private void showBackAlertDialog() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev);
            ft.commit();
        }

        BackAlertDialog backAlertDialog = BackAlertDialog.newInstance();
        backAlertDialog.show(fragmentManager, "fragment_edit_name");
    }

    private void showExitAlertDialog() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev);
            ft.commit();
        }

        ExitAlertDialog exitAlertDialog = ExitAlertDialog.newInstance();
        exitAlertDialog.show(fragmentManager, "fragment_edit_name");
    }

    /**
     * The drawer icon shows only when the fragment back stack is empty; otherwise the toggle shows
     * the up indicator.
     */
    private void updateDrawerIndicator() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        drawerToggle.setDrawerIndicatorEnabled(backStackEntryCount == 0);
    }

    /**
     * This must run after setContentView because adView is looked up in the layout. The banner
     * gets its own fresh request, while AdManager creates and loads the interstitial only on its
     * first call.
     */
    void loadAds() {
        interstitialAd = AdManager.getInterstitial(MainActivity.this);

        adView = findViewById(R.id.adView);
        adRequest = AdRequestFactory.createAdRequest();
        adView.loadAd(adRequest);
    }

    /**
     * While the drawer is open its icon is forced on; on close it is recomputed from the back
     * stack.
     */
    void setupDrawer() {
        drawerLayout = findViewById(R.id.activity_main);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerToggle.setDrawerIndicatorEnabled(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                updateDrawerIndicator();
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        // Select first item
        navigationView.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Key "1" is taken as a package name and opens its store page, with the web page as fallback.
     * Otherwise key "url" is opened in a viewer. Any Throwable, such as a ClassCastException from
     * a non-String extra, is caught and printed, so onCreate continues.
     */
    void handleNotificationIntent() {
        try {
            final Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                final String message = (String) getIntent().getExtras().get("1");
                final String url = (String) getIntent().getExtras().get("url");

                // When both keys are present, message wins and url is ignored.
                if (message != null) {
                    Log.e("fcm main pack", message);

                    try {
                        final Uri uri = Uri.parse("market://details?id=" + message);
                        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + message)));
                    }
                } else if (url != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else {
                Log.e("fcm main", "null");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConfirm() {
        rateApp();
    }

    /**
     * The first and third buttons both share the store link through ShareUtils.shareText. The
     * second sends it with ACTION_SEND, pinned by setPreferredPackage when a matching package is
     * installed.
     */
    public void showShareDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_share_dialog);
        Button buttonFacebook = dialog.findViewById(R.id.facebook);
        buttonFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareText("http://play.google.com/store/apps/details?id=com.zenvodor.land_calculator",
                        "Share With Friends", MainActivity.this);
            }
        });

        Button buttonGPlus = dialog.findViewById(R.id.gplus);
        buttonGPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "http://play.google.com/store/apps/details?id=com.zenvodor.land_calculator");
                setPreferredPackage(MainActivity.this, sendIntent, "com.google.android.apps.plus");
                startActivity(sendIntent);
            }
        });

        Button buttonMore = dialog.findViewById(R.id.share_other);
        buttonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareText("http://play.google.com/store/apps/details?id=com.zenvodor.land_calculator",
                        "Share With Friends", MainActivity.this);
            }
        });

        dialog.show();
    }

    /**
     * This and onExit are the only paths by which a back press ends this screen.
     */
    @Override
    public void onCancel() {
        finish();
    }

    /**
     * Every path returns true. Share, rate, visit_page and a successful store launch finish early.
     * Privacy_policy, land_measurement and the store's web fallback set intent for the single
     * startActivity below.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        final int id = item.getItemId();

        if (id == R.id.share) {
            showShareDialog();
        } else {

            // intent has no initial value; this compiles because every branch that reaches
            // startActivity assigns it and the others return.
            Intent intent;
            try {
                if (id == R.id.rate_app) {
                    try {
                        final Uri uri = Uri.parse("market://details?id=com.zenvodor.land_calculator");
                        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.zenvodor.land_calculator")));
                    }
                    return true;
                } else if (id == R.id.visit_page) {
                    // A Throwable from here, such as no app to open the page, is caught below and
                    // the item still counts as handled.
                    startActivity(ShareUtils.createFacebookIntent(getPackageManager(), ShareUtils.facebookPage));
                    return true;
                } else if (id == R.id.store) {
                    try {
                        final Uri uri = Uri.parse("market://search?q=pub:" + ShareUtils.storeName);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        return true;
                    } catch (ActivityNotFoundException anfe) {
                        // no store app: the web store page is opened below
                    }
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + ShareUtils.storeName));
                } else if (id == R.id.privacy_policy) {

                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("val", 1);

                } else if (id == R.id.land_measurement) {

                    intent = new Intent(this, WebViewActivity.class);
                    // The uri extra names the page; the val extra matches privacy_policy.
                    intent.putExtra("uri", "land_measurement.html");
                    intent.putExtra("val", 1);
                } else {
                    return true;
                }
            } catch (final Throwable ignored) {
                ignored.printStackTrace();
                return true;
            }
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onStay() {
        openDeveloperPage();
    }

    @Override
    public void onExit() {
        finish();
    }

    /**
     * Called by AdManager.incrementBannerCount when the count is a multiple of 3. Returning false
     * keeps the count there, so the next onResume retries. interstitialAd is non-null here because
     * loadAds runs in onCreate, before any onResume.
     */
    @Override
    public boolean showInterstitial() {
        if (interstitialAd.isLoaded() && !this.isFinishing()) {
            interstitialAd.show();
            Log.e("inter", "has shown");
            return true;
        } else {
            Log.e("inter", "not shown");
            return false;
        }
    }

    /**
     * For request code 123 this activity always finishes, with a toast first if the result is not
     * OK. Other codes are only logged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("code", requestCode + " " + resultCode);

        if (requestCode == 123) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(MainActivity.this, "Problem asey", Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

    /**
     * With the drawer open, back only closes it. Otherwise back_counter is saved before the test,
     * so it persists across launches. Counts 3, 6, 9 and so on show BackAlertDialog, and the rest
     * show ExitAlertDialog.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            final SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            int back_counter = sharedPreferences.getInt("back_counter", 0);
            sharedPreferences.edit()
                    .putInt("back_counter", ++back_counter)
                    .apply();
            if (back_counter % 3 == 0) {
                showBackAlertDialog();
            } else {
                showExitAlertDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This touches no views, so it can run before the layout is set. A recreated screen
        // already opened the notification's page.
        if (savedInstanceState == null) {
            handleNotificationIntent();
        }

        // loadAds, setupDrawer and setupClickListeners below all look up views, so they must
        // follow this call.
        setContentView(R.layout.activity_main);
        View mActionBarView = getLayoutInflater().inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        TextView mTitle = mActionBarView.findViewById(R.id.tvTitle);
        mTitle.setText("ভূমি সেবাসমূহ");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mActionBarView, layoutParams);
        actionBar.setDisplayHomeAsUpEnabled(true);

        loadAds();
        setupDrawer();
        setupClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every action bar item goes to the toggle, which opens or closes the drawer for home and
        // returns false for other items.
        return drawerToggle.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState matches the icon to the drawer's restored open or closed state; drawerToggle
        // already exists from onCreate.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume increments banner_count in myprefs. At 3, 6, 9 and so on it first asks
        // showInterstitial, and the count moves past that multiple only once an ad has been shown.
        AdManager.incrementBannerCount(getApplication(), this);

    }
}
