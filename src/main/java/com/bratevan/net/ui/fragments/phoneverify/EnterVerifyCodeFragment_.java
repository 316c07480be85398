/*
 * Adds argument reading, view binding and a builder to EnterVerifyCodeFragment. The builder stores
 * the country code and phone number. onCreate reads them back before the base onCreate runs. After
 * inflation, onViewChanged binds five views, connects the verify button to submitCode and the
 * timer text to resendCode, then calls setupCodeView. onDestroyView runs the base disposal first
 * and then clears the view references.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.ui.views.PhoneVerifyEnterCodeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnterVerifyCodeFragment_
        extends EnterVerifyCodeFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View rootView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View internalFindViewById(int id) {
        // Null outside the onCreateView to onDestroyView window, so lookups then return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    /**
     * Each string is set only when its key is present; otherwise the field keeps its current
     * value, which is null on a new instance.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // "ccode" is the key that withCountryCode writes; the two must stay identical.
            if (args.containsKey("ccode")) {
                countryCode = args.getString("ccode");
            }
            if (args.containsKey("phoneNumber")) {
                phoneNumber = args.getString("phoneNumber");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for registration and the base onCreate, then restores
        // the previous one; arguments are read inside this window, before the base class runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only if the base class returned no view, leaving the container to
        // the fragment manager.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(il.co.dateland.R.layout.fragment_enter_verify_code, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, which still sees verifyButton and disposes it; clearing
        // the field afterwards means the later onDestroy skips a second dispose.
        rootView = null;
        phoneNumberText = null;
        codeView = null;
        verifyButton = null;
        retryTimerText = null;
        progressBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers the view binding once the base onViewCreated has completed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneNumberText = ((TextView) hasViews.internalFindViewById(il.co.dateland.R.id.phone_number_text));
        codeView = ((PhoneVerifyEnterCodeView) hasViews.internalFindViewById(il.co.dateland.R.id.phone_verify_enter_code_view));
        verifyButton = ((CircularProgressButton) hasViews.internalFindViewById(il.co.dateland.R.id.verify_phone_number_button));
        retryTimerText = ((TextView) hasViews.internalFindViewById(il.co.dateland.R.id.retry_send_code_timer_title_text));
        progressBar = ((DotProgressBar) hasViews.internalFindViewById(il.co.dateland.R.id.dot_progress_bar));
        // Click listeners are attached only to views found in the layout, so a missing button
        // leaves it without any action.
        View view_verify_phone_number_button = verifyButton;
        if (view_verify_phone_number_button!= null) {
            view_verify_phone_number_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submitCode();
                }
            });
        }
        View view_retry_send_code_timer_title_text = retryTimerText;
        if (view_retry_send_code_timer_title_text!= null) {
            // The listener is always attached, but updateResendTimer toggles clickability, so
            // resendCode only runs once the countdown has reached zero.
            view_retry_send_code_timer_title_text.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    resendCode();
                }
            });
        }
        // Called after all views and listeners are in place, because setupCodeView uses
        // phoneNumberText, codeView and verifyButton.
        setupCodeView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EnterVerifyCodeFragment>
    {


        /**
         * Stored under "ccode", the key readArguments reads for countryCode.
         */
        public FragmentBuilder_ withCountryCode(String countryCode) {
            args.putString("ccode", countryCode);
            return this;
        }

        public FragmentBuilder_ withPhoneNumber(String phoneNumber) {
            args.putString("phoneNumber", phoneNumber);
            return this;
        }

        @Override
        public EnterVerifyCodeFragment build() {
            // Builds the subclass so arguments and views get wired, handing over the builder's
            // bundle as the arguments.
            EnterVerifyCodeFragment_ fragment_ = new EnterVerifyCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
