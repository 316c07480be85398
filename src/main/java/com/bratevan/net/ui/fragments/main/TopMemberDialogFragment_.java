/*
 * Binds the fragment to its layout. It inflates fragment_dialog_top_member when the parent
 * supplies no view, looks up each view by id once the view exists, and then calls ready. The
 * lookup runs through a notifier that registers this fragment during onCreate, so onCreate must
 * precede onViewCreated for the fields to be filled. View references are cleared in onDestroyView,
 * and the nested builder creates instances carrying arguments.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopMemberDialogFragment_
    extends TopMemberDialogFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before inflation or after onDestroyView, so lookups at those times leave
        // fields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent class takes precedence; inflation happens only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment's host attaches the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_dialog_top_member, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference keeps the fragment from holding a destroyed view
        // hierarchy.
        contentView_ = null;
        headerDialogView = null;
        progressBar = null;
        messageTextView = null;
        labelCashText = null;
        valueCashText = null;
        labelPriceText = null;
        valuePriceText = null;
        memberTopButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged below, which binds the views and calls ready.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerDialogView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        messageTextView = (TextView) hasViews.internalFindViewById(R.id.message_text_view);
        labelCashText = (TextView) hasViews.internalFindViewById(R.id.label_cash_text);
        valueCashText = (TextView) hasViews.internalFindViewById(R.id.value_cash_text);
        labelPriceText = (TextView) hasViews.internalFindViewById(R.id.label_price_text);
        valuePriceText = (TextView) hasViews.internalFindViewById(R.id.value_price_text);
        memberTopButton = (IconButton) hasViews.internalFindViewById(R.id.member_top_button);
        // Runs last, because ready uses every field assigned above.
        ready();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TopMemberDialogFragment>
    {


        @Override
        public TopMemberDialogFragment build() {
            TopMemberDialogFragment_ fragment_ = new TopMemberDialogFragment_();
            // Hands over the arguments bundle accumulated by the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
