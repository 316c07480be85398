/*
 * Concrete fragment for the ready-phrase screen. It copies the message, ready phrase and recipient
 * id from its arguments into the base fields, inflates fragment_suggest_send, binds the five views
 * and connects the three buttons to the base click handlers. In onCreate it installs and registers
 * with its own OnViewChangedNotifier; onViewCreated then fires that notifier, so onViewChanged
 * binds everything and calls ready().
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SendSuggestMessageFragment_ extends SendSuggestMessageFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys written by the builder and read by injectFragmentArguments_; the two must
     * match.
     */
    public final static String MESSAGE_ARG = "message";
    public final static String RECIPIENT_ID_ARG = "recipientId";
    public final static String READY_PHRASE_ARG = "readyPhrase";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view between onCreateView and onDestroyView. It is null at other times, which makes
     * internalFindViewById return null.
     */
    private View contentView_;

    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ target this instance's notifier. Restoring the
        // previous notifier afterwards keeps later registrations away from it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the default layout only when the base class returns no view.
            // attachToRoot is false because the fragment manager attaches the returned view.
            contentView_ = inflater.inflate(R.layout.fragment_suggest_send, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // View fields are cleared because the fragment can outlive its view. They are rebound on
        // the next onViewCreated.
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

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SendSuggestMessageFragment_.FragmentBuilder_ builder() {
        return new SendSuggestMessageFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        messageText = ((TextView) hasViews.internalFindViewById(R.id.message_text));
        // A missing id leaves its field null, and the null checks below then skip that listener.
        bubbleText = ((EmojiTextSwitcher) hasViews.internalFindViewById(R.id.bubble_out_view));
        updateSuggestButton = ((IconButton) hasViews.internalFindViewById(R.id.update_phrase_button));
        sendSuggestButton = ((IconButton) hasViews.internalFindViewById(R.id.send_phrase_button));
        buyAbonementButton = ((IconButton) hasViews.internalFindViewById(R.id.buy_abonement_button));
        if (updateSuggestButton!= null) {
            updateSuggestButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SendSuggestMessageFragment_.this.updatePhrase();
                }

            }
            );
        }
        if (sendSuggestButton!= null) {
            sendSuggestButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // The clicked view is passed on cast to IconButton, matching the handler's
                    // parameter.
                    SendSuggestMessageFragment_.this.sendSuggestMessage(((IconButton) view));
                }

            }
            );
        }
        if (buyAbonementButton!= null) {
            buyAbonementButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SendSuggestMessageFragment_.this.buyAbonement();
                }

            }
            );
        }
        // ready() runs only after all five fields are bound and the listeners are set, because it
        // writes to messageText, bubbleText and buyAbonementButton.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is copied only when its key exists. On a fresh instance, an absent
            // recipientId stays 0 and an absent message or readyPhrase stays null.
            if (args_.containsKey(MESSAGE_ARG)) {
                message = args_.getString(MESSAGE_ARG);
            }
            if (args_.containsKey(READY_PHRASE_ARG)) {
                // The phrase travels as a Parceler wrapper, so it is unwrapped back to ReadyPhrase
                // here.
                readyPhrase = ((ReadyPhrase) Parcels.unwrap(args_.getParcelable(READY_PHRASE_ARG)));
            }
            if (args_.containsKey(RECIPIENT_ID_ARG)) {
                recipientId = args_.getInt(RECIPIENT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SendSuggestMessageFragment_.FragmentBuilder_, SendSuggestMessageFragment>
    {


        @Override
        public SendSuggestMessageFragment build() {
            // Returns this subclass typed as the base, so callers get argument injection and view
            // binding.
            SendSuggestMessageFragment_ fragment_ = new SendSuggestMessageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SendSuggestMessageFragment_.FragmentBuilder_ message(String message) {
            // Each setter writes to the shared args bundle and returns the builder for chaining.
            // Calling one twice keeps only the last value.
            args.putString(SendSuggestMessageFragment_.MESSAGE_ARG, message);
            return this;
        }

        public SendSuggestMessageFragment_.FragmentBuilder_ readyPhrase(ReadyPhrase readyPhrase) {
            args.putParcelable(SendSuggestMessageFragment_.READY_PHRASE_ARG, Parcels.wrap(readyPhrase));
            return this;
        }

        public SendSuggestMessageFragment_.FragmentBuilder_ recipientId(int recipientId) {
            args.putInt(SendSuggestMessageFragment_.RECIPIENT_ID_ARG, recipientId);
            return this;
        }

    }

}
