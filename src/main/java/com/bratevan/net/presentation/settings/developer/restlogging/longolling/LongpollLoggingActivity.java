/*
 * Hosts the long-poll request log the same way as the REST log: its own layout and title, the
 * shared toolbar setup, and the long-poll list added to nav_host only on a first start, since
 * recreation restores it. The long-poll list opens details through
 * RequestLoggingActivity.showDetails, which also targets nav_host, so this layout must hold a
 * container with that id.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bratevan.net.databinding.ActivityLpRestRequestHistoryBinding;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingActivity;

import il.co.dateland.R;

/**
 * The long-poll request log (developer settings): the list of logged polls in nav_host, one poll's
 * details over it; back returns to the list.
 */
public class LongpollLoggingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLpRestRequestHistoryBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_lp_rest_request_history);
        RequestLoggingActivity.setupToolbar(this, binding.toolbar, R.string.setting_category_developer_rest_lp_request_history);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host, new LpRequestListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back: it closes the details first if they are shown, and the activity
        // otherwise.
        onBackPressed();
        return true;
    }
}
