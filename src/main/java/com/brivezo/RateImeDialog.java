/*
 * Builds a rating dialog that cannot be cancelled and hands it back to the caller without
 * displaying it. The static show inflates the layout, stores the listener and calls initViews,
 * which wires every view. An animation covers the content for 1100 ms, then the content layout
 * takes its place. Touches on the content layout map the horizontal position to a rating of 1–5:
 * ratings below 5 fill stars, swap the title for a description and reveal submit, while 5 goes
 * straight to the listener. The listener reference is dropped once the window detaches.
 */
package com.brivezo;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.airbnb.lottie.LottieAnimationView;
import com.evbebex.cleaner.booster.R;

public class RateImeDialog extends Dialog {

    /**
     * Package-private and assigned by show. It is null after detach, so every call site checks it
     * first.
     */
    RatingListener listener;
    private TextView titleText;
    private TextView descriptionText;

    private LottieAnimationView animationView;
    private LinearLayout ratingLayout;
    private LinearLayout contentLayout;
    private ImageView starOneView;
    private ImageView starTwoView;
    private ImageView starThreeView;
    private ImageView starFourView;
    private ImageView starFiveView;
    private ImageView notNowButton;
    private TextView submitButton;

    /**
     * X position of the latest touch event, written and read only inside the content layout's
     * touch handler.
     */
    private float touchX;
    /**
     * Stays 0 until the first touch, then holds 1–5. Submit sends it as it stands, and the touch
     * handler compares it with 5 so that a five-star report is not repeated while the finger stays
     * past the fifth star.
     */
    private int selectedRating = 0;

    public RateImeDialog(@NonNull Context context) {
        super(context);
    }

    public RateImeDialog(final @NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Static factory. The order matters: the content must be set before initViews, because
     * findViewById needs the inflated views to exist.
     */
    public static RateImeDialog show(final Context context, final RatingListener ratingListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RateImeDialog rateImeDialog = new RateImeDialog(context);
        // The feature must be requested before setContentView, or Android throws.
        rateImeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, so its root layout params are dropped.
        // WRAP_CONTENT for both sides replaces them.
        rateImeDialog.setContentView(layoutInflater.inflate(R.layout.rate_ime_dialog, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches do not close the dialog, so it leaves the screen only
        // when some caller dismisses it.
        rateImeDialog.setCancelable(false);
        rateImeDialog.setCanceledOnTouchOutside(false);
        rateImeDialog.listener = ratingListener;
        rateImeDialog.initViews();
        return rateImeDialog;
    }

    // Five stars goes straight to the listener; lower ratings update the stars and the description
    private void setRating(final int rating) {
        if (rating == 5) {
            if (this.listener != null) {
                this.listener.onRatingSelected(rating);
            }
            return;
        }

        // These three steps run for any value other than 5, including values outside 1–4, which
        // then return below with the stars untouched.
        this.ratingLayout.setBackgroundResource(R.drawable.rating_layout_background);
        this.titleText.setVisibility(View.GONE);
        this.descriptionText.setVisibility(View.VISIBLE);

        // Each rating fills stars one through the rating and empties the rest. For example, 3
        // fills stars one to three, empties four and five, and shows rate_description_three.
        if (rating != 1) {
            if (rating != 2) {
                if (rating != 3) {
                    if (rating != 4) {
                        return;
                    } else {
                        this.starOneView.setBackgroundResource(R.drawable.star_filled);
                        this.starTwoView.setBackgroundResource(R.drawable.star_filled);
                        this.starThreeView.setBackgroundResource(R.drawable.star_filled);
                        this.starFourView.setBackgroundResource(R.drawable.star_filled);
                        this.starFiveView.setBackgroundResource(R.drawable.star_empty);
                        this.descriptionText.setText(getContext().getResources().getText(R.string.rate_description_four));

                    }
                } else {
                    this.starOneView.setBackgroundResource(R.drawable.star_filled);
                    this.starTwoView.setBackgroundResource(R.drawable.star_filled);
                    this.starThreeView.setBackgroundResource(R.drawable.star_filled);
                    this.starFourView.setBackgroundResource(R.drawable.star_empty);
                    this.starFiveView.setBackgroundResource(R.drawable.star_empty);
                    this.descriptionText.setText(getContext().getResources().getText(R.string.rate_description_three));

                }
            } else {
                this.starOneView.setBackgroundResource(R.drawable.star_filled);
                this.starTwoView.setBackgroundResource(R.drawable.star_filled);
                this.starThreeView.setBackgroundResource(R.drawable.star_empty);
                this.starFourView.setBackgroundResource(R.drawable.star_empty);
                this.starFiveView.setBackgroundResource(R.drawable.star_empty);
                this.descriptionText.setText(getContext().getResources().getText(R.string.rate_description_two));

            }
        } else {
            this.starOneView.setBackgroundResource(R.drawable.star_filled);
            this.starTwoView.setBackgroundResource(R.drawable.star_empty);
            this.starThreeView.setBackgroundResource(R.drawable.star_empty);
            this.starFourView.setBackgroundResource(R.drawable.star_empty);
            this.starFiveView.setBackgroundResource(R.drawable.star_empty);
            this.descriptionText.setText(getContext().getResources().getText(R.string.rate_description_one));
        }
    }

    /**
     * Must run after setContentView, as show does. Calling it again would post another delayed
     * swap and replace the click and touch listeners.
     */
    public void initViews() {
        this.ratingLayout = findViewById(R.id.rating_layout);
        this.contentLayout = findViewById(R.id.content_layout);
        this.titleText = findViewById(R.id.title_text);
        this.descriptionText = findViewById(R.id.description_text);
        this.starOneView = findViewById(R.id.star_one);
        this.starTwoView = findViewById(R.id.star_two);
        this.starThreeView = findViewById(R.id.star_three);
        this.starFourView = findViewById(R.id.star_four);
        this.starFiveView = findViewById(R.id.star_five);
        this.notNowButton = findViewById(R.id.not_now_button);
        this.submitButton = findViewById(R.id.submit_button);

        this.animationView = findViewById(R.id.animation_view);
        // After 1100 ms, the animation is hidden and the content is shown. The try/catch logs any
        // exception from this deferred UI work instead of letting it reach the main thread.
        this.animationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RateImeDialog.this.animationView.setVisibility(View.GONE);
                    RateImeDialog.this.contentLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1100);

        // The string resource is parsed as HTML, so any markup in it renders as styled text.
        this.titleText.setText(Html.fromHtml(getContext().getResources().getString(R.string.rate_title)));

        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the button is not visible. The touch handler makes it
                // visible after a rating of 1–4.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The button disables itself only once a rating exists. With rating 0, the
                // listener still receives 0 and the button stays clickable.
                if (RateImeDialog.this.selectedRating > 0) {
                    view.setEnabled(false);
                }
                if (RateImeDialog.this.listener != null) {
                    RateImeDialog.this.listener.onRatingSelected(RateImeDialog.this.selectedRating);
                }
            }
        });

        this.notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button first means a second tap cannot call onNotNow again.
                view.setEnabled(false);
                if (RateImeDialog.this.listener != null) {
                    RateImeDialog.this.listener.onNotNow();
                }
            }
        });

        // Maps the touch position to the star under it
        this.contentLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These positions are compared in order, so the stars are assumed to sit left to
                // right from one to five.
                RateImeDialog.this.touchX = event.getX();
                float x2 = RateImeDialog.this.starTwoView.getX();
                float x3 = RateImeDialog.this.starThreeView.getX();
                float x4 = RateImeDialog.this.starFourView.getX();
                float x5 = RateImeDialog.this.starFiveView.getX();

                // Every touch event, including moves, re-rates. Example with stars at x 20, 120,
                // 220, 320, 420: a touch at 70, or at 10 left of the first star, gives 1, 170
                // gives 2, 270 gives 3, 370 gives 4, and 450 or beyond gives 5, once.
                if (RateImeDialog.this.touchX < x2) {
                    RateImeDialog.this.setRating(1);
                    RateImeDialog.this.selectedRating = 1;
                } else if (RateImeDialog.this.touchX < x3) {
                    RateImeDialog.this.setRating(2);
                    RateImeDialog.this.selectedRating = 2;
                } else if (RateImeDialog.this.touchX < x4) {
                    RateImeDialog.this.setRating(3);
                    RateImeDialog.this.selectedRating = 3;
                } else if (RateImeDialog.this.touchX < x5) {
                    RateImeDialog.this.setRating(4);
                    RateImeDialog.this.selectedRating = 4;
                } else if (RateImeDialog.this.selectedRating != 5) {
                    RateImeDialog.this.setRating(5);
                    RateImeDialog.this.selectedRating = 5;
                }
                // After a rating of 5 the button is not shown, because setRating already reported
                // it. If an earlier touch showed the button, it stays visible after a move to
                // five.
                if (RateImeDialog.this.selectedRating < 5) {
                    RateImeDialog.this.submitButton.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the event, so later move and up events keep arriving at
                // this handler and keep updating the rating.
                return true;
            }
        });
    }

    /**
     * Clearing the listener here means clicks or touches after the window detaches reach no
     * caller.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.listener = null;
    }

    /**
     * Implemented by the caller. onRatingSelected receives 5 directly from a touch, or the stored
     * rating (possibly 0) from submit.
     */
    public interface RatingListener {
        public void onDismiss();
        public void onRatingSelected(int rating);
        public void onNotNow();
    }
}
