/*
 * Gives ResultCouponActivateDialogFragment its arguments, layout and view wiring. During onCreate
 * a private notifier is installed so that init_ registers this fragment and reads the coupon from
 * the arguments. After onViewCreated the notifier calls onViewChanged, which binds the image, the
 * text and both close buttons, attaches their click handlers and calls showCouponResult.
 * onDestroyView releases the views, and the nested builder stores the coupon under the key that
 * readArguments expects.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.mvp.models.CouponModel;

import il.co.dateland.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ResultCouponActivateDialogFragment_
    extends ResultCouponActivateDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that is installed globally only while onCreate runs, so this fragment
     * registers itself with its own notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Current root view; it stays null outside the view lifecycle.
     */
    private View contentView_;

    public ResultCouponActivateDialogFragment_() {
    }

    /**
     * Entry point, used as builder().couponModel(coupon).build(), which carries the coupon in the
     * arguments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The coupon is read before super.onCreate, so it is set well before showCouponResult runs
        // in onViewChanged.
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, coupon stays null and showCouponResult changes nothing.
            if (args.containsKey("couponModel")) {
                // Unwraps the Parceler wrapper written by the builder's couponModel setter.
                coupon = ((CouponModel) Parcels.unwrap(args.getParcelable("couponModel")));
            }
        }
    }

    /**
     * Triggered from onViewCreated; ids missing from the layout bind to null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        illustrationImage = ((ImageView) hasViews.internalFindViewById(R.id.illustration_image));
        messageText = ((TextView) hasViews.internalFindViewById(R.id.message_text_view));
        successButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.close_button_success));
        errorButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.close_button_error));
        {
            // The success button forwards to onCloseSuccessClicked and the error button to
            // onCloseErrorClicked.
            View view = successButton;
            if (view != null) {
                view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ResultCouponActivateDialogFragment_.this.onCloseSuccessClicked();
                        }
                    }
                );
            }
        }
        {
            View view = errorButton;
            if (view != null) {
                view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ResultCouponActivateDialogFragment_.this.onCloseErrorClicked();
                        }
                    }
                );
            }
        }
        // Runs after all four views are bound, because showCouponResult writes to each of them.
        showCouponResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for init_ and super.onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_dialog_result_coupon_activate only when the superclass returns no
        // view; attachToRoot is false because the fragment manager attaches the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_result_coupon_activate, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so that the destroyed hierarchy is not retained while the
        // fragment instance survives.
        contentView_ = null;
        illustrationImage = null;
        messageText = null;
        successButton = null;
        errorButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once contentView_ exists, so the bindings resolve.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ResultCouponActivateDialogFragment>
    {


        @Override
        public ResultCouponActivateDialogFragment build() {
            ResultCouponActivateDialogFragment_ fragment_ = new ResultCouponActivateDialogFragment_();
            // Attaches the args Bundle, so readArguments finds "couponModel" during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ couponModel(CouponModel coupon) {
            // The key must match readArguments; Parceler wrapping makes the model storable in the
            // Bundle.
            args.putParcelable("couponModel", Parcels.wrap(coupon));
            return this;
        }

    }

}
