/*
 * Supplies the wiring for ChatRestrictionsFragment. It reads the model from the fragment arguments
 * in onCreate, inflates the chat status layout, looks up the views once they exist and attaches
 * their clicks. OnViewChangedNotifier links these steps: init_ registers this fragment with its
 * own notifier, and onViewCreated fires that notifier, which runs onViewChanged and then ready.
 * Instances are made through FragmentBuilder_, which stores the model as a Parcels-wrapped
 * argument.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ChatRestrictionsFragment_
        extends ChatRestrictionsFragment
        implements HasViews, OnViewChangedListener {

    public final static String CHAT_RESTRICTIONS_UI_ARG = "chatRestrictionsUi";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ runs, so
        // registerOnViewChangedListener attaches the fragment to it; the previous notifier is
        // restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, when no content view is held.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        // Inflates fragment_chat_status only when the superclass returns no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_chat_status, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view references once the view is destroyed stops them from outliving it;
        // onViewChanged sets them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        statusLogoImage = null;
        titleText = null;
        messageText = null;
        actionButton = null;
        closeButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment after the superclass has handled view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks that id; click listeners are attached only to
        // the buttons that were found.
        statusLogoImage = hasViews.internalFindViewById(R.id.status_logo_image);
        titleText = hasViews.internalFindViewById(R.id.title_text);
        messageText = hasViews.internalFindViewById(R.id.message_text);
        actionButton = hasViews.internalFindViewById(R.id.func_button);
        closeButton = hasViews.internalFindViewById(R.id.close_button);

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    action();
                }
            });
        }

        // ready runs last, after every view field has been assigned.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no model key, chatRestrictionsUi keeps its current value.
        if (args != null && args.containsKey(CHAT_RESTRICTIONS_UI_ARG)) {
            chatRestrictionsUi = Parcels.unwrap(args.getParcelable(CHAT_RESTRICTIONS_UI_ARG));
        }
    }

    /**
     * Puts the model into the arguments bundle and returns a ChatRestrictionsFragment_ that
     * carries those arguments, which the framework restores when it re-creates the fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ChatRestrictionsFragment> {

        @Override
        public ChatRestrictionsFragment build() {
            ChatRestrictionsFragment_ fragment_ = new ChatRestrictionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ chatRestrictionsUi(ChatCommonRestrictionsUi chatRestrictionsUi) {
            args.putParcelable(CHAT_RESTRICTIONS_UI_ARG, Parcels.wrap(chatRestrictionsUi));
            return this;
        }
    }
}
