/*
 * Static helpers that build an intent opening a URL, preferring an installed app when one is
 * present, and that share plain text through the system chooser. Each constant is read from
 * MyApplication.appResources when the class first loads. That field must therefore be set before
 * any member here is touched, or class initialization fails.
 */
package com.zenvodor.land_calculator.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.zenvodor.land_calculator.MyApplication;
import com.zenvodor.land_calculator.R;

public class ShareUtils {

    public static final String facebookPage = MyApplication.appResources.getString(R.string.facebook_page);

    /**
     * Starts from the plain web URI. If the package named in the code is installed and enabled,
     * the URL is appended to that app's link prefix instead. NameNotFoundException means the
     * package is not installed, so the web URI is kept.
     */
    public static Intent createFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Wraps an ACTION_SEND text/plain intent in a chooser, using shareWithPeople as its title. The
     * context must be able to start activities.
     */
    public static void shareText(String desc, String shareWithPeople, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, desc);
        intent.setType("text/plain");
        Log.e("share", shareWithPeople);
        context.startActivity(Intent.createChooser(intent, shareWithPeople));
    }

    public static final String storeName = MyApplication.appResources.getString(R.string.store_name);
    public static final String interstitialAdUnit = MyApplication.appResources.getString(R.string.admob_interstitial);
    private static final String shareWithPeople = MyApplication.appResources.getString(R.string.share_with_people);


    private static final String rateFiveStars = MyApplication.appResources.getString(R.string.rate_us_five);
    private static final String rateButton = MyApplication.appResources.getString(R.string.rate);
    private static final String dialogGoBack = MyApplication.appResources.getString(R.string.dialog_goback);
    private static final String dialogExit = MyApplication.appResources.getString(R.string.dialog_exit);
    private static final String exploreOurStore = MyApplication.appResources.getString(R.string.explore_our_store);
    private static final String dialogTitleOurStore = MyApplication.appResources.getString(R.string.dialog_title_our_store);

    private static final String appLanguage = MyApplication.appResources.getString(R.string.app_language);
}
