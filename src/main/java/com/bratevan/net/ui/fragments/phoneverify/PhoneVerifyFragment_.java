/*
 * Hosts the phone-verification screen: it reads the country, phone number and mode from the
 * fragment arguments, inflates the layout, binds its views and hooks up their listeners. During
 * onCreate a private notifier is installed so that init_ can register this fragment as its
 * listener and read the arguments. After onViewCreated the notifier calls onViewChanged, which
 * binds the views, attaches the click and text listeners and then calls initPhoneInput.
 * onDestroyView clears every view reference, and the nested builder writes arguments under the
 * same keys that readArguments reads.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PhoneVerifyFragment_
    extends PhoneVerifyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate installs it globally only while init_ registers this
     * fragment, so onViewChanged fires only for this fragment's own view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the current view lifecycle; it is null before onCreateView and after
     * onDestroyView, and internalFindViewById relies on that.
     */
    private View contentView_;

    public PhoneVerifyFragment_() {
    }

    /**
     * Entry point for creating the fragment with arguments, for example
     * builder().setMode(1).setPhoneNumber(n).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs before super.onCreate, so the argument fields are already filled in when the base
     * class's onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    /**
     * Each key is optional; a missing key leaves that field at its existing value, and a null
     * argument Bundle leaves all three untouched.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("selectedCountryPhoneCode")) {
                // The country is stored as a Parceler wrapper, so it has to be unwrapped here,
                // mirroring Parcels.wrap in setSelectedCountry.
                country = ((CountryPhoneCode) Parcels.unwrap(args.getParcelable("selectedCountryPhoneCode")));
            }
            if (args.containsKey("phoneNumber")) {
                phoneNumber = args.getString("phoneNumber");
            }
            if (args.containsKey("mode")) {
                mode = args.getInt("mode");
            }
        }
    }

    /**
     * Called from onViewCreated through the notifier; any view id missing from the inflated layout
     * binds to null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        flagView = ((ComposeView) hasViews.internalFindViewById(R.id.flag_icon_image));
        countryText = ((TextView) hasViews.internalFindViewById(R.id.country_name_text));
        phoneCodeText = ((TextView) hasViews.internalFindViewById(R.id.country_phone_code_text));
        phoneEditText = ((EditText) hasViews.internalFindViewById(R.id.phone_number_edit_text));
        nextButton = ((CircularProgressButton) hasViews.internalFindViewById(R.id.get_code_button));
        hintText = ((TextView) hasViews.internalFindViewById(R.id.additional_info_text));
        {
            // The null check skips wiring the listener when the layout has no
            // change_country_layout view.
            View view = hasViews.internalFindViewById(R.id.change_country_layout);
            if (view != null) {
                view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PhoneVerifyFragment_.this.onNextClicked();
                        }
                    }
                );
            }
        }
        {
            // Reuses the nextButton reference bound above; a tap submits through
            // submitPhoneOrCode.
            View view = nextButton;
            if (view != null) {
                view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PhoneVerifyFragment_.this.submitPhoneOrCode();
                        }
                    }
                );
            }
        }
        {
            // Every edit of the phone field passes the raw onTextChanged arguments to
            // updateButtonState, so the button state follows each keystroke.
            TextView textView = ((TextView) hasViews.internalFindViewById(R.id.phone_number_edit_text));
            if (textView != null) {
                textView.addTextChangedListener(
                    new TextWatcher() {
                        public void afterTextChanged(final Editable text) {
                        }

                        public void beforeTextChanged(final CharSequence text, final int start, int count, int after) {
                        }

                        public void onTextChanged(final CharSequence text, final int start, int before, int count) {
                            PhoneVerifyFragment_.this.updateButtonState(text, start, before, count);
                        }
                    }
                );
            }
        }
        // Runs only after every view and listener is bound, so initPhoneInput can rely on the
        // fields set above.
        initPhoneInput();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and restores the previous one afterwards, so the
        // global notifier is left as it was when onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_phone_verify when the superclass supplies no view;
        // attachToRoot is false because the fragment manager attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_phone_verify, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so that a fragment outliving its view, for example on the
        // back stack, does not keep the old hierarchy alive.
        contentView_ = null;
        flagView = null;
        countryText = null;
        phoneCodeText = null;
        phoneEditText = null;
        nextButton = null;
        hintText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that contentView_ is set and findViewById can resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when there is no current view rather than failing.
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    /**
     * Accumulates arguments in the inherited args Bundle; build attaches that Bundle to a new
     * instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PhoneVerifyFragment>
    {


        @Override
        public PhoneVerifyFragment build() {
            PhoneVerifyFragment_ fragment_ = new PhoneVerifyFragment_();
            // The Bundle set here is what readArguments reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The key must match the "mode" key in readArguments.
         */
        public FragmentBuilder_ setMode(int mode) {
            args.putInt("mode", mode);
            return this;
        }

        /**
         * The key must match the "phoneNumber" key in readArguments.
         */
        public FragmentBuilder_ setPhoneNumber(String phoneNumber) {
            args.putString("phoneNumber", phoneNumber);
            return this;
        }

        /**
         * Wraps the country with Parceler so it can go into the Bundle; readArguments unwraps it
         * under the same key.
         */
        public FragmentBuilder_ setSelectedCountry(CountryPhoneCode selectedCountry) {
            args.putParcelable("selectedCountryPhoneCode", Parcels.wrap(selectedCountry));
            return this;
        }

    }

}
