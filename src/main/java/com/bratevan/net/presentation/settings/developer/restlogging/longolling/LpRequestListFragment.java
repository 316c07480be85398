/*
 * Supplies the long-poll request log to the shared list fragment. onCreate opens a long-poll store
 * over the app database's long-poll DAO, and the base class reads and clears through it. Each row
 * shows its "#id" label and the entry itself. A row's tap puts LpRequestDetailsFragment in place
 * of the list through RequestLoggingActivity.showDetails, whose nav_host container the long-poll
 * activity also has. The store is opened before onViewCreated, where the base class first loads.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStoreImpl;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;
import com.bratevan.net.databinding.ViewLpRequestHistoryListItemBinding;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLogListFragment;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingActivity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The logged long-poll requests, newest first; a row opens its details, the menu clears the log.
 */
public class LpRequestListFragment extends RequestLogListFragment<LpRestRequests, ViewLpRequestHistoryListItemBinding> {

    /**
     * Null unless set before onCreate; a store given earlier is kept rather than replaced.
     */
    LpRestLoggingDataStore lpRestLoggingDataStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lpRestLoggingDataStore == null) {
            lpRestLoggingDataStore = new LpRestLoggingDataStoreImpl(
                    AppDatabase.Companion.getInstance(requireContext()).lpRestRequestsDao());
        }
    }

    @Override
    protected Single<List<LpRestRequests>> logs() {
        return lpRestLoggingDataStore.getAllLpRequestLogs();
    }

    @Override
    protected Completable clearLogs() {
        // Clears through the long-poll store; the base class reloads the list once this completes.
        return lpRestLoggingDataStore.clearRequestLogs();
    }

    @Override
    protected ViewLpRequestHistoryListItemBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return ViewLpRequestHistoryListItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(ViewLpRequestHistoryListItemBinding row, LpRestRequests request) {
        // For example, id 12 shows "#12".
        row.setText("#" + request.getId());
        row.setRequests(request);
        // The lambda holds this row's entry, whose values newInstance copies into the details
        // fragment's arguments.
        row.setClickListener(v -> RequestLoggingActivity.showDetails(this, LpRequestDetailsFragment.newInstance(request)));
    }
}
