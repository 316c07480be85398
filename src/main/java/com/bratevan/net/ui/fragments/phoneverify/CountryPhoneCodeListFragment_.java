/*
 * Adds argument reading, view binding and a builder to CountryPhoneCodeListFragment. The builder
 * stores the code list under "phoneCodeList". onCreate reads it back into phoneCodes and creates
 * the adapter, both before the base onCreate runs. After the layout is inflated, onViewChanged
 * binds the list and error text, attaches a search text watcher and calls initRecyclerView.
 * onDestroyView releases the view references.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.CountryPhoneCodeListAdapter_;

import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryPhoneCodeListFragment_
        extends CountryPhoneCodeListFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier made current only during onCreate, so this fragment's registration lands on its own
     * instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View rootView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View internalFindViewById(int id) {
        // Gives null whenever no view exists, that is, before onCreateView or after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void initAdapter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the adapter is created and before super.onCreate, so
        // phoneCodes is already set when the base class's onCreate and createPresenter run.
        readArguments();
        adapter = CountryPhoneCodeListAdapter_.getInstance_(getActivity());
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // If the key is absent or there are no arguments, phoneCodes keeps its previous value,
            // which is null on a new instance.
            if (args.containsKey("phoneCodeList")) {
                phoneCodes = ((ArrayList) args.getSerializable("phoneCodeList"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier around registration and super.onCreate, then restores
        // the previous one so notifiers used elsewhere are left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initAdapter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the base class supplies no view; attachToRoot is false
        // because the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(il.co.dateland.R.layout.fragment_country_phone_code_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and bound views so the fragment does not hold the old view tree after
        // teardown.
        rootView = null;
        recyclerView = null;
        errorText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the base onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(il.co.dateland.R.id.recycler_view));
        errorText = ((TextView) hasViews.internalFindViewById(il.co.dateland.R.id.error_text));
        View view_find_edit_text = hasViews.internalFindViewById(il.co.dateland.R.id.find_edit_text);
        // The search field is optional in the layout; when it is missing, no watcher is added and
        // filtering is never triggered from typing.
        if (view_find_edit_text!= null) {
            ((TextView) view_find_edit_text).addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only afterTextChanged forwards, so each edit triggers exactly one filter
                    // call with the field's final text.
                    onSearchTextChanged(s);
                }

            });
        }
        // Runs last because it uses recyclerView, which is bound just above.
        initRecyclerView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CountryPhoneCodeListFragment>
    {


        /**
         * The key must match the one readArguments checks; a list stored under any other key would
         * leave phoneCodes unset.
         */
        public FragmentBuilder_ withPhoneCodes(ArrayList<CountryPhoneCode> phoneCodes) {
            args.putSerializable("phoneCodeList", phoneCodes);
            return this;
        }

        @Override
        public CountryPhoneCodeListFragment build() {
            CountryPhoneCodeListFragment_ fragment_ = new CountryPhoneCodeListFragment_();
            // Always builds the subclass so argument reading and view binding take place; the
            // builder's bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
