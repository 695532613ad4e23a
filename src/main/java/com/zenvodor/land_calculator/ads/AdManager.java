package com.zenvodor.land_calculator.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvodor.land_calculator.utility.ShareUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared ad state: one interstitial for the whole process, plus a banner counter kept in the
 * "myprefs" preferences.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;

    /**
     * Called on every resume. The count starts at 0, so the first attempt comes on the fourth call
     * (count 3). Example: shown at 3, the count becomes 4; not shown at 3, it is decremented and
     * then incremented, so it stays 3.
     */
    public static void incrementBannerCount(Application application, InterstitialHost interstitialHost) {
        SharedPreferences preferences = application.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int banner_count = preferences.getInt("banner_count", 0);
        if (banner_count > 0 && banner_count % 3 == 0) {
            // keep the count on a multiple of 3 until the interstitial is actually shown
            if (!interstitialHost.showInterstitial()) {
                banner_count--;
            }
        }
        editor.putInt("banner_count", ++banner_count);
        editor.apply();
    }

    /**
     * Creates the interstitial once per process. It is bound to the application context so it does
     * not hold on to the first activity. The request built here is sent again from the listener's
     * onAdClosed callback.
     */
    public static InterstitialAd getInterstitial(Context context) {
        if (interstitialAd == null) {

            //Creating an instance of AdRequest.Builder class
            final AdRequest adRequest = AdRequestFactory.createAdRequest();

            //Creating an instance of InterstitialAd
            interstitialAd = new InterstitialAd(context.getApplicationContext());
            //Setting the ad unit id to the interstitial ad
            interstitialAd.setAdUnitId(ShareUtils.interstitialAdUnit);
            //Setting the AdListener to the interstitial ad
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                }

                @Override
                public void onAdClosed() {
                    //Firing the ad request
                    interstitialAd.loadAd(adRequest);
                }
            });
            //Firing the ad request
            interstitialAd.loadAd(adRequest);
        }
        return interstitialAd;
    }
}
