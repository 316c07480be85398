/*
 * Wires LoginActivity at runtime. It injects the helpers and the e-mail extra, runs the parent's
 * onCreate inside a window where its own view notifier is current, then sets activity_login. Each
 * setContentView override fires that notifier, and its one listener, this activity, looks up the
 * views, attaches click and text listeners and then calls ready(). IntentBuilder_ builds and
 * starts intents aimed at this class.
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.utils.CustomFocusChangeListener_;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.helpers.LoginActivityHelper_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects the helpers and the "email" extra, binds the views of activity_login and their
 * listeners, then calls ready(). Start it through LoginActivity_.intent.
 */
public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key is written by IntentBuilder_.email and read back by injectExtras_.
     */
    public static final String EMAIL_EXTRA = "email";
    /**
     * Belongs to this instance, so the listener registered in init_ is notified only for this
     * activity's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces. The registration inside init_
        // therefore lands on onViewChangedNotifier_, and the old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the helpers and recoveryEmail are already set when the base class's
        // onCreate code runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below notifies onViewChangedNotifier_ directly, so restoring the previous
        // notifier first does not stop onViewChanged, and through it ready(), from running.
        setContentView(R.layout.activity_login);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout. onViewChanged guards the click
        // and text views against that, but not the fields.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // At this point the current notifier is onViewChangedNotifier_, swapped in by onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dialogHelper = DialogHelper_.getInstance_(this);
        loginActivityHelper = LoginActivityHelper_.getInstance_(this);
        customFocusChangeListener = CustomFocusChangeListener_.getInstance_(this);
        // Extras are read here, before any view exists, so recoveryEmail is ready when ready()
        // checks it.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call rebinds every field and runs ready() again, adding its listeners again.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before the listeners, and ready() comes last because it uses
        // rootView, signInForm and both text fields.
        rootView = hasViews.internalFindViewById(R.id.root_view);
        logoImage = ((ImageView) hasViews.internalFindViewById(R.id.logo_image));
        containerFragment = ((FrameLayout) hasViews.internalFindViewById(R.id.container_fragment));
        signInForm = hasViews.internalFindViewById(R.id.sign_in_form);
        emailTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.email_text_input_layout));
        emailText = ((TextInputEditText) hasViews.internalFindViewById(R.id.email_text));
        passwordTextInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.password_text_input_layout));
        passwordText = ((TextInputEditText) hasViews.internalFindViewById(R.id.password_text));
        // These three views are kept only as locals, since they are needed only to attach click
        // handlers.
        View view_button_sign_in = hasViews.internalFindViewById(R.id.button_sign_in);
        View view_forgot_password_text_view = hasViews.internalFindViewById(R.id.forgot_password_text_view);
        View view_nav_back_image = hasViews.internalFindViewById(R.id.nav_back_image);
        // A missing view skips its listener instead of failing, so a layout without one of these
        // buttons still loads.
        if (view_button_sign_in != null) {
            view_button_sign_in.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.signIn();
                }

            });
        }
        if (view_forgot_password_text_view != null) {
            view_forgot_password_text_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.recoveryPassword();
                }

            });
        }
        if (view_nav_back_image != null) {
            view_nav_back_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.back();
                }

            });
        }
        // Each field's watcher clears the error shown on that field.
        if (emailText != null) {
            emailText.addTextChangedListener(new AfterTextChanged(emailTextInputLayout));
        }
        if (passwordText != null) {
            passwordText.addTextChangedListener(new AfterTextChanged(passwordTextInputLayout));
        }
        ready();
    }

    /**
     * Each watcher keeps the layout whose error it clears. One class then serves both fields.
     */
    private final class AfterTextChanged implements TextWatcher {

        private final TextInputLayout textInputLayout;

        AfterTextChanged(TextInputLayout textInputLayout) {
            this.textInputLayout = textInputLayout;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the after-change hook acts. Any edit, including the setText in ready(), clears
            // that field's error.
            LoginActivity_.this.afterTextChangeAction(textInputLayout);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    private void injectExtras_() {
        // getExtras() is null when the intent carries no extras at all.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // When the key is absent, recoveryEmail keeps whatever value it already had.
            if (extras_.containsKey(EMAIL_EXTRA)) {
                recoveryEmail = extras_.getString(EMAIL_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras, so recoveryEmail follows the newest intent. It is acted on only
        // when ready() next runs.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor. startForResult uses it to choose the fragment
         * path.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go back to the fragment when one was given, otherwise to the calling
            // Activity. A context that is not an Activity gets a plain start, and the request code
            // is dropped.
            if (fragmentSupport_ != null) {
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

        /**
         * Read back by injectExtras_ into LoginActivity.recoveryEmail.
         */
        public LoginActivity_.IntentBuilder_ email(String email) {
            // The generic self type makes extra return IntentBuilder_, so calls chain, for example
            // intent(ctx).email(address).
            return super.extra(EMAIL_EXTRA, email);
        }

    }

}
