/*
 * Land area calculator screen. Four fields take two lengths and two widths in feet. Calculate
 * averages each pair, multiplies the averages into square feet, then converts that area into
 * percent, katha and bigha, each printed to three decimals. Reset restores the zero_place text and
 * empties the inputs. The up arrow goes back to MainActivity.
 */
package com.zenvodor.land_calculator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodor.land_calculator.R;

import java.text.DecimalFormat;

public class HomeActivity extends AppCompatActivity {

    EditText length1Input, length2Input, width1Input, width2Input;
    TextView areaText, percentText, kathaText, bighaText;
    DecimalFormat decimalFormat;

    public HomeActivity() {
        // The 0.000 pattern always prints three decimals, so 0.5 shows as 0.500.
        decimalFormat = new DecimalFormat("0.000");
    }

    /**
     * After a reset, Calculate without new input stops at the first empty field's toast.
     */
    void resetFields() {
        areaText.setText(R.string.zero_place);
        kathaText.setText(R.string.zero_place);
        percentText.setText(R.string.zero_place);
        bighaText.setText(R.string.zero_place);
        length1Input.setText(null);
        length2Input.setText(null);
        width2Input.setText(null);
        width1Input.setText(null);
    }

    /**
     * This must run after setContentView, because every lookup is in activity_home.
     */
    void bindViews() {
        length1Input = findViewById(R.id.et_lenght_1);
        length2Input = findViewById(R.id.et_lenght_2);
        width1Input = findViewById(R.id.et_width_1);
        width2Input = findViewById(R.id.et_width_2);
        areaText = findViewById(R.id.tv_total_area);
        percentText = findViewById(R.id.tv_total_percent);
        kathaText = findViewById(R.id.tv_total_katha);
        bighaText = findViewById(R.id.tv_total_bigha);
        Button calculate = findViewById(R.id.btn_result);
        Button reset = findViewById(R.id.btn_reset);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                calculate();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                resetFields();
            }
        });
        length1Input.requestFocus();
    }

    /**
     * Fields are parsed in the order l1, l2, w1, w2. The first that fails shows the length or
     * width toast and returns, leaving the previous results on screen.
     */
    void calculate() {
        double devider, total_area, total_percent, total_katha, total_bigha, total_length, total_width, l1, l2, w1, w2;
        try {
            l1 = Double.parseDouble(length1Input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.fillup_lenght, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            l2 = Double.parseDouble(length2Input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.fillup_lenght, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            w1 = Double.parseDouble(width1Input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.fillup_width, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            w2 = Double.parseDouble(width2Input.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.fillup_width, Toast.LENGTH_SHORT).show();
            return;
        }
        devider = 2.0;
        total_length = l1 + l2;
        total_width = w1 + w2;
        total_length /= devider;
        total_width /= devider;
        // Averaging opposite sides treats the plot as a rectangle. For example, lengths 50 and 70
        // give 60, and widths 30 and 40 give 35, so the area is 2100 square feet. That makes 2100
        // / 435.6 ≈ 4.821 percent, 2100 / 720 ≈ 2.917 katha, and 0.146 bigha.
        total_area = total_length * total_width;
        total_percent = total_area / 435.6;
        // 435.6 square feet = 1 percent
        total_katha = total_area / 720.0;
        // 720 square feet = 1 katha
        total_bigha = total_katha / 20.0;
        // 20 katha = 1 bigha
        areaText.setText(decimalFormat.format(total_area) + " " + "বর্গ ফুট");
        // Only the area text carries a unit; percent, katha and bigha are bare numbers.
        percentText.setText(decimalFormat.format(total_percent));
        kathaText.setText(decimalFormat.format(total_katha));
        bighaText.setText(decimalFormat.format(total_bigha));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        View mActionBarView = getLayoutInflater().inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        TextView mTitle = mActionBarView.findViewById(R.id.tvTitle);
        mTitle.setText("জমি ক্যালকুলেটর");

        ActionBar actionBar = getSupportActionBar();
        // Setting the options to only DISPLAY_SHOW_CUSTOM drops the default title and up arrow.
        // The up arrow is turned back on afterwards, so the order of these calls matters.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mActionBarView, layoutParams);
        actionBar.setDisplayHomeAsUpEnabled(true);

        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                // This clears activities above MainActivity, so back from there does not return to
                // the calculator.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
