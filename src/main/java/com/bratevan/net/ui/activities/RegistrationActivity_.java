/*
 * Extends RegistrationActivity with the wiring it depends on. Before the parent's onCreate it
 * creates the helper objects and reads the optional "data" extra; it then inflates
 * activity_registration, looks up every form view, attaches click and text-change listeners that
 * call into the parent's methods, and finally calls ready(). The per-instance
 * OnViewChangedNotifier links the two halves: init_ registers this activity with it, and each
 * setContentView overload fires it, so onViewChanged runs once the views exist. The nested
 * IntentBuilder_ builds the launching Intent and writes the same "data" key that injectExtras_
 * reads back.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.utils.CustomFocusChangeListener_;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.helpers.ImageHelper_;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationActivity_ extends RegistrationActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra key shared by IntentBuilder_.setOneExtra and injectExtras_, so whatever a caller
     * stores under it is what setOneExtra receives on this side.
     */
    public static final String SET_ONE_EXTRA = "data";
    /**
     * Holds the listeners registered during init_ and calls them from each setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the static
        // registerOnViewChangedListener call in init_ adds to it; the previous notifier is put
        // back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the preferences, helpers and extras are already assigned
        // when the parent's onCreate code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires the notifier, so view lookup, listener setup and ready() all
        // happen here, after injection.
        setContentView(R.layout.activity_registration);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to. It is null when the id is not in
        // the inflated layout, which is why onViewChanged tests each view before using it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Assigned here rather than in onViewChanged because none of these objects depends on the
        // views.
        persistentDataPreferences = new PersistentDataPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageHelper = ImageHelper_.create(this);
        customFocusChangeListener = CustomFocusChangeListener_.getInstance_(this);
        dialogHelper = DialogHelper_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegistrationActivity_.IntentBuilder_ intent(Context context) {
        return new RegistrationActivity_.IntentBuilder_(context);
    }

    public static RegistrationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RegistrationActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No explicit cast is needed because the generic return type is inferred from the field's
        // declared type; a type mismatch fails with ClassCastException at this assignment.
        rootLayout = hasViews.internalFindViewById(R.id.root_layout);
        navBackImage = ((ImageView) hasViews.internalFindViewById(R.id.nav_back_image));
        emailTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.email_text_input_layout));
        emailText = ((TextInputEditText) hasViews.internalFindViewById(R.id.email_text));
        passwordTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.password_text_input_layout));
        passwordText = ((TextInputEditText) hasViews.internalFindViewById(R.id.password_text));
        nameTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.name_text_input_layout));
        nameText = ((TextInputEditText) hasViews.internalFindViewById(R.id.name_text));
        genderTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.gender_text_input_layout));
        genderText = ((TextInputEditText) hasViews.internalFindViewById(R.id.gender_text));
        dobTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.dob_text_input_layout));
        dateText = ((TextInputEditText) hasViews.internalFindViewById(R.id.dob_text));
        registrationButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.registration_button));
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.container_fragment));
        guideline = ((Guideline) hasViews.internalFindViewById(R.id.guideline));
        // Each listener block is skipped when its view is missing from the layout, leaving that
        // action unreachable.
        if (dateText != null) {
            dateText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showDatePickerDialog();
                }

            });
        }
        if (genderText != null) {
            genderText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistrationActivity_.this.selectGender();
                }

            });
        }
        if (registrationButton != null) {
            registrationButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistrationActivity_.this.actionRegistration();
                }

            });
        }
        if (navBackImage != null) {
            navBackImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegistrationActivity_.this.back();
                }

            });
        }
        // Looks up the email_text view again as a plain TextView for the watcher; it is the same
        // object already stored in emailText. The anonymous class captures this local, so it must
        // stay effectively final.
        TextView emailTextView = ((TextView) hasViews.internalFindViewById(R.id.email_text));
        if (emailTextView != null) {
            emailTextView.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    // Only afterTextChanged does any work, and the other two callbacks are empty.
                    // Passing the view lets the single actionTextChange method tell the five
                    // fields apart.
                    RegistrationActivity_.this.actionTextChange(emailTextView);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
        }
        TextView passwordTextView = ((TextView) hasViews.internalFindViewById(R.id.password_text));
        if (passwordTextView != null) {
            passwordTextView.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    RegistrationActivity_.this.actionTextChange(passwordTextView);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
        }
        TextView nameTextView = ((TextView) hasViews.internalFindViewById(R.id.name_text));
        if (nameTextView != null) {
            nameTextView.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    RegistrationActivity_.this.actionTextChange(nameTextView);
                    // For the name field the Editable is also passed to firstUpperCase, after
                    // actionTextChange; if firstUpperCase edits it, afterTextChanged fires again
                    // for that edit.
                    RegistrationActivity_.this.firstUpperCase(editable);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
        }
        TextView genderTextView = ((TextView) hasViews.internalFindViewById(R.id.gender_text));
        if (genderTextView != null) {
            genderTextView.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    RegistrationActivity_.this.actionTextChange(genderTextView);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
        }
        TextView dateTextView = ((TextView) hasViews.internalFindViewById(R.id.dob_text));
        if (dateTextView != null) {
            dateTextView.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable editable) {
                    RegistrationActivity_.this.actionTextChange(dateTextView);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

            });
        }
        // Called last, once every field above is bound and every listener is attached.
        ready();
    }

    /**
     * If a bundle is present but lacks the key, setOneExtra(null) is called; if the intent has no
     * extras at all, setOneExtra is not called.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            setOneExtra(extras_.containsKey(SET_ONE_EXTRA) ? extras_.getString(SET_ONE_EXTRA) : null);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-runs injection so setOneExtra also sees the extras of any intent set later, not just
        // the launching one.
        injectExtras_();
    }

    /**
     * Fluent builder for the launch Intent; the fragment constructor keeps the fragment so that a
     * result can be delivered to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<RegistrationActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegistrationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // or getActivity() returns null.
            super(fragment.getActivity(), RegistrationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three routes: through the fragment, so its onActivityResult gets the
            // result; through ActivityCompat for an Activity context; otherwise a plain
            // startActivity that passes neither requestCode nor lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public RegistrationActivity_.IntentBuilder_ setOneExtra(String setOne) {
            // Returns the builder so calls can chain, e.g. intent(ctx).setOneExtra(s).start().
            return super.extra(SET_ONE_EXTRA, setOne);
        }

    }

}
