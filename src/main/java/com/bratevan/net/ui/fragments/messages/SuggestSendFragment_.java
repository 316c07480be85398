/*
 * Extends SuggestSendFragment with the wiring it relies on. It reads fragment arguments into the
 * fields, inflates fragment_suggest_send, finds the views, attaches click listeners and then calls
 * ready. onCreate injects the arguments and onViewCreated triggers onViewChanged, so by the time
 * ready runs both the arguments and the views are in place. FragmentBuilder_ creates the fragment
 * with those arguments, and onDestroyView drops the view references so the fragment no longer
 * holds them.
 */
package com.bratevan.net.ui.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SuggestSendFragment_
    extends SuggestSendFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them.
     */
    public final static String SUGGESTED_MESSAGE_ARG = "suggestedMessage";
    public final static String READY_PHRASE_ARG = "readyPhrase";
    public final static String RECIPIENT_ID_ARG = "recipientId";
    public final static String MESSAGE_ARG = "message";
    /**
     * Root view of the current layout. It is null before onCreateView and after onDestroyView,
     * which makes internalFindViewById return null at those times.
     */
    private View contentView_;
    /**
     * Per-instance notifier through which onViewCreated reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SuggestSendFragment_.FragmentBuilder_ builder() {
        return new SuggestSendFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is the current one only while init_ and the base onCreate run,
        // so the listener registered in init_ lands on it. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatched id and type pair
        // fails where the result is assigned.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins; the layout is inflated only when the base returns null.
        // Passing false leaves attaching the view to container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_suggest_send, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        messageText = null;
        bubbleText = null;
        updateSuggestButton = null;
        sendSuggestButton = null;
        buyAbonementButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base has handled the view, so onViewChanged sees the created layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. ready assumes all of these fields
        // are present.
        messageText = ((TextView) hasViews.internalFindViewById(R.id.message_text));
        bubbleText = ((EmojiTextSwitcher) hasViews.internalFindViewById(R.id.bubble_out_view));
        updateSuggestButton = ((IconButton) hasViews.internalFindViewById(R.id.update_phrase_button));
        sendSuggestButton = ((IconButton) hasViews.internalFindViewById(R.id.send_phrase_button));
        buyAbonementButton = ((IconButton) hasViews.internalFindViewById(R.id.buy_abonement_button));
        {
            View view = hasViews.internalFindViewById(R.id.update_phrase_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SuggestSendFragment_.this.updatePhrase();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.send_phrase_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The tapped view is passed on so sendSuggestMessage can remove its own
                        // listener.
                        SuggestSendFragment_.this.sendSuggestMessage(((IconButton) view));
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.buy_abonement_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SuggestSendFragment_.this.buyAbonement();
                    }

                }
                );
            }
        }
        // Called last, after every field and listener is set.
        ready();
    }

    /**
     * A key absent from the bundle leaves its field untouched: recipientId stays 0 and the object
     * fields keep their current values.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(MESSAGE_ARG)) {
                message = args_.getString(MESSAGE_ARG);
            }
            if (args_.containsKey(SUGGESTED_MESSAGE_ARG)) {
                // Objects were stored as Parceler wrappers, so they are unwrapped here back to
                // their model types.
                suggestedMessage = ((SuggestedMessage) Parcels.unwrap(args_.getParcelable(SUGGESTED_MESSAGE_ARG)));
            }
            if (args_.containsKey(READY_PHRASE_ARG)) {
                readyPhrase = ((ReadyPhrase) Parcels.unwrap(args_.getParcelable(READY_PHRASE_ARG)));
            }
            if (args_.containsKey(RECIPIENT_ID_ARG)) {
                recipientId = args_.getInt(RECIPIENT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SuggestSendFragment_.FragmentBuilder_, SuggestSendFragment>
    {


        @Override
        public SuggestSendFragment build() {
            SuggestSendFragment_ fragment_ = new SuggestSendFragment_();
            // args holds whatever the chained setters below put into it.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SuggestSendFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }

        public SuggestSendFragment_.FragmentBuilder_ suggestedMessage(SuggestedMessage suggestedMessage) {
            // Objects go in through Parcels.wrap, matching the unwrap in injectFragmentArguments_.
            args.putParcelable(SUGGESTED_MESSAGE_ARG, Parcels.wrap(suggestedMessage));
            return this;
        }

        public SuggestSendFragment_.FragmentBuilder_ readyPhrase(ReadyPhrase readyPhrase) {
            args.putParcelable(READY_PHRASE_ARG, Parcels.wrap(readyPhrase));
            return this;
        }

        public SuggestSendFragment_.FragmentBuilder_ recipientId(int recipientId) {
            args.putInt(RECIPIENT_ID_ARG, recipientId);
            return this;
        }

    }

}
