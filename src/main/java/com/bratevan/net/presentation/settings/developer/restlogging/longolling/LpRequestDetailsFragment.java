/*
 * Shows one logged long-poll request from its fragment arguments. newInstance copies the entry's
 * id and four text fields into a Bundle. onCreateView builds a fresh LpRestRequests from them and
 * binds it. Since the content lives in the arguments, a fragment the system recreates shows the
 * same entry. The close handler pops the back stack to the list, and a long click goes to
 * RequestDetailsFragment.copyText.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;
import com.bratevan.net.databinding.FragmentLoggingRestLpRequestDetailsBinding;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestDetailsFragment;

/**
 * One logged long-poll request: url, request body, status with headers and the answer body (a long
 * click copies it); close returns to the list.
 */
public class LpRequestDetailsFragment extends Fragment {

    private static final String ARG_ID = "id";
    /**
     * The order of these keys must match the values array in newInstance and the constructor's
     * arguments in onCreateView: key i holds value i, so index 1 is "requestBody".
     */
    private static final String[] ARG_FIELDS = {"mainTitle", "requestBody", "responseHeader", "responseBody"};

    public static LpRequestDetailsFragment newInstance(LpRestRequests request) {
        Bundle args = new Bundle();
        args.putLong(ARG_ID, request.getId());
        String[] values = {request.getMainTitle(), request.getRequestBody(), request.getResponseHeader(), request.getResponseBody()};
        // A null field goes in as a null string and comes back as null.
        for (int i = 0; i < ARG_FIELDS.length; i++) {
            args.putString(ARG_FIELDS[i], values[i]);
        }
        LpRequestDetailsFragment fragment = new LpRequestDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LpRestRequests request = new LpRestRequests(args.getString(ARG_FIELDS[0]), args.getString(ARG_FIELDS[1]),
                args.getString(ARG_FIELDS[2]), args.getString(ARG_FIELDS[3]));
        // The id is not a constructor argument, so it is set after construction, before the header
        // below reads it.
        request.setId(args.getLong(ARG_ID));
        FragmentLoggingRestLpRequestDetailsBinding binding =
                FragmentLoggingRestLpRequestDetailsBinding.inflate(inflater, container, false);
        // For example, id 7 shows "#7".
        binding.setHeaderValue("#" + request.getId());
        binding.setRequest(request);
        binding.setClickHandler(v -> getParentFragmentManager().popBackStack());
        binding.setLongClickHandler(RequestDetailsFragment::copyText);
        return binding.getRoot();
    }
}
