/*
 * Renders one InAppBillingItem as a list row. The row shows a title whose first number is bolded
 * for balance items, and a description and struck-through base price chosen by the subscription's
 * month count. It also shows a crown beside the title for king items and a buy button that reads
 * either the price or a free-trial label. The view fields are filled by
 * InAppBillingGoogleListItemVIew_.onViewChanged, which then calls reary, so bind must not run
 * before inflation.
 */
package com.bratevan.net.presentation.inappbilling;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.utils.helpers.TextHelper;

public class InAppBillingGoogleListItemVIew extends RelativeLayout {

    private static final String LOG_TAG = AppBillingListItemView.class.getSimpleName();

    /**
     * These fields are package-private and stay null until onViewChanged in
     * InAppBillingGoogleListItemVIew_ assigns them.
     */
    ConstraintLayout rootLayout;
    TextView titleText;
    TextView baseStrikePriceText;
    TextView descriptionText;
    ImageView kingBuyImage;
    TextView buyButton;

    public InAppBillingGoogleListItemVIew(Context context) {
        super(context);
    }

    public InAppBillingGoogleListItemVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InAppBillingGoogleListItemVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InAppBillingGoogleListItemVIew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void reary() {
        rootLayout.getBackground().setAlpha(25); // root background drawn mostly transparent
    }

    public void bind(InAppBillingItem appBillingItem) {

        String title = appBillingItem.getTitle();
        // Only BALANCE and ABONEMENT change the description and strike-price views. Any other type
        // leaves them as an earlier bind set them, since rows are reused.
        if (appBillingItem.getType() == InAppBillingItem.Type.BALANCE) {
            int coinsBonus = appBillingItem.getCoinsBonus();

            // This wraps the first run of digits in bold tags, for example "100 coins" becomes
            // "<b>100</b> coins". The tags are rendered later by TextHelper.toHtml.
            title = title.replaceFirst("(\\d+)","<b>$1</b>");
            descriptionText.setText(appBillingItem.getTitleBonus());
            descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // The bonus line appears only when coinsBonus is above zero, including its color and
            // text set just above.
            descriptionText.setVisibility(coinsBonus > 0 ? VISIBLE : GONE);

        } else if (appBillingItem.getType() == InAppBillingItem.Type.ABONEMENT) {

            // Zero months hides both extra texts. One month shows a trial or default description
            // with no strike price. Any other count, for example 6, shows the per-month base price
            // struck through and the formatted per-month price in the primary color.
            if (appBillingItem.getMonths() == 0) {

                descriptionText.setVisibility(GONE);
                baseStrikePriceText.setVisibility(GONE);

            } else if (appBillingItem.getMonths() == 1) {

                if (appBillingItem.getTrialDays() > 0) {
                    descriptionText.setText(R.string.buy_subscription_description_trial_1m);
                } else {
                    descriptionText.setText(R.string.buy_subscription_description_default);
                }

                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray_light));
                baseStrikePriceText.setVisibility(GONE);
                descriptionText.setVisibility(VISIBLE);

            } else {

                baseStrikePriceText.setText(appBillingItem.getBasePricePerMonth());
                // The flags start from descriptionText's paint flags and add strike-through.
                baseStrikePriceText.setPaintFlags(descriptionText.getPaintFlags()  | Paint.STRIKE_THRU_TEXT_FLAG);
                descriptionText.setText(getResources().getString(R.string.subscription_amount_per_month, appBillingItem.getPricePerMonth()));
                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                baseStrikePriceText.setVisibility(VISIBLE);
                descriptionText.setVisibility(VISIBLE);

            }
        }

        // The crown is placed before the title text is set, so its height check uses the title's
        // previous layout.
        correctCrown(appBillingItem.isKing());

        titleText.setText(TextHelper.toHtml(title));

        setBuyButtonFree(appBillingItem);
    }

    private void setBuyButtonFree(InAppBillingItem appBillingItem) {
        boolean hasTrial = appBillingItem.getTrialDays() > 0;
        // Any positive trialDays replaces the price with the free-trial label; otherwise the
        // item's price string is shown.
        buyButton.setText(hasTrial ? getContext().getString(R.string.buy_subscription_trial_price_free) : appBillingItem.getPrice());
    }

    /**
     * If the title has been laid out, a king item gets the crown drawable sized to a square of the
     * title's measured height at its end, and a non-king item loses both the crown and
     * kingBuyImage. If the title has not been laid out and the item is a king, the check is
     * deferred until the next global layout; a non-king in that case changes nothing.
     */
    private void correctCrown(final boolean isKing) {
        if (titleText.getHeight() > 0) {
            if (isKing) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.crown);
                drawable.setBounds(0, 0, titleText.getMeasuredHeight(), titleText.getMeasuredHeight());
                titleText.setCompoundDrawablesRelative(null, null, drawable, null);
            } else {
                kingBuyImage.setVisibility(GONE);
                titleText.setCompoundDrawablesRelative(null, null, null, null);
            }
        } else {
            if (isKing) {
                titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it runs once. If the height is
                        // still zero, correctCrown simply schedules another one.
                        titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        correctCrown(isKing);
                    }
                });
            }
        }
    }
}
