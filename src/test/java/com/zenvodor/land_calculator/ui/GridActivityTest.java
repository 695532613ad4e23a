/*
 * Checks GridActivity's two grids and the screens they open. With no val extra the grid lists 27
 * service tiles whose pages are bundled assets and whose taps open VumiShebaDetailsActivity; val 1
 * gives a two-tile grid whose taps open WebViewActivity directly. The helpers build the grid from
 * an intent, render one tile through the adapter, and tap a position to capture the intent the
 * activity starts.
 */
package com.zenvodor.land_calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodor.land_calculator.GridItem;
import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.VumiShebaDetailsActivity;
import com.zenvodor.land_calculator.VumiShebaShomuh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    private static GridActivity grid(Intent intent) {
        // setClass keeps any extras already on the intent, so val reaches the activity.
        intent.setClass(RuntimeEnvironment.getApplication(), GridActivity.class);
        return Robolectric.buildActivity(GridActivity.class, intent).setup().get();
    }

    private static Intent tap(GridActivity activity, int position) {
        GridView gridView = activity.findViewById(R.id.gridView1);
        // No child view is passed; the click listener gets the position and the id, both set to
        // position.
        gridView.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String tile(GridActivity activity, int position, int expectedIcon) {
        GridView gridView = activity.findViewById(R.id.gridView1);
        // Asking the adapter with no view to reuse inflates a fresh tile, independent of what the
        // GridView has laid out.
        View tile = gridView.getAdapter().getView(position, null, gridView);
        ImageView icon = tile.findViewById(R.id.iv_content_grid);
        // Robolectric records the resource a drawable was created from, so the icon can be
        // compared by resource id.
        assertEquals(expectedIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        return ((TextView) tile.findViewById(R.id.tv_content_grid)).getText().toString();
    }

    @Test
    public void serviceTilesOpenDetailsAndTheirPage() throws Exception {
        GridActivity activity = grid(new Intent());
        assertEquals(27, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
        assertEquals("নামজারি ও জমাভাগ/জমা একত্রীকরণ", tile(activity, 0, R.drawable.ic_img_1));
        // Tile 26, the last of 27, is checked against the list rather than a fixed title.
        assertEquals(activity.gridItems.get(26).getTitle(), tile(activity, 26, R.drawable.ic_img_13));
        for (GridItem item : activity.gridItems) {
            activity.getAssets().open(item.getPathUri().substring("file:///android_asset/".length())).close();
        }

        // Two different tiles whose details text must differ.
        assertNotEquals(servicePage(activity, "koratcallestablist.html").getDetails(),
                servicePage(activity, "returnbatilbumidevelop.html").getDetails());

        Intent details = tap(activity, 1);
        GridItem item = activity.gridItems.get(1);
        // Tile 1 opens the details screen, and the captured intent is then used to start that
        // screen.
        assertEquals(VumiShebaDetailsActivity.class.getName(), details.getComponent().getClassName());
        VumiShebaDetailsActivity screen = Robolectric.buildActivity(VumiShebaDetailsActivity.class, details).setup().get();
        assertEquals(item.getTitle(), screen.getSupportActionBar().getTitle());
        assertEquals(item.getTitle(), text(screen, R.id.tv_joma_prodhan_poddhoti));
        // The description comes from a string resource, not from the tile.
        assertEquals(activity.getString(R.string.namjarijomaoreview_descrpt), text(screen, R.id.tv_sheba_prodhan_poddhoti_descp));
        assertEquals(item.getServiceTime(), text(screen, R.id.tv_sheba_praptir_shomoy_desc));

        screen.findViewById(R.id.ll_poddhotiChitro).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The diagram link opens WebViewActivity with val 5 and the page in pathUri.
        assertEquals(5, page.getIntExtra("val", -1));
        assertEquals("file:///android_asset/namjarijomaoreview.html", page.getStringExtra("pathUri"));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(screen).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), up.getComponent().getClassName());
        // Up returns to GridActivity without val, which is the 27-tile grid.
        assertFalse(up.hasExtra("val"));
    }

    private static GridItem servicePage(GridActivity activity, String page) {
        for (GridItem item : activity.gridItems) {
            // Requiring the leading slash stops a name from matching a longer file name that ends
            // with it; no match fails the test with the page name.
            if (item.getPathUri().endsWith("/" + page)) {
                return item;
            }
        }
        throw new AssertionError(page);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void twoTileGridOpensItsPages() {
        GridActivity activity = grid(new Intent().putExtra("val", 1));
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
        tile(activity, 0, R.drawable.shobder_ortho);
        tile(activity, 1, R.drawable.jomir_ekok_janun);
        // Tile 0 opens the page with val 4 and tile 1 the one with val 3, both in WebViewActivity.
        assertEquals(4, tap(activity, 0).getIntExtra("val", -1));
        Intent second = tap(activity, 1);
        assertEquals(WebViewActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(3, second.getIntExtra("val", -1));
    }

    @Test
    public void staticServicesScreenShowsItsLayout() {
        VumiShebaShomuh activity = Robolectric.buildActivity(VumiShebaShomuh.class).setup().get();
        // One child under the content frame means the screen's layout was set.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
