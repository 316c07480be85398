/*
 * Adds argument reading and view wiring to SendGiftDialogFragment. onCreate reads the "user" and
 * "data" arguments before the base onCreate runs. onViewCreated fires the notifier, and
 * onViewChanged then finds the header and pager and calls the three setup methods in order. The
 * builder stores arguments under the same keys that readArguments reads.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.DisabledViewPager;
import com.bratevan.net.ui.views.HeaderDialogView;


import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class SendGiftDialogFragment_ extends SendGiftDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public SendGiftDialogFragment_() {
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read inside init_, which runs before super.onCreate, so the base onCreate
        // already sees user and data.
        readArguments();
    }

    /**
     * A missing key leaves its field unchanged. When both keys are present, the base onCreate uses
     * data and ignores user.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("user")) {
                user = (User) Parcels.unwrap(args.getParcelable("user"));
            }
            if (args.containsKey("data")) {
                data = (Data) args.getSerializable("data");
            }
        }
    }

    @Override
    public View internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current lets init_ register this fragment with it; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_dialog_send_gift, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These fields are cleared so the old views can be collected; onViewChanged assigns them
        // again for a new view.
        headerView = null;
        viewPager = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // headerView and viewPager must be assigned before the setup methods that use them.
        // setupViewPager must precede setupGiftChooser, which uses the chooser view it creates.
        headerView = (HeaderDialogView) hasViews.internalFindViewById(R.id.header_layout);
        viewPager = (DisabledViewPager) hasViews.internalFindViewById(R.id.view_pager);
        setupHeader();
        setupViewPager();
        setupGiftChooser();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SendGiftDialogFragment> {

        public SendGiftDialogFragment build() {
            SendGiftDialogFragment_ fragment_ = new SendGiftDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ user(User user) {
            // Stored under "user", the same key readArguments reads.
            args.putParcelable("user", Parcels.wrap(user));
            return this;
        }

        public FragmentBuilder_ withData(Data data) {
            // Data is stored serialized under "data"; readArguments casts it back.
            args.putSerializable("data", data);
            return this;
        }
    }
}
