/*
 * Binds InvisibleMemberDialogFragment to its layout through AndroidAnnotations view notifications.
 * onCreate registers this fragment with its own notifier. onCreateView inflates the dialog layout
 * when the superclass returns no view, and onViewCreated then triggers onViewChanged. That method
 * finds the header and container views and runs setupHeader to load the first child fragment.
 * onDestroyView drops the view references.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratevan.net.ui.views.HeaderDialogView;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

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
            // Inflated without attaching to the parent; the framework attaches the returned view.
            contentView = inflater.inflate(R.layout.fragment_dialog_invisible_member, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is the static current one only around the listener registration, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view hierarchy be released while the dialog
        // fragment itself remains.
        contentView = null;
        headerView = null;
        container = null;
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.<T>findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerView = ((HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout));
        container = ((FrameLayout) hasViews.internalFindViewById(R.id.container_fragment));
        // Must run after container is assigned, because setupHeader uses its id for the child
        // transaction.
        setupHeader();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InvisibleMemberDialogFragment_.FragmentBuilder_, InvisibleMemberDialogFragment>
    {

        @Override
        public InvisibleMemberDialogFragment build() {
            // Builds the concrete subclass so the view binding above applies; the arguments stay
            // empty unless the base builder puts values into them.
            InvisibleMemberDialogFragment_ fragment_ = new InvisibleMemberDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
