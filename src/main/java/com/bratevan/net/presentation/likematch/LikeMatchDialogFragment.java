/*
 * Full-screen dialog shown on a like match: it blurs the host activity behind a translucent
 * background and shows two avatars with a pulsing heart, plus continue and send-message buttons.
 * Button clicks go to the presenter, which calls back onContinueGame or onSendMessage through the
 * view state; those callbacks either dismiss the dialog or open the chat. While the dialog is
 * started, it asks the presenter to switch off inner notifications. A subclass fills in the
 * arguments and views before ready() runs.
 */
package com.bratevan.net.presentation.likematch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.likematch.LikeMatchInteractor;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.chat.ChatActivity;
import com.bratevan.net.presentation.chat.ChatActivity_;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.ui.drawables.PulseHeartDrawable;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.ui.views.IconButton;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

public class LikeMatchDialogFragment extends MvpAppCompatDialogFragment implements LikeMatchView {

    @InjectPresenter
    LikeMatchPresenter likeMatchPresenter;

    User memberUser;

    boolean gameOfSympathyMode;

    @Inject
    LikeMatchInteractor likeMatchInteractor;

    AvatarSwitcherView currentAvatarView;

    AvatarSwitcherView myAvatarView;

    ImageView pulseHeartImage;

    Space space;

    IconButton iconButton;

    private ViewGroup rootViewGroup;
    private DialogInterface.OnDismissListener onDismissListener;

    @ProvidePresenter
    LikeMatchPresenter provideLikeMatchPresenter() {
        // This must run before the constructor on the next line, because injection sets
        // likeMatchInteractor, which the presenter keeps.
        BrateVanApplication_.getComponentsManager().getLikeMatchComponent().inject(this);
        return new LikeMatchPresenter(likeMatchInteractor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Blurs the whole activity decor view rather than the dialog, so the screen behind shows
        // through the translucent dialog background; onDismiss removes the blur from this same
        // rootViewGroup.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_black_background_alpha_5)));
            rootViewGroup = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
            Blurry.with(getContext()).radius(10).sampling(5).animate(100).onto(rootViewGroup);
        }

        setCancelable(true);

        // The parent's result may be null; the subclass inflates the match layout in that case.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Disabled here and re-enabled in onStop, so inner notifications stay off only while the
        // dialog is started.
        likeMatchPresenter.disabledInnerNotification();

        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Makes the dialog window fill the screen in both directions.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        likeMatchPresenter.enabledInnerNotification();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Blurry.delete(rootViewGroup);

        // The listener is optional, since setOnDismissListener may never be called.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Runs once the views are bound. In game-of-sympathy mode the continue button gets a next icon
     * and continue-game text; otherwise the layout's defaults stay.
     */
    void ready() {
        if (gameOfSympathyMode) {
            iconButton.setIcon(R.mipmap.ic_next);
            iconButton.setText(R.string.game_of_sympathy_match_continue_game);
        }

        currentAvatarView.init(memberUser.getMainPhoto(), memberUser.isMale());
        myAvatarView.init(userCommand.getMainPhoto(), userCommand.isMale());

        PulseHeartDrawable drawable = new PulseHeartDrawable(getContext());
        // The drawable animates itself, so it needs the image view as its callback to get redraws.
        drawable.setCallback(pulseHeartImage);
        drawable.start();
        pulseHeartImage.setImageDrawable(drawable);

        // Posted so it runs after layout, when the heart image has a real width. For example, a
        // 200 px heart gives a 140 px space.
        pulseHeartImage.post(() -> {
            int width = (int) (pulseHeartImage.getWidth() * 0.7f);
            space.getLayoutParams().width = width;
            space.requestLayout();
        });
    }

    void continueGame() {
        likeMatchPresenter.continueGame();
    }

    void sendMessage() {
        likeMatchPresenter.sendMessage();
    }

    @Override
    public void onContinueGame() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onSendMessage() {
        // When the host is already a chat screen, the dialog just closes; elsewhere it starts the
        // chat with the matched user and leaves the dialog open.
        if (getActivity() instanceof ChatActivity) {
            dismissAllowingStateLoss();
            return;
        }
        ChatActivity_
                .intent(this)
                .contactUser(memberUser)
                .start();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
