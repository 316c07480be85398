/*
 * Subclass of BankDetailsDialogFragment that fills the parent's fields from the fragment arguments
 * and the inflated layout, then calls ready(). onCreate puts this instance's OnViewChangedNotifier
 * in the static slot while init_ registers the fragment as a listener and copies title and
 * bankDetailsHtmlText out of the arguments. onCreateView falls back to inflating
 * fragment_dialog_bank_details. onViewCreated fires the notifier, and onViewChanged then looks up
 * the header and text views and calls ready(). FragmentBuilder_ creates instances with both
 * arguments stored under the same keys that injectFragmentArguments_ reads.
 */
package com.bratevan.net.ui.fragments.inappbilling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.ui.views.HeaderDialogView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BankDetailsDialogFragment_
    extends BankDetailsDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String TITLE_ARG = "title";
    public final static String BANK_DETAILS_HTML_TEXT_ARG = "bankDetailsHtmlText";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this fragment's own
        // notifier. Restoring the previous notifier afterwards leaves the static slot as it was
        // before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so title and bankDetailsHtmlText are already set while
        // the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null, so lookups made at those
        // times find nothing.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins. The layout is inflated only as a fallback,
        // with attachToRoot false because the fragment's container adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_bank_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the old view hierarchy be released while the fragment
        // instance itself stays alive.
        contentView_ = null;
        headerDialogView = null;
        bankDetailsTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so contentView_ is already set and onViewChanged's
        // lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BankDetailsDialogFragment_.FragmentBuilder_ builder() {
        return new BankDetailsDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerDialogView = ((HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout));
        bankDetailsTextView = ((TextView) hasViews.internalFindViewById(R.id.bank_details_text_view));
        // ready() comes only after both view fields are assigned, so it may use them.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or a missing key, the matching field keeps its current value.
        if (args!= null) {
            if (args.containsKey(TITLE_ARG)) {
                title = args.getString(TITLE_ARG);
            }
            if (args.containsKey(BANK_DETAILS_HTML_TEXT_ARG)) {
                bankDetailsHtmlText = args.getString(BANK_DETAILS_HTML_TEXT_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BankDetailsDialogFragment_.FragmentBuilder_, BankDetailsDialogFragment>
    {


        @Override
        public BankDetailsDialogFragment build() {
            BankDetailsDialogFragment_ fragment = new BankDetailsDialogFragment_();
            // The builder's Bundle becomes the fragment arguments, which injectFragmentArguments_
            // reads back during onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public BankDetailsDialogFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public BankDetailsDialogFragment_.FragmentBuilder_ bankDetailsHtmlText(String bankDetailsHtmlText) {
            args.putString(BANK_DETAILS_HTML_TEXT_ARG, bankDetailsHtmlText);
            return this;
        }

    }

}
