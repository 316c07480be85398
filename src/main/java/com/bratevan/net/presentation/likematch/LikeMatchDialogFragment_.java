/*
 * Subclass that supplies the dialog's arguments, layout and views. A builder stores the matched
 * user, wrapped with Parceler, and the mode flag in the fragment arguments; onCreate copies them
 * back into fields and registers the fragment for view notifications. After the view is created,
 * onViewChanged looks up the views, attaches click handlers and calls ready(). onDestroyView
 * clears those view references.
 */
package com.bratevan.net.presentation.likematch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.legacy.widget.Space;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class LikeMatchDialogFragment_ extends LikeMatchDialogFragment implements HasViews, OnViewChangedListener {

    public static final String GAME_OF_SYMPATHY_MODE_ARG = "gameOfSympathyMode";
    public static final String MEMBER_USER_ARG = "memberUser";

    private View contentView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current only around init_, so the registration
        // inside init_ goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when contentView is unset.
        return (contentView == null)? null : (T) contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the match layout when the parent class returns no view; the container only
        // supplies layout params and is not attached to.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_dialog_game_of_sympathy_match, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds no views between onDestroyView and the
        // next onCreateView; onViewChanged sets them again.
        contentView = null;
        currentAvatarView = null;
        myAvatarView = null;
        pulseHeartImage = null;
        space = null;
        iconButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and then calls ready().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LikeMatchDialogFragment_.FragmentBuilder_ builder() {
        return new LikeMatchDialogFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the id is absent from the layout; click handlers are set only
        // on buttons that are found, and ready() is called either way.
        currentAvatarView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.current_avatar_view));
        myAvatarView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.my_avatar_view));
        pulseHeartImage = ((ImageView) hasViews.internalFindViewById(R.id.pulse_heart_image));
        space = ((Space) hasViews.internalFindViewById(R.id.space));
        iconButton = ((IconButton) hasViews.internalFindViewById(R.id.continue_button));
        View viewById = hasViews.internalFindViewById(R.id.send_message_button);
        if (iconButton != null) {
            iconButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMatchDialogFragment_.this.continueGame();
                }
            });
        }
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LikeMatchDialogFragment_.this.sendMessage();
                }
            });
        }
        ready();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LikeMatchDialogFragment_.FragmentBuilder_, LikeMatchDialogFragment> {

        @Override
        public LikeMatchDialogFragment build() {
            LikeMatchDialogFragment_ fragment_ = new LikeMatchDialogFragment_();
            // args comes from the base builder; values set by the methods below land in it before
            // build attaches it to the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public LikeMatchDialogFragment_.FragmentBuilder_ memberUser(User memberUser) {
            // The key string matches MEMBER_USER_ARG and the lookup in injectFragmentArguments_.
            args.putParcelable("memberUser", Parcels.wrap(memberUser));
            return this;
        }

        public LikeMatchDialogFragment_.FragmentBuilder_ gameOfSympathyMode(boolean gameOfSympathyMode) {
            args.putBoolean("gameOfSympathyMode", gameOfSympathyMode);
            return this;
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys leave the fields at their defaults, so memberUser stays null and
            // gameOfSympathyMode stays false.
            if (args.containsKey("memberUser")) {
                memberUser = Parcels.unwrap(args.getParcelable("memberUser"));
            }
            if (args.containsKey("gameOfSympathyMode")) {
                gameOfSympathyMode = args.getBoolean("gameOfSympathyMode");
            }
        }
    }

}
