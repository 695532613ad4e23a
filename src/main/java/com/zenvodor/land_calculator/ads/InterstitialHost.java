/*
 * Asked to show an interstitial; returns whether one was shown.
 */
package com.zenvodor.land_calculator.ads;

public interface InterstitialHost {
    boolean showInterstitial();
}
