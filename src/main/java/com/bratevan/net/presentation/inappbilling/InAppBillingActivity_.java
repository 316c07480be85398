/*
 * Wraps the InAppBillingActivity base with setup for intent extras, saved state, view lookups and
 * launch intents. onCreate swaps in this activity's own notifier and runs init_ before the base
 * onCreate. init_ registers for view-change callbacks, creates both adapters and the user command
 * through getInstance_, reads the extras and restores the selected tab tag. After the base
 * onCreate, setContentView fires the notifier, which calls onViewChanged; that assigns the view
 * fields, attaches the continue click handler and then calls ready(). The nested IntentBuilder_
 * writes the same extra keys that injectExtras_ reads.
 */
package com.bratevan.net.presentation.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView;
import com.bratevan.net.utils.command.UserCommand_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InAppBillingActivity_ extends InAppBillingActivity implements HasViews, OnViewChangedListener {

    public static final String MODE_EXTRA = "mode";
    public static final String ON_BOARD_WITH_AD_BLOCK_SLIDE_EXTRA = "onBoardWithAdBlockSlide";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds the listener to whichever notifier is
        // current. This swap makes the activity listen to its own notifier, and putting the
        // previous one back afterwards leaves any outer notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs after init_, so it already sees the adapters, the user command,
        // the extras and the restored selectedTabTag.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires notifyViewChanged, so the view fields are bound and ready() runs only
        // after the base onCreate has finished.
        setContentView(R.layout.activity_in_app_billing);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if T does not match the actual view, the ClassCastException is
        // thrown where the result is used.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inAppBillingGoogleAdapter = InAppBillingGoogleAdapter_.getInstance_(this);
        inAppBillingAdapter = InAppBillingAdapter_.getInstance_(this);
        userCommand = UserCommand_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies the listener, so the view fields are looked up
        // again whichever overload replaced the content.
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

    public static InAppBillingActivity_.IntentBuilder_ intent(Context context) {
        return new InAppBillingActivity_.IntentBuilder_(context);
    }

    public static InAppBillingActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new InAppBillingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        onBoardView = (IabOnBoardingView) hasViews.internalFindViewById(R.id.on_board_view);
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        additionalInfoText = ((TextView) hasViews.internalFindViewById(R.id.additional_info_text));
        logoImage = ((ImageView) hasViews.internalFindViewById(R.id.logo_image));
        continueButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.continue_button));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        otherMethodsGeneralInfoTextView = ((TextView) hasViews.internalFindViewById(R.id.other_methods_general_info_text_view));
        otherMethodsGotoWebsiteButton = ((TextView) hasViews.internalFindViewById(R.id.other_methods_goto_website_button));
        errorText = ((TextView) hasViews.internalFindViewById(R.id.error_text));
        trialTariffInformationText = (AppCompatTextView) hasViews.internalFindViewById(R.id.trialTariffInformation);
        {
            // The continue button is looked up again for the click handler. If the layout has no
            // such view, the handler is skipped.
            AppCompatButton view = ((AppCompatButton) hasViews.internalFindViewById(R.id.continue_button));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InAppBillingActivity_.this.continueButtonClick();
                    }
                });
            }
        }
        // ready() runs last, after every view field has been assigned.
        ready();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up item goes to back() and is consumed; every other item falls through
        // to the base handling.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A missing key leaves the field at its current value rather than clearing it. The mode extra
     * is cast from getSerializable, so a value of any other type throws.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(MODE_EXTRA)) {
                mode = ((InAppBillingPresenter.Mode) extras_.getSerializable(MODE_EXTRA));
            }
            if (extras_.containsKey(ON_BOARD_WITH_AD_BLOCK_SLIDE_EXTRA)) {
                onBoardWithAdBlockSlide = extras_.getBoolean(ON_BOARD_WITH_AD_BLOCK_SLIDE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is re-read so that mode and the onboarding flag follow it; keys absent from
        // the new intent keep their old values.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // selectedTabTag is stored under the same key that restoreSavedInstanceState_ reads when
        // the activity is recreated.
        outState.putString("selectedTabTag", selectedTabTag);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first launch there is no bundle, so selectedTabTag keeps its default.
        if (savedInstanceState == null) {
            return;
        }
        selectedTabTag = savedInstanceState.getString("selectedTabTag");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is routed to onPlayMarketBuyResult; any other code reaches only
        // the base implementation.
        switch (requestCode) {
            case 10001:
                onPlayMarketBuyResult(resultCode, data);
                break;
        }

    }

    /**
     * Builds the launch intent for this activity. The typed setters put the mode and onboarding
     * flag under the keys that injectExtras_ reads.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<InAppBillingActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InAppBillingActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment is kept so that
            // startForResult can launch through it.
            super(fragment.getActivity(), InAppBillingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Launching through the fragment delivers the result to the fragment's
                // onActivityResult.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // With a non-Activity context, a plain startActivity is used: the request code
                    // and options are dropped, and no result comes back.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public InAppBillingActivity_.IntentBuilder_ mode(InAppBillingPresenter.Mode mode) {
            return super.extra(MODE_EXTRA, mode);
        }

        public InAppBillingActivity_.IntentBuilder_ onBoardWithAdBlockSlide(boolean onBoardWithAdBlockSlide) {
            return super.extra(ON_BOARD_WITH_AD_BLOCK_SLIDE_EXTRA, onBoardWithAdBlockSlide);
        }
    }
}
