/*
 * Hosts the REST request log. It sets the layout, sets up the toolbar with a back arrow and title,
 * and on a first start adds the list fragment to nav_host. On recreation the fragment manager
 * restores the fragments itself, so adding again would stack a second list. showDetails swaps a
 * fragment into nav_host and pushes that swap onto the back stack, so back, or the toolbar's up
 * arrow through onBackPressed, pops to the list. The long-poll log's activity reuses setupToolbar.
 */
package com.bratevan.net.presentation.settings.developer.restlogging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bratevan.net.databinding.ActivityRestRequestHistoryBinding;

import il.co.dateland.R;

/**
 * The REST request log (developer settings): the list of logged requests in nav_host, one request's
 * details over it; back returns to the list.
 */
public class RequestLoggingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRestRequestHistoryBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_rest_request_history);
        setupToolbar(this, binding.toolbar, R.string.setting_category_developer_rest_request_history);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host, new RequestListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back: it pops the details if they are shown, and otherwise finishes the
        // activity.
        onBackPressed();
        return true;
    }

    public static void setupToolbar(AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, int titleResId) {
        activity.setSupportActionBar(toolbar);
        // The arrow and the up display are set only if an action bar exists after
        // setSupportActionBar; the title is set either way.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity.setTitle(titleResId);
    }

    /** Opens one entry's details over the list; back returns to the list. */
    public static void showDetails(Fragment from, Fragment details) {
        // Uses the list fragment's parent manager, which is the activity's because the activity
        // adds the list itself. replace destroys the list's view, which clears its subscriptions,
        // and back recreates that view and reloads.
        from.getParentFragmentManager().beginTransaction()
                .replace(R.id.nav_host, details)
                .addToBackStack(null)
                .commit();
    }
}
