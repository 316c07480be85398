/*
 * Subclass of BoldMemberConfirmFragment that supplies its layout, its view lookups, argument
 * reading and UserCommand injection, plus a builder that packs a BoldCost into the arguments.
 * onCreate reads the boldCost argument and gets the UserCommand instance. onCreateView inflates
 * the layout. onViewCreated then triggers onViewChanged, which finds each view and calls ready.
 * onDestroyView clears the view references, so any later use of these fields finds null.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.utils.command.UserCommand_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class BoldMemberConfirmFragment_
    extends BoldMemberConfirmFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers the listener with it. The
        // previous notifier is restored afterwards so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // then.
        return ((contentView_ == null)?null:contentView_.<T>findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the confirm layout is inflated only when
        // the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bold_member_confirm, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        rootView = null;
        placeholderImage = null;
        serviceNameText = null;
        valuePriceText = null;
        valueCashText = null;
        warningText = null;
        actionButton = null;
        dotProgressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Fetched from the activity during every onCreate, before ready needs it for the photo,
        // balance and bold state.
        userCommand = UserCommand_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only now that contentView_ is set, so the lookups can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BoldMemberConfirmFragment_.FragmentBuilder_ builder() {
        return new BoldMemberConfirmFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootView = ((ConstraintLayout) hasViews.internalFindViewById(R.id.root_view));
        placeholderImage = ((ImageView) hasViews.internalFindViewById(R.id.placeholder_image));
        serviceNameText = ((TextView) hasViews.internalFindViewById(R.id.service_name_text));
        valuePriceText = ((TextView) hasViews.internalFindViewById(R.id.value_price_text));
        valueCashText = ((TextView) hasViews.internalFindViewById(R.id.value_cash_text));
        warningText = ((TextView) hasViews.internalFindViewById(R.id.warning_text));
        actionButton = ((IconButton) hasViews.internalFindViewById(R.id.action_button));
        dotProgressBar = ((DotProgressBar) hasViews.internalFindViewById(R.id.dot_progress_bar));
        // ready runs after all eight views are assigned, because it and setBoldCost use them.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("boldCost")) {
                // The BoldCost travels as a Parceler-wrapped Parcelable under the key "boldCost";
                // without that key, boldCost stays null.
                boldCost = ((BoldCost) Parcels.unwrap(args.getParcelable("boldCost")));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BoldMemberConfirmFragment_.FragmentBuilder_, BoldMemberConfirmFragment>
    {


        @Override
        public BoldMemberConfirmFragment build() {
            BoldMemberConfirmFragment_ fragment_ = new BoldMemberConfirmFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BoldMemberConfirmFragment_.FragmentBuilder_ boldCost(BoldCost boldCost) {
            // The key must match the one read in injectFragmentArguments_.
            args.putParcelable("boldCost", Parcels.wrap(boldCost));
            return this;
        }

    }

}
