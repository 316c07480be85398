/*
 * Gives ListMenuDialogFragment its layout and views. onCreate registers this instance for view
 * changes, and onCreateView inflates fragment_dialog_list_menu when the parent made no view.
 * onViewCreated then notifies the instance, which finds the header text and list views and runs
 * setupViews. Destroying the view drops those references, so the parent's setters only store
 * values until the next view exists. builder() yields an instance carrying the builder's
 * arguments.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListMenuDialogFragment_ extends ListMenuDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fixed layout is used only when the parent created no view of its own.
            contentView_ = inflater.inflate(R.layout.fragment_dialog_list_menu, container, false);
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
        // The notifier swap makes init_ register on this instance's own notifier. The previous
        // notifier is restored afterwards, so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.headerTextView = null;
        // With listView null, setArrayForAdapter and setOnItemClickListener keep their values for
        // the next setupViews instead of touching a detached list.
        this.listView = null;
    }

    @Override
    public View internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this yields null for every id.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerTextView = hasViews.internalFindViewById(R.id.header_text_view);
        listView = hasViews.internalFindViewById(R.id.list_view);
        // Runs after both lookups, since setupViews uses both views.
        setupViews();
    }

    public static ListMenuDialogFragment_.FragmentBuilder_ builder() {
        return new ListMenuDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ListMenuDialogFragment_.FragmentBuilder_, ListMenuDialogFragment>
    {

        @Override
        public ListMenuDialogFragment build() {
            ListMenuDialogFragment_ fragment_ = new ListMenuDialogFragment_();
            // The builder's argument bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
