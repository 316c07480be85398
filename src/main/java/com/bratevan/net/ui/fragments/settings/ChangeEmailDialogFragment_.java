/*
 * Gives ChangeEmailDialogFragment its layout and view wiring. During onCreate a private notifier
 * is installed so that init_ registers this fragment as its view listener. After onViewCreated the
 * notifier calls onViewChanged, which binds the email layout, field, header and button, connects
 * the submit click and the error-clearing text watcher, and then calls setupHeader. onDestroyView
 * releases all view references, and the nested builder produces instances that carry an arguments
 * Bundle, although this dialog reads no arguments.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.bratevan.net.ui.views.HeaderDialogView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeEmailDialogFragment_
    extends ChangeEmailDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that is installed globally only during onCreate, so this fragment
     * registers itself with its own notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Current root view; it is null outside the view lifecycle, which makes internalFindViewById
     * return null.
     */
    private View contentView_;

    public ChangeEmailDialogFragment_() {
    }

    /**
     * Entry point for creating the dialog; the builder has no setters, so only an empty arguments
     * Bundle is attached.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Only registers the listener; this dialog has no arguments to read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Invoked through the notifier after onViewCreated; a view id absent from the layout binds to
     * null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        emailLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.email_text_input_layout));
        header = ((HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout));
        emailField = ((TextInputEditText) hasViews.internalFindViewById(R.id.email_text));
        changeButton = ((CircularProgressButton) hasViews.internalFindViewById(R.id.change_email_button));
        {
            // Reuses changeButton bound above; a tap calls submitEmail, which forwards the text to
            // the presenter.
            View view = changeButton;
            if (view != null) {
                view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChangeEmailDialogFragment_.this.submitEmail();
                        }
                    }
                );
            }
        }
        {
            // Once any edit completes, afterTextChanged clears the field's error, so an error
            // message disappears as soon as the user types.
            TextView textView = ((TextView) hasViews.internalFindViewById(R.id.email_text));
            if (textView != null) {
                textView.addTextChangedListener(
                    new TextWatcher() {
                        public void afterTextChanged(final Editable text) {
                            // Passes the field itself, so clearFieldError can walk up from it to
                            // the enclosing TextInputLayout.
                            ChangeEmailDialogFragment_.this.clearFieldError(textView);
                        }

                        public void beforeTextChanged(final CharSequence text, final int start, int count, int after) {
                        }

                        public void onTextChanged(final CharSequence text, final int start, int before, int count) {
                        }
                    }
                );
            }
        }
        // Called last, because setupHeader needs the header view bound above.
        setupHeader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for init_ and super.onCreate, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_dialog_change_email only when the superclass returns no view;
        // attachToRoot is false because the fragment manager attaches the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_change_email, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so that the destroyed hierarchy is not retained while the
        // fragment instance lives on.
        contentView_ = null;
        emailLayout = null;
        header = null;
        emailField = null;
        changeButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once contentView_ is available, so the view lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View internalFindViewById(int id) {
        View view = contentView_;
        // Lookups made before the view is created or after it is destroyed return null.
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ChangeEmailDialogFragment>
    {


        @Override
        public ChangeEmailDialogFragment build() {
            ChangeEmailDialogFragment_ fragment_ = new ChangeEmailDialogFragment_();
            // Attaches the builder's args Bundle, which stays empty because the builder has no
            // setters.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
