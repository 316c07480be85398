/*
 * Fills in the dialog's arguments and views at the right lifecycle steps. During onCreate, the
 * subclass registers itself for view-change notifications and reads the member and mode from the
 * arguments. After the view is created, it looks up the child views, attaches the two click
 * handlers and calls ready(). onDestroyView drops every view reference. The nested builder packs
 * the same argument keys that are read back here, so fragments made through builder() arrive with
 * their fields set.
 */
package com.bratevan.net.ui.fragments;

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

public final class GameOfSympathyMatchDialogFragment_
    extends GameOfSympathyMatchDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes these same key strings, so the constants and the builder must stay in
     * step.
     */
    public final static String MEMBER_USER_ARG = "memberUser";
    public final static String GAME_OF_SYMPATHY_MODE_ARG = "gameOfSympathyMode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only while init_ registers the listener, and the previous
        // one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the fields from the arguments are already set when
        // the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView; the cast is unchecked, so the
     * caller's type must match the view.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class gives no view, the dialog's own layout is inflated without attaching
        // it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_game_of_sympathy_match, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets destroyed views be collected; onViewChanged assigns them again when
        // a new view is created.
        contentView_ = null;
        currentAvatarView = null;
        myAvatarView = null;
        pulseHeartImage = null;
        space = null;
        iconButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier runs onViewChanged after the base onViewCreated, so views are looked up
        // only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the id is absent; the listeners are guarded, but ready() uses
        // the views without checks, so the layout must contain them.
        currentAvatarView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.current_avatar_view));
        myAvatarView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.my_avatar_view));
        pulseHeartImage = ((ImageView) hasViews.internalFindViewById(R.id.pulse_heart_image));
        space = ((Space) hasViews.internalFindViewById(R.id.space));
        iconButton = ((IconButton) hasViews.internalFindViewById(R.id.continue_button));
        View view_send_message_button = hasViews.internalFindViewById(R.id.send_message_button);
        if (iconButton!= null) {
            iconButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GameOfSympathyMatchDialogFragment_.this.continueGame();
                }
            });
        }
        if (view_send_message_button!= null) {
            view_send_message_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GameOfSympathyMatchDialogFragment_.this.sendMessage();
                }
            });
        }
        // ready() comes last, after every view field and click handler is in place.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Missing keys leave gameOfSympathyMode false and memberUser null.
            if (args_ .containsKey(GAME_OF_SYMPATHY_MODE_ARG)) {
                gameOfSympathyMode = args_ .getBoolean(GAME_OF_SYMPATHY_MODE_ARG);
            }
            if (args_ .containsKey(MEMBER_USER_ARG)) {
                // Parcels.unwrap reverses the Parcels.wrap done in the builder.
                memberUser = Parcels.unwrap(args_ .getParcelable(MEMBER_USER_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, GameOfSympathyMatchDialogFragment>
    {


        @Override
        public GameOfSympathyMatchDialogFragment build() {
            // Building the generated subclass ensures the argument injection and view binding
            // above run.
            GameOfSympathyMatchDialogFragment_ fragment_ = new GameOfSympathyMatchDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes into the shared argument bundle and returns the builder for chaining.
         */
        public FragmentBuilder_ memberUser(User memberUser) {
            args.putParcelable("memberUser", Parcels.wrap(memberUser));
            return this;
        }

        public FragmentBuilder_ gameOfSympathyMode(boolean gameOfSympathyMode) {
            args.putBoolean("gameOfSympathyMode", gameOfSympathyMode);
            return this;
        }

    }

}
