/*
 * Shows a feedback dialog with a text field and hands it back undisplayed. show runs setupViews,
 * which sets the content and wires the cancel and submit buttons, and then stores the listener.
 * Both buttons only forward to the listener, which decides what to do next.
 */
package com.brivezo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evbebex.cleaner.booster.R;

public class RateImeFeedbackDialog extends Dialog {

    private FeedbackListener listener;

    private TextView cancelButton;
    private TextView submitButton;
    private EditText feedbackInput;

    public RateImeFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    public static RateImeFeedbackDialog show(final Context context, final FeedbackListener feedbackListener) {
        RateImeFeedbackDialog rateImeFeedbackDialog = new RateImeFeedbackDialog(context);
        // The listener is stored after the handlers are wired, but that is fine: the handlers read
        // the field at click time, not when they are created.
        rateImeFeedbackDialog.setupViews();
        rateImeFeedbackDialog.listener = feedbackListener;
        return rateImeFeedbackDialog;
    }

    public void setupViews() {
        setContentView(R.layout.rate_ime_feedback_dialog);

        CheckBox checkBoxOne = findViewById(R.id.check_box_one);
        CheckBox checkBoxTwo = findViewById(R.id.check_box_two);
        CheckBox checkBoxThree = findViewById(R.id.check_box_three);
        this.feedbackInput = findViewById(R.id.feedback_input);
        this.cancelButton = findViewById(R.id.cancel_button);
        this.submitButton = findViewById(R.id.feedback_submit_button);

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RateImeFeedbackDialog.this.listener != null) {
                    RateImeFeedbackDialog.this.listener.onCancel();
                }
            }
        });

        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RateImeFeedbackDialog.this.listener != null) {
                    // The text is sent exactly as typed and may be empty. The button stays
                    // enabled, so repeated taps repeat the callback.
                    RateImeFeedbackDialog.this.listener.onSubmit(RateImeFeedbackDialog.this.feedbackInput.getText().toString());
                }
            }
        });
    }

    public interface FeedbackListener {
        public void onCancel();
        public void onSubmit(final String text);
    }
}
