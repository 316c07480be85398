/*
 * Supplies the REST request log to the shared list fragment. In onCreate it opens a store over the
 * app database, then hands the base class that store's read and clear operations, and it inflates
 * and fills one row per logged request. A row's tap swaps the request's details fragment in for
 * the list through RequestLoggingActivity.showDetails. The store must exist before the base class
 * first loads in onViewCreated, which the fragment lifecycle runs after onCreate.
 */
package com.bratevan.net.presentation.settings.developer.restlogging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStoreImpl;
import com.bratevan.net.databinding.ViewRequestHistoryListItemBinding;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The logged REST requests, newest first; a row opens its details, the menu clears the log.
 */
public class RequestListFragment extends RequestLogListFragment<JustRestRequests, ViewRequestHistoryListItemBinding> {

    /**
     * Null unless set before onCreate; onCreate opens a store only while this is still null, so a
     * store given earlier is kept.
     */
    RestLoggingDataStore restLoggingDataStore;

    /**
     * Builds the store from the app database's REST and long-poll DAOs, since the store's
     * constructor takes both.
     */
    static RestLoggingDataStore dataStore(android.content.Context context) {
        AppDatabase db = AppDatabase.Companion.getInstance(context);
        return new RestLoggingDataStoreImpl(db.justRestRequestsDao(), db.lpRestRequestsDao());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (restLoggingDataStore == null) {
            restLoggingDataStore = dataStore(requireContext());
        }
    }

    @Override
    protected Single<List<JustRestRequests>> logs() {
        return restLoggingDataStore.getAllJustRequestLogs();
    }

    @Override
    protected Completable clearLogs() {
        return restLoggingDataStore.clearRequestLogs();
    }

    @Override
    protected ViewRequestHistoryListItemBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return ViewRequestHistoryListItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(ViewRequestHistoryListItemBinding row, JustRestRequests request) {
        // The row's label is "#" followed by the id, so id 42 shows "#42".
        row.setText("#" + request.getId());
        row.setRequests(request);
        // The lambda holds this row's own request, so each row opens its own entry's details.
        row.setClickListener(v -> RequestLoggingActivity.showDetails(this, RequestDetailsFragment.newInstance(request)));
    }
}
