package com.zenvodor.land_calculator.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvodor.land_calculator.utility.ShareUtils;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k;

/**
 * Shared ad state: one interstitial for the whole process, plus a banner counter kept in the
 * "myprefs" preferences.
 */
public class AdManager {

    private static k interstitialAd;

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
     * D callback.
     */
    public static k getInterstitial(Context context) {
        if (interstitialAd == null) {

            //Creating an instance of AdRequest.Builder class
            final e_2 adRequest = AdRequestFactory.createAdRequest();

            //Creating an instance of InterstitialAd
            interstitialAd = new k(context.getApplicationContext());
            //Setting the ad unit id to the interstitial ad
            interstitialAd.f(ShareUtils.interstitialAdUnit);
            //Setting the AdListener to the interstitial ad
            interstitialAd.d(new com.google.android.gms.ads.c_2() {

                @Override
                public void L() {
                    super.L();
                }

                @Override
                public void N() {
                    super.N();

                }

                @Override
                public void D() {
                    //Firing the ad request
                    interstitialAd.c(adRequest);
                }
            });
            //Firing the ad request
            interstitialAd.c(adRequest);
        }
        return interstitialAd;
    }
}
