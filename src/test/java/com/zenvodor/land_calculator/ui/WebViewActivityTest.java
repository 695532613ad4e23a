/*
 * Checks how WebViewActivity picks its page from the val, uri and pathUri extras, which title it
 * shows, and where Up sends the user. check() opens one screen, compares the WebView's last loaded
 * URL and the action-bar title, confirms an asset URL names a real asset, then presses Up;
 * goesTo() checks the resulting intent.
 */
package com.zenvodor.land_calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvodor.land_calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String ASSET = "file:///android_asset/";

    private static WebViewActivity open(Intent intent) {
        // setClass keeps the extras set by the caller.
        intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Loads the page for the intent, checks its url, title and asset, and returns where Up goes. */
    private static Intent check(Intent intent, String url, String title) throws Exception {
        WebViewActivity activity = open(intent);
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The title sits in the action bar's custom view, which must be a TextView.
        assertEquals(title, ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
        if (url != null && url.startsWith(ASSET)) {
            // AssetManager.open throws if the file is absent, so a missing page fails the test.
            activity.getAssets().open(url.substring(ASSET.length())).close();
        }
        shadowOf(activity).clickMenuItem(android.R.id.home);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void goesTo(Intent up, Class<?> screen, int val) {
        assertEquals(screen.getName(), up.getComponent().getClassName());
        // getIntExtra gives -1 when no val extra is set, so -1 means Up carries none.
        assertEquals(val, up.getIntExtra("val", -1));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void eachPageTypeLoadsItsPageTitleAndUp() throws Exception {
        // val 1 without uri loads the privacy policy, and Up goes to MainActivity.
        goesTo(check(new Intent().putExtra("val", 1), ASSET + "privacy_policy.html", "প্রাইভেসি পলিসি"),
                MainActivity.class, -1);
        goesTo(check(new Intent().putExtra("val", 1).putExtra("uri", "land_measurement.html"),
                ASSET + "land_measurement.html", "পরিমাপ সংক্রান্ত তথ্য"), MainActivity.class, -1);
        goesTo(check(new Intent().putExtra("val", 2), ASSET + "b1/index.html", "\u09a6\u09b2\u09bf\u09b2 \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8\u09c7 \u0995\u09b0\u09a3\u09c0\u09df"),
                MainActivity.class, -1);
        // val 3 and val 4 are the pages of the two-tile grid, so Up returns to GridActivity with
        // val 1.
        goesTo(check(new Intent().putExtra("val", 3), ASSET + "b6/index.html", "জমির একক জানুন"),
                GridActivity.class, 1);
        goesTo(check(new Intent().putExtra("val", 4), ASSET + "b120/index.html", "\u09ad\u09c2\u09ae\u09bf \u09b8\u09c7\u09ac\u09be\u09df \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b6\u09ac\u09cd\u09a6\u09c7\u09b0 \u0985\u09b0\u09cd\u09a5"),
                GridActivity.class, 1);
        String page = ASSET + "vumidevelopkor.html";
        // val 5 is the diagram page opened from the details screen: the page comes from pathUri
        // and Up goes to the full grid, with no val.
        goesTo(check(new Intent().putExtra("val", 5).putExtra("pathUri", page), page, "পদ্ধতি চিত্র"),
                GridActivity.class, -1);
        // Without val the same pathUri loads the same page, but Up goes to MainActivity.
        goesTo(check(new Intent().putExtra("pathUri", page), page, "পদ্ধতি চিত্র"), MainActivity.class, -1);
    }
}
