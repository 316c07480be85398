/*
 * Adds view binding and an argument-free builder to InvisibleMemberInfoFragment. During onCreate
 * this subclass registers itself with its own view-change notifier and fetches the prices adapter.
 * The layout is inflated in onCreateView. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up the progress bar, message text and list, and then runs setupMessage.
 * onDestroyView drops those references again, so the view fields are only usable between
 * onViewCreated and onDestroyView.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.adapters.InvisibleMemberServicePricesAdapter_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvisibleMemberInfoFragment_
        extends InvisibleMemberInfoFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that onCreate makes current, so the registration in initAdapter
     * attaches this fragment to it rather than to whatever notifier was current before.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private View rootView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View internalFindViewById(int id) {
        // rootView is only set from onCreateView until onDestroyView; any lookup outside that
        // window yields null instead of failing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * Runs inside onCreate while viewChangedNotifier_ is current, which is what makes the static
     * register call reach this fragment's own notifier.
     */
    private void initAdapter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pricesAdapter = InvisibleMemberServicePricesAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is replace, register, run super.onCreate, then restore. It keeps this
        // fragment's listener off the previous notifier and leaves the previous notifier in place
        // for whatever code runs after this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initAdapter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins; the layout is inflated only when super returns
        // null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(il.co.dateland.R.layout.fragment_invisible_member_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference after the base teardown so the fragment does not hold the
        // destroyed view tree while it stays alive without a view.
        rootView = null;
        progressBar = null;
        messageText = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so onViewChanged sees a fully created root view.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = (ProgressBar) hasViews.internalFindViewById(il.co.dateland.R.id.progress_bar);
        messageText = (TextView) hasViews.internalFindViewById(il.co.dateland.R.id.message_text_view);
        listView = (ListView) hasViews.internalFindViewById(il.co.dateland.R.id.service_prices_list_view);
        // Called only after all three views are bound, so setupMessage can use them.
        setupMessage();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, InvisibleMemberInfoFragment>
    {


        @Override
        public InvisibleMemberInfoFragment build() {
            InvisibleMemberInfoFragment_ fragment_ = new InvisibleMemberInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
