/*
 * Subclass of RecoveryPasswordFragment that injects everything ready() relies on. init_, running
 * inside onCreate under this fragment's notifier, registers the fragment as a listener, reads the
 * email argument, and obtains the DialogHelper_ and CustomFocusChangeListener_ instances for the
 * activity. onCreateView falls back to inflating fragment_recovery_password. After onViewCreated,
 * onViewChanged binds the root, layout and email views, attaches click handlers for going back to
 * login and confirming, adds a text watcher on the email field, and finally calls ready().
 * FragmentBuilder_ stores the email under EMAIL_ARG for injectFragmentArguments_ to read.
 */
package com.bratevan.net.ui.fragments.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.utils.CustomFocusChangeListener_;
import com.bratevan.net.utils.helpers.DialogHelper_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecoveryPasswordFragment_
    extends RecoveryPasswordFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String EMAIL_ARG = "email";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this fragment's
        // notifier. The previous notifier is put back once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and helpers are already in place.
        // getActivity() is available at that point because onCreate runs after the fragment is
        // attached.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; inflation is only the fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_recovery_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Only view references are cleared. The dialogs and helpers built earlier stay on the
        // fragment.
        rootView = null;
        emailTextInputLayout = null;
        emailText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dialogHelper = DialogHelper_.getInstance_(getActivity());
        customFocusChangeListener = CustomFocusChangeListener_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so contentView_ is set when onViewChanged does its
        // lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RecoveryPasswordFragment_.FragmentBuilder_ builder() {
        return new RecoveryPasswordFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields must be assigned before ready() at the end of this method, because ready()
        // uses emailText.
        rootView = ((View) hasViews.internalFindViewById(R.id.root_view));
        emailTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.email_text_input_layout));
        emailText = ((TextInputEditText) hasViews.internalFindViewById(R.id.email_text));
        View view_forgotten_password_text_view = hasViews.internalFindViewById(R.id.forgotten_password_text_view);
        View view_recovery_confirm_button = hasViews.internalFindViewById(R.id.recovery_confirm_button);
        // Views missing from the layout come back null and are left without a click handler.
        if (view_forgotten_password_text_view!= null) {
            view_forgotten_password_text_view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    goToLogin();
                }

            });
        }
        if (view_recovery_confirm_button!= null) {
            view_recovery_confirm_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    confirmRecovery();
                }

            });
        }
        {
            // email_text is looked up again as a plain TextView for the watcher; it is the same
            // view as emailText.
            TextView textView = ((TextView) hasViews.internalFindViewById(R.id.email_text));
            if (textView!= null) {
                textView.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only afterTextChanged does anything. Because the watcher is attached
                        // before ready(), the setText call in ready() also triggers it and clears
                        // any error.
                        afterTextChangeAction(textView);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                });
            }
        }
        // ready() runs last, after every field and listener is in place.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the argument, email stays null, and ready() then sets empty text in the
            // field.
            if (args.containsKey(EMAIL_ARG)) {
                email = args.getString(EMAIL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecoveryPasswordFragment_.FragmentBuilder_, RecoveryPasswordFragment>
    {


        @Override
        public RecoveryPasswordFragment build() {
            RecoveryPasswordFragment_ fragment = new RecoveryPasswordFragment_();
            // The builder's Bundle becomes the arguments that injectFragmentArguments_ reads in
            // onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public RecoveryPasswordFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

    }

}
