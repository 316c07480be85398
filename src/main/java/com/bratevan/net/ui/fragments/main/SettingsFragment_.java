/*
 * Gives SettingsFragment its layout, views, adapter and button handling. onCreate registers this
 * instance for view changes and takes the category adapter. onCreateView inflates
 * fragment_settings when the parent made no view. onViewCreated triggers the lookup of the
 * toolbar, geolocation banner and list, and initViews runs after them. The enable-geolocation
 * button calls requestGeolocationPermission. An activity result with request code 1 refreshes the
 * banner, and destroying the view drops the view references while the adapter stays.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.adapters.SettingsCategoryAdapter_;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFragment_ extends SettingsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter is made once per fragment instance, not per view. That is why
        // SettingsFragment loads categories and sets a click listener only when the adapter lacks
        // them.
        categoryAdapter = SettingsCategoryAdapter_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register on this instance's notifier; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.toolbar = null;
        this.geolocationLayout = null;
        // categoryAdapter is left alone, so its items carry over to the next view.
        this.recyclerView = null;
    }

    @Override
    public View internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        geolocationLayout = hasViews.internalFindViewById(R.id.geolocation_layout);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        View view_enable_geolocation_button = hasViews.internalFindViewById(R.id.enable_geolocation_button);
        // If the layout lacks the button, no listener is set and the banner offers no action.
        if (view_enable_geolocation_button!= null) {
            view_enable_geolocation_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragment_.this.requestGeolocationPermission();
                }
            });
        }
        // Runs last, once all three view fields are filled, since initViews uses each of them.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1 refreshes the banner; every other code is only passed to the
            // parent.
            case 1:
                onReturnFromSettings();
                break;
            default:
                break;
        }
    }

    public static SettingsFragment_.FragmentBuilder_ builder() {
        return new SettingsFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsFragment_.FragmentBuilder_, SettingsFragment>
    {

        @Override
        public SettingsFragment build() {
            SettingsFragment_ fragment_ = new SettingsFragment_();
            // The builder's argument bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
