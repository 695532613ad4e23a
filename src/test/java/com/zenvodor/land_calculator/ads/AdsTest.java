/*
 * Checks the ad wiring: every banner screen sends the same test-device ids from AdRequestFactory,
 * and AdManager shares one interstitial and counts banner views in the myprefs banner_count
 * preference. The count and the interstitial meet in incrementBannerCount, which the last two
 * tests drive both through activity resumes and by direct calls.
 */
package com.zenvodor.land_calculator.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.ui.GridActivity;
import com.zenvodor.land_calculator.ui.MainActivity;
import com.zenvodor.land_calculator.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the shared counter; 0 means it was never written, which holds at the start of each
     * test because Robolectric resets preferences.
     */
    private int count() {
        return app.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("banner_count", 0);
    }

    @Test
    public void bannersLoadOnTheThreeScreens() {
        List<String> ids = AdRequestFactory.createAdRequest().getTestDeviceIds();
        assertEquals(8, ids.size());
        Intent web = new Intent(app, WebViewActivity.class).putExtra("val", 2);
        Activity[] screens = {
                Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(GridActivity.class).setup().get(),
                Robolectric.buildActivity(WebViewActivity.class, web).setup().get()};
        // Each screen must build its request through the factory, so its id list equals this one
        // element for element.
        for (Activity screen : screens) {
            AdView banner = screen.findViewById(R.id.adView);
            assertEquals(ids, banner.getAdRequest().getTestDeviceIds());
        }
    }

    @Test
    public void everyThirdResumeShowsTheInterstitialWhichLoadsAgain() {
        ActivityController<GridActivity> screen = Robolectric.buildActivity(GridActivity.class).setup();
        InterstitialAd ad = AdManager.getInterstitial(app);
        // Asking with the application or with an activity returns the same object, so one
        // interstitial is shared app-wide.
        assertSame(ad, AdManager.getInterstitial(screen.get()));
        assertEquals(app.getString(R.string.admob_interstitial), ad.getAdUnitId());
        assertTrue(ad.isLoaded());
        // setup() resumed the screen once, taking the count from 0 to 1.
        assertEquals(1, count());
        // Two more resumes give 2 and 3; neither increment started from a multiple of three, so
        // nothing is logged yet.
        screen.pause().resume().pause().resume();
        assertEquals(3, count());
        assertEquals(0, ShadowLog.getLogsForTag("inter").size());

        // This resume starts from 3, so the interstitial is shown and logged as has shown, the
        // count moves on to 4, and isLoaded() is true again afterwards.
        screen.pause().resume();
        assertEquals(4, count());
        assertEquals("has shown", ShadowLog.getLogsForTag("inter").get(0).msg);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void countHoldsOnMultipleOfThreeUntilShown() {
        GridActivity finishing = Robolectric.buildActivity(GridActivity.class).setup().get();
        // Written after setup() so the resume inside setup cannot move it; commit() makes the
        // value visible before the next call.
        app.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("banner_count", 3).commit();
        // At a multiple of three the callback decides: false means the ad did not show, so the
        // count stays at 3.
        AdManager.incrementBannerCount(app, () -> false);
        assertEquals(3, count());

        // A finishing GridActivity as the callback also reports not shown, logs it and holds the
        // count.
        finishing.finish();
        AdManager.incrementBannerCount(app, finishing);
        assertEquals(3, count());
        assertEquals("not shown", ShadowLog.getLogsForTag("inter").get(0).msg);

        // Only a true answer lets the count leave 3.
        AdManager.incrementBannerCount(app, () -> true);
        assertEquals(4, count());
    }
}
