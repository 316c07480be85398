/*
 * Connects SupportSubjectsActivity to its layout and its intent extras. onCreate registers this
 * activity for view-change callbacks and reads the subject list extra before super.onCreate, then
 * sets the layout. Each setContentView call notifies the listeners, so onViewChanged finds the
 * toolbar and pager and calls ready. Callers build the starting intent with IntentBuilder_, which
 * wraps the list with Parcels and launches the screen for a result from either an activity or a
 * fragment.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.ui.views.DisabledViewPager;

import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SupportSubjectsActivity_ extends SupportSubjectsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must match the literal key used in IntentBuilder_.supportSubjectList, since injectExtras_
     * reads the list from this key.
     */
    public final static String SUPPORT_SUBJECT_LIST_EXTRA = "supportSubjectList";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ lands on it. The previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, but the setContentView override below still
        // notifies this activity's own notifier, which triggers onViewChanged and then ready.
        setContentView(R.layout.activity_support_subjects);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller expects the wrong view type, the ClassCastException
        // appears where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, so replacing the content runs ready again
        // and builds a new pager adapter.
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

    public static SupportSubjectsActivity_.IntentBuilder_ intent(Context context) {
        return new SupportSubjectsActivity_.IntentBuilder_(context);
    }

    public static SupportSubjectsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SupportSubjectsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        disabledViewPager = ((DisabledViewPager) hasViews.internalFindViewById(R.id.view_pager));
        // ready runs only after both views are looked up, because setupToolbar and setupViewPager
        // use them.
        ready();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here. It calls back, which pages back before finishing.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras or no list key, supportSubjectList stays null and is passed to the
        // adapter as it is.
        if (extras_!= null) {
            if (extras_.containsKey(SUPPORT_SUBJECT_LIST_EXTRA)) {
                supportSubjectList = ((List<SupportSubject> ) Parcels.unwrap(extras_.getParcelable(SUPPORT_SUBJECT_LIST_EXTRA)));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reassigns supportSubjectList, but an adapter built earlier keeps the list it was given
        // until setupViewPager runs again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SupportSubjectsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SupportSubjectsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // startForResult can route the result to it.
            super(fragment.getActivity(), SupportSubjectsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three routes: with a fragment, the fragment receives the result; with an Activity
            // context, that activity receives it; any other context gets a plain startActivity, so
            // requestCode is dropped and no result comes back.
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

        public SupportSubjectsActivity_.IntentBuilder_ supportSubjectList(List<SupportSubject> supportSubjectList) {
            // Parcels.wrap turns the list into a Parcelable; injectExtras_ reverses this with
            // Parcels.unwrap.
            return super.extra("supportSubjectList" , Parcels.wrap(supportSubjectList));
        }

    }

}
