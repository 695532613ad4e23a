/*
 * Two-button exit prompt that reports the choice to its host activity through ExitAlertListener,
 * then dismisses itself. onCreate sets the style and picks up the listener from the activity.
 * onCreateView inflates the layout, adjusts the window, and binds the buttons to onExit or onStay
 * before closing.
 */
package com.zenvodor.land_calculator.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.zenvodor.land_calculator.R;

public class ExitAlertDialog extends DialogFragment {

    /**
     * The empty argument Bundle means getArguments() never returns null for this fragment.
     */
    public static ExitAlertDialog newInstance() {
        ExitAlertDialog fragment = new ExitAlertDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ExitAlertListener {
        void onExit();
        void onStay();
    }

    private ExitAlertListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the dialog is created, so it cannot move into onCreateView.
        setStyle(STYLE_NORMAL, R.style.PauseDialog);

        // Resolved once, at creation. A non-matching getActivity() leaves the listener null, and both
        // buttons still close the dialog.
        listener = getActivity() instanceof ExitAlertListener
                ? (ExitAlertListener) getActivity()
                : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.exit_alert_dialog, container, false);
        Button yes = root.findViewById(R.id.yes);
        Button neutral = root.findViewById(R.id.neutral);

        // requireDialog throws when the fragment runs without a dialog; the window itself can
        // still be null, hence the check.
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f; // how much the background is dimmed
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // Width is stretched to the screen edges, and height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is told before dismiss, while the fragment is still attached.
                if (listener != null) {
                    listener.onExit();
                }

                dismiss();
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onStay();
                }

                dismiss();
            }
        });

        // Tapping outside dismisses without onExit or onStay, which leaves the host unaware of the
        // choice.
        requireDialog().setCanceledOnTouchOutside(true);
        return root;
    }
}
