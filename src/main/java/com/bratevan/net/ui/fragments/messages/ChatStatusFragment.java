/*
 * Shows a chat status screen with a logo, a title, a description and up to two buttons, all filled
 * from a ChatStatusModel passed as a fragment argument. ready() does all the binding once the
 * views exist. close() and func() only relay taps to a host-supplied OnClickButtons callback and
 * do nothing while none is set.
 */
package com.bratevan.net.ui.fragments.messages;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.ChatStatusModel;
import com.bratevan.net.mvp.presenters.ChatStatusPresenter;
import com.bratevan.net.mvp.views.ChatStatusView;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_chat_status)
public class ChatStatusFragment extends MvpAppCompatFragment implements ChatStatusView {

    private static final String LOG_TAG = ChatStatusFragment.class.getSimpleName();

    @InjectPresenter
    ChatStatusPresenter chatStatusPresenter;

    @FragmentArg
    ChatStatusModel chatStatusModel;

    @ViewById(R.id.status_logo_image)
    ImageView statusLogoImage;

    @ViewById(R.id.title_text)
    TextView titleText;

    @ViewById(R.id.message_text)
    TextView messageText;

    @ViewById(R.id.func_button)
    IconButton funcButton;

    @ViewById(R.id.close_button)
    AppCompatButton closeButton;

    private OnClickButtons onClickButtons;

    /**
     * Without a model the layout is left as inflated. The function button appears only with a
     * non-empty label: an empty label hides it with GONE, while "Retry" with drawable id 0 sets
     * the text and icon id 0 and skips the drawable lookup. The close button keeps its layout text
     * unless a non-empty label is given.
     */
    @AfterViews
    void ready() {
        if (chatStatusModel == null) {
            return;
        }
        statusLogoImage.setImageResource(chatStatusModel.getStatusLogoDrawableId());
        titleText.setText(chatStatusModel.getTitle());
        messageText.setText(chatStatusModel.getMessagePermissionModel().getChatStatusDescription());
        if (chatStatusModel.getFuncButtonLabel() != null && !chatStatusModel.getFuncButtonLabel().isEmpty()) {
            funcButton.setText(chatStatusModel.getFuncButtonLabel());
            // The icon is set by resource id first. When the id is non-zero, the drawable is also
            // loaded through ContextCompat and set, so a zero id never reaches getDrawable.
            funcButton.setIcon(chatStatusModel.getFuncButtonDrawableId());
            if (chatStatusModel.getFuncButtonDrawableId() != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), chatStatusModel.getFuncButtonDrawableId());
                funcButton.setIcon(drawable);
            }
        } else {
            funcButton.setVisibility(View.GONE);
        }
        if (chatStatusModel.getCloseButtonLabel() != null && !chatStatusModel.getCloseButtonLabel().isEmpty()) {
            closeButton.setText(chatStatusModel.getCloseButtonLabel());
        }
    }

    @Click(R.id.close_button)
    void close() {
        // The null check lets a tap arrive before setOnClickButtons without failing, and the same
        // applies to func().
        if (onClickButtons != null) {
            onClickButtons.onCloseClick();
        }
    }

    @Click(R.id.func_button)
    void func() {
        if (onClickButtons != null) {
            onClickButtons.onFuncClick();
        }
    }

    /**
     * This may be called before or after the view exists, since the callback is only read when a
     * button is clicked.
     */
    public void setOnClickButtons(OnClickButtons onClickButtons) {
        this.onClickButtons = onClickButtons;
    }

    /**
     * Callback for the two buttons, which leaves the host to decide what closing and the function
     * button do.
     */
    public interface OnClickButtons {
        void onCloseClick();
        void onFuncClick();
    }

}
