/*
 * Subclass of BoldMemberInfoFragment that carries out the AndroidAnnotations wiring. onCreate
 * registers this object with its notifier and creates the adapter bean. onCreateView inflates the
 * layout, and onViewCreated fires onViewChanged, which looks up the three views and then calls
 * ready. Instances come from builder(), so that this subclass, and with it the wiring, is the one
 * that runs.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.adapters.BoldMemberServicePricesAdapter_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoldMemberInfoFragment_
        extends BoldMemberInfoFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that receives this fragment as listener and later reports to it that
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_ and super.onCreate, so registrations
        // made then attach to this fragment's notifier; the previous notifier is restored
        // afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups at those times
        // yield null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only if the superclass supplied no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bold_member_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references keeps the fragment from holding the destroyed hierarchy;
        // onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        progressBar = null;
        messageTextView = null;
        servicePricesListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity, so this step relies on onCreate running while the fragment is
        // attached.
        boldMemberServicePricesAdapter = BoldMemberServicePricesAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated so that contentView_ is already set when the lookups
        // run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        messageTextView = (TextView) hasViews.internalFindViewById(R.id.message_text_view);
        servicePricesListView = (ListView) hasViews.internalFindViewById(R.id.service_prices_list_view);
        // ready runs only after all three views are assigned, because it uses messageTextView and
        // servicePricesListView.
        ready();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BoldMemberInfoFragment> {
        @Override
        public BoldMemberInfoFragment build() {
            BoldMemberInfoFragment_ fragment_ = new BoldMemberInfoFragment_();
            // Arguments collected by the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
