/*
 * Wires up a PollDetailsActivity using AndroidAnnotations. In onCreate it fills the adapters, the
 * intent extras and the saved noFill flag before the base onCreate runs, then sets the layout.
 * Each setContentView overload fires onViewChanged, which looks up every view by id and then calls
 * ready(). IntentBuilder_ builds the launching Intent: it wraps PollData with Parceler under the
 * same "pollData" key that injectExtras_ unwraps.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.MembersCarouselAdapter_;
import com.bratevan.net.adapters.PollAnswersAdapter_;
import com.bratevan.net.mvp.models.memberpolls.PollData;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.PollDetailsView;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PollDetailsActivity_ extends PollDetailsActivity
    implements HasViews, OnViewChangedListener
{

    public final static String POLL_DATA_EXTRA = "pollData";
    public final static String ALREADY_ANSWERED_EXTRA = "alreadyAnswered";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_, because init_ registers this activity with
        // whichever notifier is current. The previous one is put back after the base onCreate, so
        // listeners registered during creation end up only on this activity's own
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs after the adapters, extras and saved state are in place, so it
        // can already read pollData, alreadyAnswered and noFill.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the overridden setContentView below, so onViewChanged and ready() run
        // only after the base onCreate has finished.
        setContentView(R.layout.activity_poll_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pollAnswersAdapter = PollAnswersAdapter_.getInstance_(this);
        membersCarouselAdapter = MembersCarouselAdapter_.getInstance_(this);
        injectExtras_();
        // Saved state is read after the extras, and it only touches noFill. A restored activity
        // therefore still takes pollData from its intent.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView so the views already exist when
        // onViewChanged looks them up. Each call to any overload repeats the lookups and ready().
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

    public static PollDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new PollDetailsActivity_ .IntentBuilder_(context);
    }

    public static PollDetailsActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new PollDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        appBarLayout = hasViews.internalFindViewById(R.id.appbar);
        collapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsing_toolbar);
        collapseContentLayout = hasViews.internalFindViewById(R.id.collapse_content_layout);
        nestedScrollView = hasViews.internalFindViewById(R.id.nested_scroll_view);
        rootScrollingLayout = hasViews.internalFindViewById(R.id.root_scrolling_layout);
        dotProgressBar = hasViews.internalFindViewById(R.id.dot_progress_bar);
        pollPhotoImage = hasViews.internalFindViewById(R.id.poll_photo_image);
        pollTitleText = hasViews.internalFindViewById(R.id.poll_title_text);
        pollDetailsView = hasViews.internalFindViewById(R.id.poll_details_view);
        pollAnswerMatchesView = hasViews.internalFindViewById(R.id.poll_answer_matches_view);
        emptyListPlaceholderView = hasViews.internalFindViewById(R.id.empty_placeholder_view);
        // ready() is called once every view field has been assigned.
        ready();
    }

    /**
     * Each field is overwritten only when its key is present. A missing key, or an intent with no
     * extras, leaves the current value in place.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("pollData")) {
                // Reverses the Parcels.wrap done in IntentBuilder_.pollData.
                pollData = Parcels.unwrap(extras_.getParcelable("pollData"));
            }
            if (extras_.containsKey("alreadyAnswered")) {
                alreadyAnswered = extras_.getBoolean("alreadyAnswered");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent. A field whose key is missing from the new intent
        // keeps the value it had before.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only noFill survives recreation. pollData and alreadyAnswered come back from the intent
        // instead.
        savedInstanceState.putBoolean("noFill", noFill);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // The bundle is null on a first launch, so noFill keeps its default.
        if (savedInstanceState == null) {
            return ;
        }
        // If the key is absent, getBoolean returns false.
        noFill = savedInstanceState.getBoolean("noFill");
    }

    /**
     * Fluent builder for the Intent that opens this activity, started from either a Context or a
     * support Fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PollDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PollDetailsActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PollDetailsActivity_ .class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When the builder was made from a fragment, the fragment starts the activity, so the
            // result is delivered to the fragment's onActivityResult.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so the activity is started
                    // plainly and requestCode is dropped.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The PollData is wrapped with Parceler so it can travel as a Parcelable extra.
         */
        public PollDetailsActivity_ .IntentBuilder_ pollData(PollData pollData) {
            return super.extra("pollData", Parcels.wrap(pollData));
        }

        public PollDetailsActivity_ .IntentBuilder_ alreadyAnswered(boolean alreadyAnswered) {
            return super.extra("alreadyAnswered", alreadyAnswered);
        }

    }

}
