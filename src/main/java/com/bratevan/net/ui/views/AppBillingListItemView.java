/*
 * Binds one purchasable item row, either a coin pack or a subscription, into views whose fields a
 * subclass fills after inflation. bind picks texts, colours and visibility from the item's coins
 * or months, renders the title as HTML, then sets the buy button label. For coin packs and
 * multi-month subscriptions, correctCrown waits for the next layout pass. It then either shows the
 * separate crown image or moves a crown into the title when the description would run into that
 * image.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.payments.InAppItem;

public class AppBillingListItemView extends RelativeLayout {
    private static final String LOG_TAG = AppBillingListItemView.class.getSimpleName();

    /**
     * These views start null; AppBillingListItemView_.onViewChanged assigns them by id after
     * inflation, so bind must not run before that.
     */
    ConstraintLayout rootLayout;
    ImageView radioButtonImage;
    TextView titleText;
    TextView baseStrikePriceText;
    TextView descriptionText;
    ImageView kingBuyImage;
    TextView buyButton;

    public AppBillingListItemView(Context context) {
        super(context);
    }

    public AppBillingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBillingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppBillingListItemView(Context context, AttributeSet attrs,
                                  int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Coins take precedence over months; if neither is set, only the title, radio state and buy
     * button change.
     */
    public void bind(InAppItem itemInfo, boolean isSelected) {
        String title = itemInfo.getTitle();
        radioButtonImage.setSelected(isSelected);

        if (itemInfo.getCoins() != null) {
            int bonus = itemInfo.getCoinsBonus();

            // Wraps the first run of digits in bold tags before the HTML rendering below, so "100
            // coins" becomes "<b>100</b> coins".
            title = title.replaceFirst("(\\d+)", "<b>$1</b>");
            descriptionText.setText(itemInfo.getTitleBonus());
            descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // The bonus text is shown only for a positive bonus.
            descriptionText.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);

            correctCrown(itemInfo);

        } else if (itemInfo.getMonths() != null) {
            // Zero months hides both the description and the struck-through base price; no crown
            // adjustment runs for zero or one month.
            if (itemInfo.getMonths() == 0) {
                descriptionText.setVisibility(View.GONE);
                baseStrikePriceText.setVisibility(View.GONE);
            } else if (itemInfo.getMonths() == 1) {
                if (itemInfo.getTrialDays() > 0) {
                    descriptionText.setText(R.string.buy_subscription_description_trial_1m);
                } else {
                    descriptionText.setText(R.string.buy_subscription_description_default);
                }
                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray_light));
                baseStrikePriceText.setVisibility(View.GONE);
                descriptionText.setVisibility(View.VISIBLE);
            } else {
                String description;

                // When a template exists, its "{mask}" placeholder is replaced with the per-month
                // amount; otherwise the plain price goes into the same format string.
                if (itemInfo.getTemplate() != null) {
                    String mask = itemInfo.getAmountPerMonth();
                    description = getResources().getString(R.string.subscription_amount_per_month,
                            itemInfo.getTemplate().replace("{mask}", mask));
                } else {
                    description = getResources().getString(
                            R.string.subscription_amount_per_month, itemInfo.getPrice());
                }

                baseStrikePriceText.setText(itemInfo.getBasePrice());
                // Copies the description's paint flags and adds strike-through, so the base price
                // is shown crossed out.
                baseStrikePriceText.setPaintFlags(descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                descriptionText.setText(description);
                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                baseStrikePriceText.setVisibility(View.VISIBLE);

                correctCrown(itemInfo);

                // getString returns a formatted string here, so in this branch the description is
                // made visible.
                descriptionText.setVisibility(description != null ? View.VISIBLE : View.GONE);
            }
        }

        // The flag-taking fromHtml overload exists only from API 24; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            titleText.setText(Html.fromHtml(title));
        }

        setBuyButtonFree(itemInfo);
    }

    private void setBuyButtonFree(InAppItem itemInfo) {
        // A trial of one or more days labels the button with the free-trial string instead of the
        // price.
        boolean isTrial = itemInfo.getTrialDays() > 0;
        buyButton.setText(isTrial ? getContext().getString(R.string.buy_subscription_trial_price_free)
                : itemInfo.getPrice());
    }

    /**
     * Positions are only valid after layout, so the check runs in a one-shot global layout
     * listener.
     */
    private void correctCrown(InAppItem itemInfo) {
        ConstraintLayout.LayoutParams descriptionLayoutParams = (ConstraintLayout.LayoutParams)
                descriptionText.getLayoutParams();

        descriptionText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the check runs only once per correctCrown call, not on
                        // every later layout.
                        descriptionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        boolean isRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

                        // In LTR this is the description's right edge plus its end margin; in RTL
                        // it is its left edge minus that margin.
                        float descriptionTextEndMargin = descriptionText.getX() +
                                descriptionText.getWidth() + descriptionLayoutParams.getMarginEnd();

                        float kingBuyImageXValue = kingBuyImage.getX();

                        if (isRTL) {
                            descriptionTextEndMargin = descriptionText.getX() -
                                    descriptionLayoutParams.getMarginEnd();
                            kingBuyImageXValue = kingBuyImage.getX() + kingBuyImage.getWidth();
                        }

                        // An overlap means the description's edge passes the crown image's near
                        // edge, which is its left edge in LTR and its right edge in RTL.
                        if (itemInfo.isKing() && ((!isRTL && descriptionTextEndMargin > kingBuyImageXValue) ||
                                (isRTL && descriptionTextEndMargin < kingBuyImageXValue))) {
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.crown);
                            // The crown is sized as a square matching the title's measured height,
                            // then attached at the title's end side.
                            drawable.setBounds(0, 0, titleText.getMeasuredHeight(), titleText.getMeasuredHeight());
                            titleText.setCompoundDrawablesRelative(null, null, drawable, null);
                        } else if (itemInfo.isKing()) {
                            kingBuyImage.setVisibility(View.VISIBLE);
                        } else {
                            kingBuyImage.setVisibility(View.GONE);
                            titleText.setCompoundDrawablesRelative(null, null, null, null);
                        }
                    }
                });
    }
}
