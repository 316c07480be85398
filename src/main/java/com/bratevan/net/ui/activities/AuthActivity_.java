/*
 * Extends AuthActivity with the setup it relies on. It creates prefs and the dialog helper, reads
 * the logout extra, restores firstResume, binds the views and click handlers, and then runs the
 * screen's setup methods. onCreate installs this activity's view-change notifier around init_, and
 * the later setContentView fires onViewChanged. onViewChanged binds views and listeners, then
 * calls ready and the three SDK check methods in that order. The class also moves
 * saveGuestMobileClientInfo onto a background executor and offers an intent builder that carries
 * the logout flag.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthActivity_
    extends AuthActivity
        implements HasViews, OnViewChangedListener {

    public static final String LOGOUT_EXTRA = "logout";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to come before init_, because registerOnViewChangedListener registers with
        // whichever notifier is current. Restoring the previous notifier afterwards keeps the swap
        // limited to this setup.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Running init_ before super.onCreate means the helpers, extras and restored firstResume
        // are in place before the base classes' onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged. Views, click listeners
        // and the SDK objects therefore exist only from this point on.
        setContentView(R.layout.activity_auth);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of a different type than the caller expects fails with
        // ClassCastException at the caller's assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new UserPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dialogHelper = DialogHelper_.getInstance_(this);
        injectExtras_();
        // Restoring firstResume keeps the value from before recreation, so a rotated screen does
        // not send guest data again.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listener, so onViewChanged runs whichever
        // overload is used.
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

    public static AuthActivity_.IntentBuilder_ intent(Context context) {
        return new AuthActivity_.IntentBuilder_(context);
    }

    public static AuthActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AuthActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logoView = ((ImageView) hasViews.internalFindViewById(R.id.logo));
        textLegalInformation = ((TextView) hasViews.internalFindViewById(R.id.text_legal_information));
        View view_button_sign_in_as_social_network = hasViews.internalFindViewById(R.id.button_sign_in_as_social_network);
        View view_login_google = hasViews.internalFindViewById(R.id.login_google);
        View view_login_facebook = hasViews.internalFindViewById(R.id.login_facebook);
        View view_login_vk = hasViews.internalFindViewById(R.id.login_vk);
        View view_login_ok = hasViews.internalFindViewById(R.id.login_ok);
        View view_sign_in = hasViews.internalFindViewById(R.id.button_sign_in);
        View view_sign_up = hasViews.internalFindViewById(R.id.button_sign_up);
        // Each view is wired only if the layout contains it; tapping the logo calls setDebugMode.
        if (logoView!= null) {
            logoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.setDebugMode();
                }

            }
            );
        }
        if (view_button_sign_in_as_social_network!= null) {
            view_button_sign_in_as_social_network.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.signInAsSocialNetwork();
                }

            }
            );
        }
        if (view_login_google!= null) {
            view_login_google.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.loginGoogleClicked();
                }

            }
            );
        }
        if (view_login_facebook!= null) {
            view_login_facebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.loginFacebookClicked();
                }

            }
            );
        }
        if (view_login_vk!= null) {
            view_login_vk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.loginVkClicked();
                }

            }
            );
        }
        if (view_login_ok!= null) {
            view_login_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.loginOkClicked();
                }

            }
            );
        }
        if (view_sign_in!= null) {
            view_sign_in.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.login();
                }

            }
            );
        }
        if (view_sign_up!= null) {
            view_sign_up.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AuthActivity_.this.registration();
                }

            }
            );
        }
        // Runs after all listeners are set. ready reads logoView and textLegalInformation, and the
        // login handlers use the objects that the three check methods create.
        ready();
        checkFaceBook();
        checkVK();
        checkOK();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The field changes only when the key is present, so a later intent without the extra
            // keeps the earlier logout value.
            if (extras_.containsKey(LOGOUT_EXTRA)) {
                logout = extras_.getBoolean(LOGOUT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras here is what lets onNewIntent update logout before the next
        // onResume.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreSavedInstanceState_ reads back.
        outState.putBoolean("firstResume", firstResume);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Bundle.getBoolean returns false for a missing key, so a bundle without it counts as
        // already resumed.
        firstResume = savedInstanceState.getBoolean("firstResume");
    }

    @Override
    void saveGuestMobileClientInfo() {
        // The device lookups run off the main thread. Any Throwable from them is passed to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    AuthActivity_.super.saveGuestMobileClientInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AuthActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AuthActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AuthActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-based builder starts from the fragment so the fragment receives the
            // result. A context that is not an Activity cannot receive a result, so it uses plain
            // startActivity and the request code is not used.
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

        public AuthActivity_.IntentBuilder_ logout(boolean logout) {
            // Uses the same key that injectExtras_ reads into the logout field.
            return super.extra("logout", logout);
        }

    }

}
