/*
 * Activity that only shows the activity_vumi_sheba_shomuh layout, with no behaviour of its own.
 */
package com.zenvodor.land_calculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VumiShebaShomuh extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vumi_sheba_shomuh);
    }
}
