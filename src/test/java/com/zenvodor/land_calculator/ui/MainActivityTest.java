/*
 * Exercises MainActivity as the app's hub: its tiles and drawer items start other screens or store
 * and web links, back presses cycle through exit and back dialogs counted in the myprefs
 * back_counter preference, launch extras open links, and result code 123 can finish it. Each test
 * gets a fresh activity from the field initializer, and the helpers turn started intents, menu
 * selections and pending fragment work into values the assertions can read.
 */
package com.zenvodor.land_calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.ui.dialog.BackAlertDialog;
import com.zenvodor.land_calculator.ui.dialog.ExitAlertDialog;
import com.zenvodor.land_calculator.utility.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The market-scheme store page, used when an app answers market links; WEB is the https form
     * of the same page.
     */
    private static final String STORE = "market://details?id=com.zenvodor.land_calculator";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.zenvodor.land_calculator";

    /**
     * JUnit makes a new test instance per method, so every test starts with its own set-up
     * activity.
     */
    private final MainActivity activity = start(new Intent());

    private static MainActivity start(Intent intent) {
        // setClass keeps the extras already on the intent, which lets
        // notificationExtrasOpenTheirLinks pass extras in.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Intent next() {
        // Each call removes the intent it returns, so started intents are read in the order they
        // were started; null means nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void select(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would, reaching the activity's navigation listener
        // without opening the drawer.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    /** Lets only activities for the given scheme answer, as on a device with no store app. */
    private static void onlyHandle(String scheme, String pkg) {
        Context context = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no registered activity answers throws,
        // which exercises the app's fallback from one link form to the other; a failed start is
        // not recorded, so next() sees only the link that worked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName handler = new ComponentName(pkg, pkg + ".Handler");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The handler component must exist before an intent filter can be attached to it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    /** Runs the drawer's animation: the clock moves and the screen draws, frame by frame. */
    private void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            // DrawerLayout advances its slide during draw passes, so each step moves the clock 100
            // ms and then draws; ten steps cover one second, and the tiny canvas is enough for
            // that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private DialogFragment shownDialog() {
        // Dialog fragments are added by an asynchronous transaction, so the looper is idled first;
        // the tag lookup gives null when no dialog is present.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
    }

    @Test
    public void tilesOpenTheirScreens() {
        activity.findViewById(R.id.ll_sheba_nin).performClick();
        Intent grid = next();
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
        // No val extra selects the 27-tile grid, and val 1 below the two-tile one.
        assertFalse(grid.hasExtra("val"));

        activity.findViewById(R.id.ll_calculator).performClick();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());

        activity.findViewById(R.id.ll_jomi_bechakena).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(2, web.getIntExtra("val", -1));

        activity.findViewById(R.id.ll_onnanno).performClick();
        Intent others = next();
        assertEquals(GridActivity.class.getName(), others.getComponent().getClassName());
        assertEquals(1, others.getIntExtra("val", -1));
    }

    @Test
    public void toggleOpensDrawerAndBackClosesIt() {
        DrawerLayout drawer = activity.findViewById(R.id.activity_main);
        // Here the home item toggles the drawer rather than navigating up.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        activity.onBackPressed();
        frames();
        // With the drawer open, back only closes it: no dialog appears and the activity keeps
        // running.
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertNull(shownDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareDialogButtonsSendTheStoreLink() throws Exception {
        // The link uses http, unlike the https address in WEB.
        String link = "http://play.google.com/store/apps/details?id=com.zenvodor.land_calculator";
        ComponentName plus = new ComponentName("com.google.android.apps.plus", "com.google.android.apps.plus.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        PackageManager pm = activity.getPackageManager();
        // Registers an activity taking plain-text ACTION_SEND in that package, so the gplus
        // button's direct send has somewhere to go.
        shadowOf(pm).addActivityIfNotPresent(plus);
        shadowOf(pm).addIntentFilterForActivity(plus, send);

        select(R.id.share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both buttons wrap the same text send in a chooser with this title.
        for (int id : new int[] {R.id.facebook, R.id.share_other}) {
            dialog.findViewById(id).performClick();
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share With Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT));
        }
        // This button skips the chooser and addresses the send to that package directly.
        dialog.findViewById(R.id.gplus).performClick();
        Intent gplus = next();
        assertEquals(Intent.ACTION_SEND, gplus.getAction());
        assertEquals("com.google.android.apps.plus", gplus.getPackage());
        assertEquals(link, gplus.getStringExtra(Intent.EXTRA_TEXT));
        // None of the buttons dismisses the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        // Only https links resolve here, so market links fail and both store items fall back to
        // their web address.
        onlyHandle("https", "com.android.browser");

        select(R.id.rate_app);
        assertEquals(WEB, next().getDataString());

        select(R.id.visit_page);
        // No com.facebook.katana package is installed, so the page opens as a plain web link.
        assertEquals(ShareUtils.facebookPage, next().getDataString());
        assertEquals(activity.getString(R.string.facebook_page), ShareUtils.facebookPage);

        select(R.id.store);
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.store_name),
                next().getDataString());

        select(R.id.privacy_policy);
        Intent privacy = next();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("val", -1));
        // With no uri extra, WebViewActivity loads privacy_policy.html.
        assertFalse(privacy.hasExtra("uri"));

        select(R.id.land_measurement);
        Intent land = next();
        assertEquals(1, land.getIntExtra("val", -1));
        // The same val 1 plus a uri extra loads that asset instead.
        assertEquals("land_measurement.html", land.getStringExtra("uri"));
    }

    @Test
    public void storeAppOpensMarketLinks() {
        // Only market links resolve, so both items use their market form.
        onlyHandle("market", "com.android.vending");
        select(R.id.rate_app);
        assertEquals(STORE, next().getDataString());
        select(R.id.store);
        assertEquals("market://search?q=pub:" + activity.getString(R.string.store_name), next().getDataString());
    }

    @Test
    public void facebookIntentUsesTheAppOnlyWhenInstalledAndEnabled() {
        PackageManager pm = activity.getPackageManager();
        String page = "https://www.facebook.com/page";
        assertEquals(page, ShareUtils.createFacebookIntent(pm, page).getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new android.content.pm.ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        // An installed but disabled app does not count, so the web URL is still used.
        facebook.applicationInfo.enabled = false;
        shadowOf(pm).installPackage(facebook);
        assertEquals(page, ShareUtils.createFacebookIntent(pm, page).getDataString());

        facebook.applicationInfo.enabled = true;
        // Reinstalling under the same package name replaces the entry, now enabled, so the page
        // URL is wrapped in the fb link.
        shadowOf(pm).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + page, ShareUtils.createFacebookIntent(pm, page).getDataString());
    }

    @Test
    public void everyThirdBackPressShowsTheBackDialog() {
        for (int press = 1; press <= 6; press++) {
            activity.onBackPressed();
            DialogFragment dialog = shownDialog();
            // back_counter rises by one per press; presses 3 and 6, the multiples of three, show
            // BackAlertDialog, the others ExitAlertDialog.
            Class<?> expected = press % 3 == 0 ? BackAlertDialog.class : ExitAlertDialog.class;
            assertEquals(expected, dialog.getClass());
            assertEquals(press, activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("back_counter", 0));
        }
        // After six presses one dialog fragment is left, so each dialog is expected to be gone
        // before the next is shown.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void dialogButtonsCallBackTheScreen() {
        onlyHandle("market", "com.android.vending");
        activity.onBackPressed();
        // Press 1 gives ExitAlertDialog; its neutral button opens the developer's store search and
        // closes the dialog without finishing.
        shownDialog().requireDialog().findViewById(R.id.neutral).performClick();
        assertEquals("market://search?q=pub:" + ShareUtils.storeName, next().getDataString());
        assertNull(shownDialog());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog exit = shownDialog().requireDialog();
        // Press 2 is again ExitAlertDialog; an ACTION_OUTSIDE touch makes a dialog that cancels on
        // outside touch close itself, and nothing is started.
        exit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(exit.isShowing());
        assertNull(next());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Press 3 gives BackAlertDialog, whose yes opens the store page.
        shownDialog().requireDialog().findViewById(R.id.yes).performClick();
        assertEquals(STORE, next().getDataString());

        activity.onBackPressed();
        // Press 4 is ExitAlertDialog again, and its yes finishes the activity.
        shownDialog().requireDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDialogCancelFinishes() {
        // Stored as 2 so the next press makes 3 and shows BackAlertDialog.
        activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("back_counter", 2).commit();
        activity.onBackPressed();
        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof BackAlertDialog);
        dialog.requireDialog().findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationExtrasOpenTheirLinks() {
        // With both extras present, the package in extra 1 wins and opens as a market link.
        Intent pack = new Intent().putExtra("1", "com.example.app").putExtra("url", "https://example.com");
        MainActivity byPackage = start(pack);
        assertEquals("market://details?id=com.example.app",
                shadowOf(byPackage).getNextStartedActivity().getDataString());

        MainActivity byUrl = start(new Intent().putExtra("url", "https://example.com"));
        assertEquals("https://example.com", shadowOf(byUrl).getNextStartedActivity().getDataString());

        // Extra 1 holds an int, so reading it as a string gives null; nothing starts and the home
        // tiles still show.
        MainActivity wrongType = start(new Intent().putExtra("1", 5));
        assertNull(shadowOf(wrongType).getNextStartedActivity());
        assertFalse(wrongType.isFinishing());
        assertTrue(wrongType.findViewById(R.id.ll_sheba_nin).isShown());
    }

    @Test
    public void result123FinishesWithToastWhenNotOk() {
        activity.onActivityResult(123, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // A new activity is needed because the first one is already finishing.
        MainActivity other = start(new Intent());
        // Other request codes are ignored even when cancelled.
        other.onActivityResult(7, Activity.RESULT_CANCELED, null);
        assertFalse(other.isFinishing());
        other.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertTrue(other.isFinishing());
        assertEquals("Problem asey", ShadowToast.getTextOfLatestToast());
    }
}
