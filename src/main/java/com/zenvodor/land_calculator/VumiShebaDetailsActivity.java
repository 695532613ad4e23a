/*
 * Detail screen filled entirely from string extras of the starting intent. The title goes to both
 * the action bar and a text view, and the description and received-time texts fill two more views.
 * Tapping the details layout opens WebViewActivity with val 5 and passes the pathUri extra on
 * unchanged. The up arrow returns to GridActivity.
 */
package com.zenvodor.land_calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodor.land_calculator.ui.GridActivity;
import com.zenvodor.land_calculator.ui.WebViewActivity;

public class VumiShebaDetailsActivity extends AppCompatActivity {

    private TextView titleText, descriptionText, receivedTimeText;
    private LinearLayout detailsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vumi_sheba_details);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        titleText = findViewById(R.id.tv_joma_prodhan_poddhoti);
        descriptionText = findViewById(R.id.tv_sheba_prodhan_poddhoti_descp);
        receivedTimeText = findViewById(R.id.tv_sheba_praptir_shomoy_desc);
        detailsLayout = findViewById(R.id.ll_poddhotiChitro);

        Intent intent = getIntent();

        final String title = intent.getStringExtra("poddhotiTitle");
        String details = intent.getStringExtra("poddhotiDetails");
        String receivedTime = intent.getStringExtra("praptirShomoyDetails");
        String pathUri = intent.getStringExtra("pathUri");


        actionBar.setTitle(title);
        descriptionText.setText(details);
        titleText.setText(title);
        receivedTimeText.setText(receivedTime);

        // The lambda captures pathUri; if the starting intent had no such extra, null is
        // forwarded.
        detailsLayout.setOnClickListener(v -> {
            Intent intent1 = new Intent(VumiShebaDetailsActivity.this, WebViewActivity.class);
            intent1.putExtra("val", 5);
            intent1.putExtra("pathUri", pathUri);
            startActivity(intent1);
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                Intent intent = new Intent(VumiShebaDetailsActivity.this, GridActivity.class);
                // CLEAR_TOP pops the activities above any GridActivity already in the task, so
                // back does not lead here again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
