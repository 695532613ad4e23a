/*
 * Drives HomeActivity's land calculator through its views: type() fills the two lengths and two
 * widths and presses the result button, and results() joins the four result texts with bars so one
 * string compares them all. Each test gets a new activity, because JUnit creates a new test
 * instance per method.
 */
package com.zenvodor.land_calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvodor.land_calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private void type(String l1, String l2, String w1, String w2) {
        int[] ids = {R.id.et_lenght_1, R.id.et_lenght_2, R.id.et_width_1, R.id.et_width_2};
        String[] values = {l1, l2, w1, w2};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        // The result button reads all four fields at once, so every value must be set before the
        // click.
        activity.findViewById(R.id.btn_result).performClick();
    }

    private String results() {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.tv_total_area, R.id.tv_total_percent, R.id.tv_total_katha, R.id.tv_total_bigha}) {
            shown.append(((TextView) activity.findViewById(id)).getText()).append('|');
        }
        return shown.toString();
    }

    @Test
    public void sidesGiveAreaPercentKathaBigha() {
        type("40", "50", "30", "34");
        // The expected area is the mean length times the mean width, (40+50)/2 × (30+34)/2 = 45 ×
        // 32 = 1440; the other three values are 1440 divided by about 435.6, by 720 and by 14400,
        // shown to three decimals.
        assertEquals("1440.000 বর্গ ফুট|3.306|2.000|0.100|", results());
    }

    @Test
    public void unparsedFieldShowsItsToastAndKeepsResults() {
        type("40", "50", "30", "34");
        String before = results();
        // An empty length cannot be parsed, so the length toast appears; a non-number width gives
        // the width toast instead.
        type("", "50", "30", "34");
        assertEquals(activity.getString(R.string.fillup_lenght), ShadowToast.getTextOfLatestToast());
        type("40", "50", "30", "x");
        assertEquals(activity.getString(R.string.fillup_width), ShadowToast.getTextOfLatestToast());
        // Failed input leaves the earlier results on screen rather than clearing them.
        assertEquals(before, results());
    }

    @Test
    public void resetClearsFieldsAndResults() {
        type("40", "50", "30", "34");
        activity.findViewById(R.id.btn_reset).performClick();
        String zero = activity.getString(R.string.zero_place) + "|";
        // Reset puts the zero_place text in all four results and empties the fields.
        assertEquals(zero + zero + zero + zero, results());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_width_2)).getText().toString());
    }

    @Test
    public void upReturnsToMainActivity() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Masked because other flags may be set alongside FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
