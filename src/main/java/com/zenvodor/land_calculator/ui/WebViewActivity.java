/*
 * Shows a page in a WebView, either a bundled asset or a URI passed in by the caller, under a
 * centered custom action-bar title, and hosts a banner ad and an interstitial. onCreate reads the
 * "val" extra into pageType, which picks the page and title. The same field later picks the Up
 * destination in onOptionsItemSelected. setupAds must run after setContentView because it looks up
 * the banner in the layout. It also fills the interstitial field that showInterstitial reads.
 */
package com.zenvodor.land_calculator.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.ads.AdManager;
import com.zenvodor.land_calculator.ads.AdRequestFactory;
import com.zenvodor.land_calculator.ads.InterstitialHost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebViewActivity extends AppCompatActivity implements InterstitialHost {
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    /**
     * Holds the "val" extra, with -1 when it is absent; it is kept as a field because Up
     * navigation reads it again after onCreate.
     */
    int pageType = -1;

    /**
     * Looks up adView in the inflated layout, so it only works after setContentView.
     */
    void setupAds() {
        interstitialAd = AdManager.getInterstitial(this);
        adView = findViewById(R.id.adView);
        adRequest = AdRequestFactory.createAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean showInterstitial() {
        // Returns false when the ad has not loaded yet or the activity is closing, so the caller
        // can carry on without an ad.
        if (interstitialAd.isLoaded() && !isFinishing()) {
            interstitialAd.show();
            Log.e("inter", "has shown");
            return true;
        } else {
            Log.e("inter", "not shown");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent because it is attached later through setCustomView; params then
        // gives it full height and content width, centered.
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );

        TextView tvTitle = layout.findViewById(R.id.tvTitle);

        setupAds();

        String path = null;
        String pathUri = null;
        pageType = -1;
        // getExtras() returns null when the intent has no extras, so the cast read of "uri" is
        // guarded; pageType then stays at -1.
        if (getIntent().getExtras() != null) {
            path = (String) getIntent().getExtras().get("uri");
            pageType = getIntent().getIntExtra("val", -1);
        }
        // Read even without extras; it is used only when pageType is none of 1 to 4.
        pathUri = getIntent().getStringExtra("pathUri");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webview = findViewById(R.id.web_view);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        String url;

        if (pageType == 1) {
            if (path == null) {
                url = "file:///android_asset/privacy_policy.html";
                tvTitle.setText("প্রাইভেসি পলিসি");
                ActionBar actionBar = getSupportActionBar();
                // setDisplayOptions replaces every display flag, so it hides the default title but
                // also clears the Up arrow, which the next lines restore.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setCustomView(layout, params);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }else {
                url = "file:///android_asset/"+path;
                tvTitle.setText("পরিমাপ সংক্রান্ত তথ্য");
                ActionBar actionBar = getSupportActionBar();
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setCustomView(layout, params);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }else if (pageType == 2) {
            url = "file:///android_asset/b1/index.html";
            tvTitle.setText("\u09a6\u09b2\u09bf\u09b2 \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8\u09c7 \u0995\u09b0\u09a3\u09c0\u09df");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layout, params);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }else if (pageType == 3) {
            url = "file:///android_asset/b6/index.html";
            tvTitle.setText("জমির একক জানুন");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layout, params);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }else if (pageType == 4) {
            url = "file:///android_asset/b120/index.html";
            tvTitle.setText("\u09ad\u09c2\u09ae\u09bf \u09b8\u09c7\u09ac\u09be\u09df \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b6\u09ac\u09cd\u09a6\u09c7\u09b0 \u0985\u09b0\u09cd\u09a5");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layout, params);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }else {
            url = pathUri;
            tvTitle.setText("পদ্ধতি চিত্র");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layout, params);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent i;
            // For example, pageType 4 returns to GridActivity with val=1, pageType 5 returns to
            // GridActivity with no val, and pageType 1 returns to MainActivity; CLEAR_TOP finishes
            // the screens above the target.
            if (pageType == 5 || pageType == 3 || pageType == 4) {
                Log.e("call-5", "asdf");
                i = new Intent(this, GridActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (pageType != 5) {
                    i.putExtra("val", 1);
                }
            } else {
                Log.e("call-4", "asdf");
                i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(i);
            // Marks the Up event as handled so the default handling in super does not also run.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a shown interstitial, so the banner count
        // rises each time.
        AdManager.incrementBannerCount(getApplication(), this);
    }
}
