/*
 * Extends the dialog fragment with argument handling, view binding and a builder. onCreate reads
 * contactMemberId from the arguments and registers this fragment for view-change events.
 * onCreateView inflates the layout and onViewCreated fires the notifier. onViewChanged then looks
 * up the header, the switcher and both buttons, wires their clicks and finally calls ready.
 * onDestroyView drops every view reference.
 */
package com.bratevan.net.presentation.chat.readyphrases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReadyPhrasesDialogFragment_
        extends ReadyPhrasesDialogFragment
        implements HasViews, OnViewChangedListener {

    public static final String CONTACT_MEMBER_ID_ARG = "contactMemberId";

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that registerOnViewChangedListener inside init_ attaches
        // to this fragment's own notifier, and the previous one is restored afterwards. init_ runs
        // before super.onCreate, so contactMemberId is set before the parent class starts.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The content view is null before onCreateView and after onDestroyView, so lookups at
        // those times find nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used if it returns one. Otherwise the ready phrases layout is
        // inflated with attachToRoot false, because the fragment framework attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_ready_phrases, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps no destroyed views alive, and onViewChanged sets them again when a
        // new view is created.
        contentView_ = null;
        headerDialogView = null;
        phraseTextSwitcher = null;
        nextPhraseButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the view exists, so internalFindViewById can find the child
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerDialogView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
        phraseTextSwitcher = (EmojiTextSwitcher) hasViews.internalFindViewById(R.id.bubble_out_view);
        nextPhraseButton = (IconButton) hasViews.internalFindViewById(R.id.update_phrase_button);
        {
            // The send button has no field, and its click is wired only if the layout contains it.
            View view = hasViews.internalFindViewById(R.id.send_phrase_button);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReadyPhrasesDialogFragment_.this.sendPhraseButtonAction();
                    }
                });
            }
        }
        if (nextPhraseButton != null) {
            nextPhraseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReadyPhrasesDialogFragment_.this.updatePhraseButtonAction();
                }
            });
        }
        // Called last, so headerDialogView and phraseTextSwitcher are already bound when ready
        // uses them.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without this key, contactMemberId keeps its current value, which is 0 for a new
            // fragment.
            if (args_.containsKey(CONTACT_MEMBER_ID_ARG)) {
                contactMemberId = args_.getInt(CONTACT_MEMBER_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReadyPhrasesDialogFragment> {

        @Override
        public ReadyPhrasesDialogFragment build() {
            ReadyPhrasesDialogFragment_ fragment_ = new ReadyPhrasesDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().contactMemberId(42).build() returns a ReadyPhrasesDialogFragment_
         * whose arguments hold 42 under "contactMemberId", and onCreate reads it back.
         */
        public FragmentBuilder_ contactMemberId(int contactMemberId) {
            args.putInt(CONTACT_MEMBER_ID_ARG, contactMemberId);
            return this;
        }

    }
}
