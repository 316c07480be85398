/*
 * Row view for one in-app purchase item. AndroidAnnotations inflates and injects it, and bind then
 * fills it. bind marks the row and its radio image as selected, chooses the description and a
 * struck-through base price by item type and subscription length, bolds the first number in a
 * balance title, and sets the buy button to a free-trial label or the price. The crown beside the
 * title is sized to the title's height, so for a king item whose title is not yet laid out,
 * placement waits for a layout pass.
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_app_billing_list_item)
public class AppBillingListItemView extends RelativeLayout {
    private static final String LOG_TAG = AppBillingListItemView.class.getSimpleName();

    @ViewById(R.id.root_layout)
    ConstraintLayout rootLayout;
    @ViewById(R.id.radio_button)
    ImageView radioButtonImage;
    @ViewById(R.id.title_text)
    TextView titleText;
    @ViewById(R.id.base_strike_price_text)
    TextView baseStrikePriceText;
    @ViewById(R.id.description_text)
    TextView descriptionText;
    @ViewById(R.id.king_buy_image)
    ImageView kingBuyImage;
    @ViewById(R.id.buy_button)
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

    public AppBillingListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    void ready() {
        // Alpha 25 of 255 leaves the root background about 10% opaque.
        rootLayout.getBackground().setAlpha(25);
    }

    /**
     * Must run after view injection, since every step writes to the injected views.
     */
    public void bind(final InAppBillingItem inAppBillingItem, final boolean isSelected) {
        String title = inAppBillingItem.getTitle();

        rootLayout.setSelected(isSelected);
        radioButtonImage.setSelected(isSelected);

        if(inAppBillingItem.getType() == InAppBillingItem.Type.BALANCE) {
            int coinsBonus = inAppBillingItem.getCoinsBonus();
            // Wraps the first run of digits in bold tags, so "500 coins" becomes "<b>500</b>
            // coins", which toHtml later renders.
            title = title.replaceFirst("(\\d+)", "<b>$1</b>");
            descriptionText.setText(inAppBillingItem.getTitleBonus());
            descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // The bonus line shows only when the coin bonus is positive.
            descriptionText.setVisibility(coinsBonus > 0 ? VISIBLE : GONE);
        } else if(inAppBillingItem.getType() == InAppBillingItem.Type.ABONEMENT) {
            // The month count picks the layout: 0 hides both extra texts, 1 shows a trial or
            // default description, and longer terms show a struck-through base monthly price
            // beside the actual monthly price.
            if(inAppBillingItem.getMonths() == 0) {
                descriptionText.setVisibility(GONE);
                baseStrikePriceText.setVisibility(GONE);
            } else if(inAppBillingItem.getMonths() == 1) {
                if(inAppBillingItem.getTrialDays() > 0)
                    descriptionText.setText(R.string.buy_subscription_description_trial_1m);
                else
                    descriptionText.setText(R.string.buy_subscription_description_default);
                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray_light));
                baseStrikePriceText.setVisibility(GONE);
                descriptionText.setVisibility(VISIBLE);
            } else {
                baseStrikePriceText.setText(inAppBillingItem.getBasePricePerMonth());
                // Takes descriptionText's paint flags, adds strike-through, and applies the result
                // to the base price text.
                baseStrikePriceText.setPaintFlags(descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                descriptionText.setText(getResources().getString(R.string.subscription_amount_per_month, inAppBillingItem.getPricePerMonth()));

                descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                baseStrikePriceText.setVisibility(VISIBLE);
                descriptionText.setVisibility(VISIBLE);
            }
        }
        correctCrown(inAppBillingItem.isKing());
        titleText.setText(TextHelper.toHtml(title));
        setBuyButtonFree(inAppBillingItem);
    }

    private void setBuyButtonFree(InAppBillingItem inAppBillingItem){
        // Any trial days swap the price for the free-trial label, whatever the item type.
        boolean trialSubscription = inAppBillingItem.getTrialDays() > 0;
        buyButton.setText(trialSubscription
                ? getContext().getString(R.string.buy_subscription_trial_price_free)
                : inAppBillingItem.getPrice());
    }

    private void correctCrown(final boolean isKing) {
        // A height of 0 means the title has not been laid out yet, so the crown cannot be sized. A
        // non-king item in that state is left unchanged.
        if(titleText.getHeight() > 0) {
            if(isKing) {
                Drawable crown = ContextCompat.getDrawable(getContext(), R.drawable.crown);
                // Square bounds matching the title's measured height: a 48 px title gets a 48x48
                // crown at its end side.
                crown.setBounds(0, 0, titleText.getMeasuredHeight(), titleText.getMeasuredHeight());
                titleText.setCompoundDrawablesRelative(null, null, crown, null);
            } else {
                // Hides the separate crown image and clears any crown left on the title from an
                // earlier bind.
                kingBuyImage.setVisibility(GONE);
                titleText.setCompoundDrawablesRelative(null, null, null, null);
            }
        } else if(isKing){
            // Title not laid out yet: retry once its height is known
            titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener fires only once; correctCrown registers a new
                    // one if the height is still 0.
                    titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    correctCrown(isKing);
                }
            });
        }
    }
}
