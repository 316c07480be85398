/*
 * Displays one request-history entry as three text blocks: the request body, the response headers
 * and the response body. The response body stays hidden until its SHOW button is tapped. A long
 * press on any of the three blocks copies its text to the clipboard, with a short vibration and a
 * toast. The view takes part in a Moxy MVP tree: only the three-argument constructor stores a
 * parent delegate and child id and calls onCreate on its own MvpDelegate. clear resets the texts
 * and the reveal state so the view can be reused.
 */
package com.bratevan.net.ui.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.presenters.RequestHistoryFullDescriptionPresenter;
import com.bratevan.net.ui.views.settings.ButtonSettingsView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_request_history_full_description)
public class RequestHistoryFullDescriptionView extends RelativeLayout {

    private static final String LOG_TAG = RequestHistoryFullDescriptionView.class.getSimpleName();

    @InjectPresenter RequestHistoryFullDescriptionPresenter requestHistoryFullDescriptionPresenter;

    @ViewById TextView requestBodyTextView;
    @ViewById TextView responseHeaderTextView;
    @ViewById TextView responseBodyTextView;
    @ViewById ButtonSettingsView buttonSettingsView;

    private MvpDelegate<?> mParentDelegate;
    private MvpDelegate<RequestHistoryFullDescriptionView> mMvpDelegate;
    /**
     * The child id passed together with the parent delegate. It must be stored before
     * getMvpDelegate first runs, because that call links the delegate to the parent using this
     * value.
     */
    private String mChildId;

    public RequestHistoryFullDescriptionView(Context context, MvpDelegate<?> parentDelegate, String childId) {
        super(context);
        mParentDelegate = parentDelegate;
        mChildId = childId;
        // Both fields above are assigned first, because getMvpDelegate reads them when it creates
        // the delegate.
        getMvpDelegate().onCreate();
    }

    public RequestHistoryFullDescriptionView(Context context) {
        super(context);
    }

    public RequestHistoryFullDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestHistoryFullDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RequestHistoryFullDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    void ready() {

        // Runs after the child views are bound, and labels the button that reveals the response
        // body.
        buttonSettingsView.setTitle("SHOW");
    }

    @LongClick({R.id.request_body_text_view, R.id.response_header_text_view, R.id.response_body_text_view})
    void copyToClipboard(TextView textView) {
        // The clip label is fixed. The copied content is the long-pressed view's current text,
        // converted to a plain String.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("request_history", textView.getText().toString());

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A 50 ms pulse confirms the long press before the clip is stored.
        vibrator.vibrate(50);

        clipboard.setPrimaryClip(clip);

        Toast.makeText(getContext(), R.string.setting_developer_rest_text_in_clipboard, Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.show_body_button_settings_view)
    void showResponseBody(View view) {
        // The reveal works one way: the clicked button hides itself, and only clear makes it
        // visible again.
        responseBodyTextView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    public void clear () {
        // Empties all three texts and returns to the collapsed state: body hidden and the reveal
        // button shown, which undoes showResponseBody.
        requestBodyTextView.setText(null);
        responseHeaderTextView.setText(null);

        responseBodyTextView.setText(null);
        responseBodyTextView.setVisibility(View.GONE);
        buttonSettingsView.setVisibility(View.VISIBLE);
    }

    //region MvpDelegate
    public MvpDelegate getMvpDelegate() {
        // The delegate is created lazily on the first call. setParentDelegate gets whatever parent
        // and id are stored at that moment, and both are null for views created without the
        // three-argument constructor.
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
            mMvpDelegate.setParentDelegate(mParentDelegate, mChildId);
        }

        return mMvpDelegate;
    }
    //endregion
}
