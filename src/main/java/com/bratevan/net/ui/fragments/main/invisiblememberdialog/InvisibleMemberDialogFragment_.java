package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import belrevia.core.utils.presentation.common.HeaderDialogView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires the layout and views around the base dialog fragment. setupHeader runs only after both
 * views are found.
 */
public final class InvisibleMemberDialogFragment_
    extends InvisibleMemberDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            // A view returned by the superclass wins. Otherwise the layout is inflated without
            // attaching to the container.
            contentView = inflater.inflate(R.layout.fragment_dialog_invisible_member, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.c(viewNotifier);
        // Runs before super.onCreate, so the setup is done before the base class and presenter
        // binding run.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.c(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // Only view references are cleared; the presenter and injected fields survive until the
        // fragment is destroyed.
        headerView = null;
        container = null;
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.b(this);
    }

    @Override
    public View u(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public void I1(HasViews hasViews) {
        // setupHeader uses both headerView and container, so both must be looked up first.
        headerView = ((HeaderDialogView) hasViews.u(R.id.header_layout));
        container = ((FrameLayout) hasViews.u(R.id.container_fragment));
        setupHeader();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InvisibleMemberDialogFragment_.FragmentBuilder_, InvisibleMemberDialogFragment>
    {
    }

}
