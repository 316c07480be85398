/*
 * Shows the match dialog: the member's avatar, the current user's avatar and a pulsing heart, over
 * a blurred copy of the host activity's window. Button clicks go to the presenter, which calls
 * back onContinueGame or onSendMessage to close the dialog or open a chat. The generated subclass
 * fills the package-private fields from arguments and the layout, then calls ready(). The blur is
 * added in onCreateView and removed in onDismiss.
 */
package com.bratevan.net.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.GameOfSympathyMatchPresenter;
import com.bratevan.net.mvp.views.GameOfSympathyMatchView;
import com.bratevan.net.presentation.chat.ChatActivity;
import com.bratevan.net.presentation.chat.ChatActivity_;
import com.bratevan.net.ui.drawables.PulseHeartDrawable;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.ui.views.IconButton;

import jp.wasabeef.blurry.Blurry;

public class GameOfSympathyMatchDialogFragment extends MvpAppCompatDialogFragment implements GameOfSympathyMatchView {

    private static final String LOG_TAG = GameOfSympathyMatchDialogFragment.class.getSimpleName();

    private ViewGroup rootViewGroup;
    private DialogInterface.OnDismissListener onDismissListener;

    @InjectPresenter
    GameOfSympathyMatchPresenter gameOfSympathyMatchPresenter;

    /**
     * memberUser and gameOfSympathyMode come from fragment arguments; if an argument is absent the
     * field keeps its default value.
     */
    User memberUser;

    boolean gameOfSympathyMode;

    AvatarSwitcherView currentAvatarView;

    AvatarSwitcherView myAvatarView;

    ImageView pulseHeartImage;

    Space space;

    IconButton iconButton;

    /**
     * Runs only after the views are looked up; in game mode the continue button is relabelled and
     * given the next icon.
     */
    void ready() {

        if (gameOfSympathyMode) {
            iconButton.setIcon(R.mipmap.ic_next);
            iconButton.setText(R.string.game_of_sympathy_match_continue_game);
        }

        currentAvatarView.init(memberUser.getMainPhoto(), memberUser.isMale());
        myAvatarView.init(userCommand.getMainPhoto(), userCommand.isMale());

        PulseHeartDrawable pulseHeartDrawable = new PulseHeartDrawable(getContext());
        // The callback lets the animation's invalidations redraw the ImageView.
        pulseHeartDrawable.setCallback(pulseHeartImage);
        pulseHeartDrawable.start();
        pulseHeartImage.setImageDrawable(pulseHeartDrawable);

        // Posting waits until layout, when the heart's width is known; for example, a 200px heart
        // gives the space a width of 140px.
        pulseHeartImage.post(() -> {
            space.getLayoutParams().width = (int) (pulseHeartImage.getWidth() * 0.7f);
        });

    }

    void continueGame() {
        gameOfSympathyMatchPresenter.continueGame();
    }

    void sendMessage() {
        gameOfSympathyMatchPresenter.sendMessage();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getDialog().getWindow() != null) {

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_black_background_alpha_5)));
            // The blur covers the activity's whole decor view behind the dialog, and rootViewGroup
            // is kept so onDismiss can remove it.
            rootViewGroup = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();

            Blurry.with(getContext())
                    .radius(10)
                    .sampling(5)
                    .animate(100)
                    .onto(rootViewGroup);

        }

        setCancelable(true);

        // The base result is returned unchanged; the generated subclass inflates the layout when
        // this is null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The layout is applied in onStart, once the dialog window exists, so the dimmed
            // background fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This removes the blur that onCreateView added to the same root view.
        Blurry.delete(rootViewGroup);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void onContinueGame() {
        // dismissAllowingStateLoss still works after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSendMessage() {

        // Inside a chat activity the dialog just closes; elsewhere a chat with the member is
        // started and this branch does not dismiss the dialog.
        if (getActivity() instanceof ChatActivity) {
            dismissAllowingStateLoss();
        } else {
            ChatActivity_.intent(this)
                    .contactUser(memberUser)
                    .start();
        }

    }

    /**
     * The listener is called on dismiss, after the blur is removed.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}
