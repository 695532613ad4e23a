// Stand-in for the ads SDK's AdListener (an ad service, not runnable here): the callbacks an ad
// sends, empty by default.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has load-failure and click callbacks; this one lacks them.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
