/*
 * Connects RestRequestHistoryActivity to its layout, menu and intent extras. onCreate registers
 * this activity for view-change callbacks, creates the pager adapter, and reads the mode and title
 * extras before super.onCreate, then sets the layout. Setting the layout notifies the listeners,
 * so onViewChanged finds the toolbar and pager and calls ready. The menu offers a clear-all
 * action, and the home button triggers back handling. Callers build the starting intent with
 * IntentBuilder_, which sets mode and title and launches the screen for a result from an activity
 * or a fragment.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.adapters.ViewPagerAdapter_;
import com.bratevan.net.ui.views.SwipeableViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RestRequestHistoryActivity_ extends RestRequestHistoryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the literals in IntentBuilder_.mode and title, since injectExtras_
     * reads the values back under them.
     */
    public final static String MODE_EXTRA = "mode";
    public final static String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes the registration in init_ to this activity's notifier; the previous notifier is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_rest_request_history);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is created here, before ready's setupRecyclerView adds pages to it.
        viewPagerAdapter = ViewPagerAdapter_.getInstance_(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        viewPager = ((SwipeableViewPager) hasViews.internalFindViewById(R.id.view_pager));
        // ready runs only after both views are assigned, because it configures the toolbar and
        // fills the pager.
        ready();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the base method stores it, so the stored menu already holds
        // its items.
        this.getMenuInflater().inflate(R.menu.rest_request_history_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Clear-all and home are handled here; any other item goes to the superclass.
        if (itemId == R.id.action_clear_all) {
            clearAll();
            return true;
        }
        if (itemId == android.R.id.home) {
            homeAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // A missing key keeps the current value, so mode stays MODE_DEFAULT and title stays null
        // on a first launch.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MODE_EXTRA)) {
                mode = extras_.getInt(MODE_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads mode and title but does not call ready, so the presenter's mode and the toolbar
        // title stay as they were until something sets them again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RestRequestHistoryActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RestRequestHistoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RestRequestHistoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the fragment receives the result; with an Activity context, that
            // activity receives it; any other context gets a plain start, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public RestRequestHistoryActivity_.IntentBuilder_ mode(int mode) {
            // Stored as an int extra, which injectExtras_ reads back with getInt.
            return super.extra("mode" , mode);
        }

        public RestRequestHistoryActivity_.IntentBuilder_ title(String title) {
            return super.extra("title" , title);
        }

    }

}
