package com.bratevan.net.ui.fragments.inappbilling;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.utils.helpers.TextHelper;

/**
 * How to pay by bank transfer or in cash: the payment method's title in the header and the
 * server's details (HTML, with clickable links). Views and arguments are bound by
 * BankDetailsDialogFragment_.
 */
public class BankDetailsDialogFragment extends DialogFragment {

    String title;
    String bankDetailsHtmlText;

    HeaderDialogView headerDialogView;
    TextView bankDetailsTextView;

    void ready() {
        headerDialogView.setTitle(title);
        headerDialogView.setVisibleBackButton(false);
        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickBack() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onClickClose() {
                dismissAllowingStateLoss();
            }
        });
        bankDetailsTextView.setText(TextHelper.toHtml(bankDetailsHtmlText == null ? "" : bankDetailsHtmlText));
        bankDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
