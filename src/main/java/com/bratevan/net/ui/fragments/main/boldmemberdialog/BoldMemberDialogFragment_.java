/*
 * Subclass of BoldMemberDialogFragment that supplies its layout and view lookups, plus a builder
 * that creates it with empty or given arguments. onCreate registers this fragment as the
 * view-change listener. onCreateView inflates the dialog layout, and onViewCreated triggers
 * onViewChanged, which finds the header and container and then calls ready. onDestroyView clears
 * these references.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.HeaderDialogView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoldMemberDialogFragment_
    extends BoldMemberDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier during init_ so the listener registers with it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.<T>findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_dialog_bold_member, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so no view is held after the view is destroyed; a later ready would need the
        // views found again.
        headerDialogView = null;
        containerFragment = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BoldMemberDialogFragment_.FragmentBuilder_ builder() {
        return new BoldMemberDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerDialogView = ((HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout));
        containerFragment = ((FrameLayout) hasViews.internalFindViewById(R.id.container_fragment));
        // ready is called last, because it uses both views to place the info page and set up the
        // header.
        ready();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BoldMemberDialogFragment_.FragmentBuilder_, BoldMemberDialogFragment>
    {


        @Override
        public BoldMemberDialogFragment build() {
            BoldMemberDialogFragment_ fragment_ = new BoldMemberDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
