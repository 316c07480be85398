/*
 * Confirms the sending of one gift. It shows the recipient's avatars and text, the gift image, its
 * price, the user's cash balance and a private-gift checkbox, and a single button that either
 * sends the gift or asks for a top-up. Callers bind the recipient data and a listener, then pass a
 * GiftSend, which fills in the prices and the balance and picks the button mode; refresh rereads
 * the balance later. The checkbox picks which of the two prices is shown and compared with the
 * balance, and actionMode decides which listener method the button calls.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.common.AvatarSwitcherView;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class SendGiftConfirmView extends RelativeLayout {

    private GiftSend gift;
    // 1: the button sends the gift, 0: the button tops up the balance
    private int actionMode = 1;
    /**
     * Holds the last balance written by setValueCashText; it is compared against the chosen price
     * to decide the button mode.
     */
    private int cashBalance;
    // [0] regular price, [1] private price
    private int[] prices;

    AvatarSwitcherView avatarSwitcher;

    AppCompatImageView giftImage;

    TextView whomText;

    TextView infoPrivateText;

    TextView valuePriceText;

    TextView pricePrivateText;

    TextView valueCashText;

    AppCompatCheckBox privateCheckbox;

    IconButton sendGiftButton;

    UserCommand userCommand;

    private OnSendGift listener;

    public SendGiftConfirmView(Context context) {
        super(context);

    }

    void setupCheckListener() {
        // onCheckedChanged reads prices, so setGiftSend must run before the user can toggle the
        // checkbox.
        privateCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
    }

    void togglePrivateCheckbox() {
        privateCheckbox.toggle();
    }

    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Example: with balance 50, regular price 30 and private price 60, ticking the box shows
        // 60 and switches the button to top-up; unticking it shows 30 and switches it back to
        // send.
        if (checked) {
            valuePriceText.setText(String.valueOf(prices[1]));
            updateButton(cashBalance < (prices[1]));
        } else {
            valuePriceText.setText(String.valueOf(prices[0]));
            updateButton(cashBalance < (prices[0]));
        }
    }

    void onSendClick() {
        if (listener == null) {
            return;
        }
        // isPrivate is sent as 1 or 0 from the checkbox state, and gift must already have been set
        // by setGiftSend.
        if (actionMode == 1) {
            listener.onSend(gift.getId(), privateCheckbox.isChecked() ? 1 : 0);
        } else {
            listener.onTopUp();
        }
    }

    public void bind(Data data, OnSendGift onSendGift) {
        // isMale is a Boolean, so a null value throws here when it is unboxed.
        infoPrivateText.setText(data.isMale ? R.string.private_gift_info_m : R.string.private_gift_info_f);
        avatarSwitcher.setAvatars(data.photos, null, data.isMale);
        setAdviseText(data.whom, data.isMale);
        listener = onSendGift;

    }

    public static class Data {
        String whom;
        Boolean isMale;
        List photos;

        public Data(String whom, Boolean isMale, List photos) {
            this.whom = whom;
            this.isMale = isMale;
            this.photos = photos;
        }
    }

    public void updateButton(boolean isNoCash) {

        // Text and icon change only when the mode actually flips, so repeated calls that give the
        // same result do nothing.
        if (isNoCash && actionMode == 1) {
            actionMode = 0;
            sendGiftButton.setText(getContext().getString(R.string.top_up_balance));
            sendGiftButton.setIcon(R.mipmap.ic_coins_white);

        } else if (!isNoCash && actionMode == 0) {
            actionMode = 1;
            sendGiftButton.setText(getContext().getString(R.string.send_gift_title));
            sendGiftButton.setIcon(R.mipmap.ic_gift);

        }
    }

    public void setAdviseText(String whom, boolean isMale) {
        // Joins the gendered advice text and the recipient name through a format string, then
        // parses the result as HTML. From N on it uses the overload that takes a flag, and the
        // older single-argument call before that.
        String str = String.format(getContext().getString(R.string.join_string_bold_string), getContext().getString(isMale ? R.string.confirm_advise_gift_him : R.string.confirm_advise_gift_her), whom);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            whomText.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            whomText.setText(Html.fromHtml(str));
        }


    }

    public static interface OnSendGift {
        void onSend(int gift_id, int isPrivate);

        void onTopUp();
    }

    public void refresh() {
        // setValueCashText also stores the balance in cashBalance, so the comparisons below use
        // the fresh value. The prices check skips the button update when no gift has been set yet.
        setValueCashText(userCommand.getBalance());
        if (prices != null && prices.length >= 2) {
            if (privateCheckbox.isChecked())
                updateButton(cashBalance < (prices[1]));
            else {
                updateButton(cashBalance < (prices[0]));
            }
        }

    }


    public void setGiftImage(String iconUrl) {
        ImageViewExtKt.loadImage(giftImage, iconUrl);

    }

    public void setGiftSend(GiftSend giftSend) {
        // Example: with price 10, private price 25 and balance 20, the button stays in send mode,
        // and the labels show 10 and an extra cost of 15.
        prices = new int[2];
        prices[0] = giftSend.getPrice();
        prices[1] = giftSend.getPrivatePrice();
        setValueCashText(cashBalance = userCommand.getBalance());

        // Compares against the regular price whatever state the checkbox is in.
        updateButton(cashBalance < (prices[0]));


        gift = giftSend;

        setGiftImage(giftSend.getIcon());

        setValuePriceText(prices);

    }

    public void setValueCashText(int valueCashSt) {
        this.cashBalance = valueCashSt;
        valueCashText.setText(String.valueOf(valueCashSt));

    }

    public void setValuePriceText(int[] price) {
        this.prices = price;
        // The private label shows the private price minus the regular price, formatted through
        // inc_integer.
        valuePriceText.setText(String.valueOf(price[0]));
        pricePrivateText.setText(
                getContext().getString(R.string.inc_integer, price[1] - price[0])
        );

    }

}
