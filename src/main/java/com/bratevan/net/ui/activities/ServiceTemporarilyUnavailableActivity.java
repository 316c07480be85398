package com.bratevan.net.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.ServiceUnavailablePresenter;
import com.bratevan.net.mvp.views.ServiceUnavailableView;

/**
 * Shown when the server says the service is temporarily unavailable or cannot be reached. The
 * subclass fills the extras and views and calls ready(); its button calls backToApp().
 */
public class ServiceTemporarilyUnavailableActivity extends MvpAppCompatActivity implements ServiceUnavailableView {

    TextView titleTextView;
    TextView messageTextView;

    String titleText;
    String messageText;

    @InjectPresenter
    ServiceUnavailablePresenter serviceUnavailablePresenter;

    /**
     * A network error comes without a title, so the title line is hidden then. Without a message
     * the general "temporarily unavailable" text is shown.
     */
    void ready() {
        if (titleText == null || titleText.isEmpty()) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(titleText);
        }
        messageTextView.setText(messageText == null || messageText.isEmpty()
                ? getString(R.string.service_temporarily_unavailable) : messageText);
    }

    /**
     * Opens the screen with texts from resources; a title of 0 leaves the title line out. For
     * callers that have resource ids rather than texts.
     */
    public static void start(Context context, int titleResId, int messageResId, int flags) {
        ServiceTemporarilyUnavailableActivity_.IntentBuilder_ builder =
                ServiceTemporarilyUnavailableActivity_.intent(context).flags(flags);
        if (titleResId != 0) {
            builder.titleText(context.getString(titleResId));
        }
        builder.messageText(context.getString(messageResId)).start();
    }

    void backToApp() {
        serviceUnavailablePresenter.backToApp();
    }

    @Override
    public void onBackToApp() {
        finish();
    }
}
