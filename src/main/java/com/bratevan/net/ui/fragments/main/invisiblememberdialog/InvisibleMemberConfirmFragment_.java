/*
 * AndroidAnnotations subclass that wires InvisibleMemberConfirmFragment to its layout and
 * arguments. In onCreate it registers itself as the view listener, reads the Parceler-wrapped cost
 * from the arguments and fetches the user command. After the view is created, the notifier calls
 * onViewChanged, which looks up each view and then runs setupListeners so the cost is drawn.
 * onDestroyView clears every view reference. FragmentBuilder_ creates instances and puts the cost
 * into the arguments under the same key that readArguments reads.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.utils.command.UserCommand_;

import com.bratevan.net.mvp.models.payments.InvisibleCost;
import com.bratevan.net.ui.views.IconButton;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class InvisibleMemberConfirmFragment_
    extends InvisibleMemberConfirmFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment as its listener; it fires only when onViewCreated calls
     * notifyViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; the layout is inflated only when
        // none is returned.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_invisible_member_confirm, container, false);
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
        // This notifier becomes the static current one only while initFromBundle registers its
        // listener, and the previous one is restored afterwards, so the registration lands on this
        // fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // The cost and the user command are set before super.onCreate runs, so they already exist
        // once the view is built and setupListeners uses them.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be released while the
        // fragment instance itself lives on.
        contentView = null;
        rootView = null;
        serviceNameText = null;
        valuePriceText = null;
        valueCashText = null;
        warningText = null;
        actionButton = null;
        dotProgressBar = null;
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        userCommand = UserCommand_.getInstance_(getActivity());
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Missing arguments or a missing key leave cost unchanged; if it stays null, showCost
        // later renders nothing.
        if (args!= null) {
            if (args.containsKey("invisibleCost")) {
                cost = ((InvisibleCost) Parcels.unwrap(args.getParcelable("invisibleCost")));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView is null before onCreateView and after onDestroyView, so at those times every
        // lookup returns null.
        if (contentView == null) {
            return null;
        }
        return contentView.<T>findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootView = ((ConstraintLayout) hasViews.internalFindViewById(R.id.root_view));
        serviceNameText = ((TextView) hasViews.internalFindViewById(R.id.service_name_text));
        valuePriceText = ((TextView) hasViews.internalFindViewById(R.id.value_price_text));
        valueCashText = ((TextView) hasViews.internalFindViewById(R.id.value_cash_text));
        warningText = ((TextView) hasViews.internalFindViewById(R.id.warning_text));
        actionButton = ((IconButton) hasViews.internalFindViewById(R.id.action_button));
        dotProgressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        // Called only after all seven views are assigned, because setupListeners and showCost use
        // them.
        setupListeners();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InvisibleMemberConfirmFragment_.FragmentBuilder_, InvisibleMemberConfirmFragment>
    {

        public InvisibleMemberConfirmFragment build() {
            InvisibleMemberConfirmFragment_ fragment_ = new InvisibleMemberConfirmFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The key must match the one readArguments checks. Parceler wraps the cost so it can be
         * stored as a Parcelable.
         */
        public InvisibleMemberConfirmFragment_.FragmentBuilder_ withCost(InvisibleCost cost) {
            args.putParcelable("invisibleCost", Parcels.wrap(cost));
            return this;
        }

    }

}
