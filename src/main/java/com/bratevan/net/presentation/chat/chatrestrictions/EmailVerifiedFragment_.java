/*
 * Fragment subclass that makes the email-verification restriction screen work: it reads its
 * Parceler-wrapped UI model from the arguments, inflates fragment_email_verified, finds the
 * labelled views and wires the two buttons. In onCreate it installs its own OnViewChangedNotifier,
 * registers itself with it and fills the argument field. Once the view exists, onViewCreated fires
 * that notifier, which calls onViewChanged to bind the views and then ready(). Instances come from
 * builder(), whose build() puts the collected arguments on a new subclass instance.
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
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class EmailVerifiedFragment_ extends EmailVerifiedFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by the builder and read by injectFragmentArguments_, so both sides must
     * use the same string.
     */
    public final static String EMAIL_VERIFICATION_UI_ARG = "emailVerificationUi";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View contentView_;

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and returns the previous one, so the
        // registration in init_ lands here. Restoring the previous notifier afterwards keeps
        // registrations made elsewhere from reaching this fragment.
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
        // A view returned by the base class takes priority. The default layout is inflated only
        // when the base class returns null, with attachToRoot false because the fragment manager
        // attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_email_verified, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The root and every bound view are cleared because the fragment object can outlive its
        // view. onViewChanged sets them again when the next view is created.
        contentView_ = null;
        statusLogoImage = null;
        titleText = null;
        messageTextPart1 = null;
        messageTextPart2 = null;
        messageTextPart3 = null;
        funcButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EmailVerifiedFragment_.FragmentBuilder_ builder() {
        return new EmailVerifiedFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null instead of failing.
        statusLogoImage = ((ImageView) hasViews.internalFindViewById(R.id.status_logo_image));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.title_text));
        messageTextPart1 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_1));
        messageTextPart2 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_2));
        messageTextPart3 = ((TextView) hasViews.internalFindViewById(R.id.message_text_part_3));
        funcButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.func_button));
        View view_change_email_button = hasViews.internalFindViewById(R.id.change_email_button);
        if (funcButton!= null) {
            funcButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    EmailVerifiedFragment_.this.action();
                }

            }
            );
        }
        if (view_change_email_button!= null) {
            view_change_email_button.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    EmailVerifiedFragment_.this.changeEmail();
                }

            }
            );
        }
        // ready() runs last, after every field is bound and both listeners are attached. It runs
        // again each time the view is recreated.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing bundle or key leaves emailVerificationUi at its current value, which is
            // null on a fresh instance.
            if (args_.containsKey(EMAIL_VERIFICATION_UI_ARG)) {
                emailVerificationUi = ((ChatEmailVerificationRestrictionUi) Parcels.unwrap(args_.getParcelable(EMAIL_VERIFICATION_UI_ARG)));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<EmailVerifiedFragment_.FragmentBuilder_, EmailVerifiedFragment>
    {


        @Override
        public EmailVerifiedFragment build() {
            EmailVerifiedFragment_ fragment_ = new EmailVerifiedFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EmailVerifiedFragment_.FragmentBuilder_ emailVerificationUi(ChatEmailVerificationRestrictionUi emailVerificationUi) {
            args.putParcelable(EmailVerifiedFragment_.EMAIL_VERIFICATION_UI_ARG, Parcels.wrap(emailVerificationUi));
            return this;
        }

    }

}
