/*
 * Shows one logged REST request. newInstance packs the request's id and five text fields into the
 * arguments bundle, and onCreateView rebuilds a JustRestRequests from them and binds it, so the
 * screen can be recreated from its arguments alone. The response body is looked up by id in the
 * logging data store on an io thread when the button is clicked. The subscriptions for those
 * lookups are cleared with the view.
 */
package com.bratevan.net.presentation.settings.developer.restlogging;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;
import com.bratevan.net.data.settings.developer.restlogging.RestLoggingDataStore;
import com.bratevan.net.databinding.FragmentLoggingRestRequestDetailsBinding;

import il.co.dateland.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One logged REST request. The response body is read from the log only when asked for (it can be
 * large); a long click copies it.
 */
public class RequestDetailsFragment extends Fragment {

    private static final String ARG_ID = "id";
    /**
     * Both newInstance and onCreateView index this array, so positions 0 to 4 must line up with
     * the getter order in newInstance and the constructor argument order in onCreateView.
     */
    private static final String[] ARG_FIELDS = {"mainTitle", "serviceTitle", "taskTitle", "requestBody", "responseHeader"};

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static RequestDetailsFragment newInstance(JustRestRequests request) {
        Bundle args = new Bundle();
        args.putLong(ARG_ID, request.getId());
        // values[i] is stored under ARG_FIELDS[i]; for example, index 3 stores getRequestBody()
        // under "requestBody".
        String[] values = {request.getMainTitle(), request.getServiceTitle(), request.getTaskTitle(),
                request.getRequestBody(), request.getResponseHeader()};
        for (int i = 0; i < ARG_FIELDS.length; i++) {
            args.putString(ARG_FIELDS[i], values[i]);
        }
        RequestDetailsFragment fragment = new RequestDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The sixth constructor argument is passed as null; the response body reaches the binding
        // only through setResponseBody after the click.
        JustRestRequests request = new JustRestRequests(args.getString(ARG_FIELDS[0]), args.getString(ARG_FIELDS[1]),
                args.getString(ARG_FIELDS[2]), args.getString(ARG_FIELDS[3]), args.getString(ARG_FIELDS[4]), null);
        // The id restored from ARG_ID is the key the response-body lookup below uses.
        request.setId(args.getLong(ARG_ID));
        RestLoggingDataStore dataStore = RequestListFragment.dataStore(requireContext());
        FragmentLoggingRestRequestDetailsBinding binding =
                FragmentLoggingRestRequestDetailsBinding.inflate(inflater, container, false);
        binding.setRequest(request);
        // Each click starts a new subscription added to disposables, so two clicks run two lookups
        // and whichever result arrives last is shown. Errors are only printed and leave the shown
        // body unchanged.
        binding.setOnClickShowResponseButton(v -> disposables.add(dataStore.getResponseBody(request.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding::setResponseBody, Throwable::printStackTrace)));
        // A long click on the response body text copies it through copyText.
        binding.setOnLongClickResponseBodyText(RequestDetailsFragment::copyText);
        return binding.getRoot();
    }

    /** Copies a text view's text to the clipboard and says so. */
    public static boolean copyText(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The cast assumes the long-clicked view is a TextView; the clip is labelled "log".
        clipboard.setPrimaryClip(ClipData.newPlainText("log", ((TextView) view).getText()));
        Toast.makeText(context, R.string.setting_developer_rest_text_in_clipboard, Toast.LENGTH_SHORT).show();
        // Returning true marks the long click as handled, so no ordinary click follows it.
        return true;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending lookups, so a result that arrives after the view is gone does
        // not reach the old binding; unlike dispose(), it leaves the composite usable if the view
        // is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
