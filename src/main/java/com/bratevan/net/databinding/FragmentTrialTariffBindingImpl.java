/*
 * Attaches three click listeners to the trial tariff layout: one to the close image, one to the
 * subscription button and one to the "more options" text button. The constructor collects the
 * layout's views once and passes them to the superclass. Each listener setter stores its value,
 * ORs in its own dirty bit and requests a rebind. executeBindings then reattaches only the
 * listeners whose bits it took. No other view in the layout is bound here.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView;

import il.co.dateland.R;

public class FragmentTrialTariffBindingImpl extends FragmentTrialTariffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Nine views are located by id into slots 4 to 12. Slots 1 to 3 come from binding tags,
        // and slot 0 is the root.
        viewIds.put(R.id.guideline, 4);
        viewIds.put(R.id.rectangle_7, 5);
        viewIds.put(R.id.titleText, 6);
        viewIds.put(R.id.messageText, 7);

        viewIds.put(R.id.onBoardTitle, 8);
        viewIds.put(R.id.onBoardView, 9);

        viewIds.put(R.id.warningText, 10);
        viewIds.put(R.id.serviceErrorImage, 11);
        viewIds.put(R.id.progressBar, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentTrialTariffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, three tagged views and the nine views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private FragmentTrialTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order; each cast throws
        // ClassCastException if the layout's view at that slot has a different type.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (Guideline) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (IabOnBoardingView) bindings[9]
                , (ContentLoadingProgressBar) bindings[12]

                , (View) bindings[5]

                , (AppCompatImageView) bindings[11]


                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
        );
        // Only the root and the three views located by tag carry tags to clear.
        this.closeImage.setTag(null);
        this.getSubscriptionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreAbonementOptionsTextButton.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit, so the first pass attaches all three listeners.
        invalidateAll();
    }

    // Dirty bits: 0x1 link listener, 0x2 button listener, 0x4 icon listener, 0x8 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        View.OnClickListener nullSafeGuardIconClickListener;
        View.OnClickListener nullSafeGuardLinkClickListener;
        View.OnClickListener nullSafeGuardButtonClickListener;
        // The dirty bits are taken and zeroed under the lock shared with the setters, so no
        // setter's bit is lost between the read and the reset.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener linkClickListener = this.moreSubscriptionOptionsClickListener;
        View.OnClickListener buttonClickListener = this.continueClickListener;
        View.OnClickListener iconClickListener = this.closeClickListener;
        // Mask 0x9 covers the link listener and 0xa covers the button listener; the icon uses 0xc
        // inline. Each mask includes 0x8, so a full rebind reaches all three views.
        long dirtyFlagsLocalPartially = dirtyFlagsLocal & 0x9L;
        long dirtyFlagsLocalPartially2 = dirtyFlagsLocal & 0xaL;

        // Example: only setCloseClickListener ran, so the flags are 0x4. Then 0x4 & 0xc is nonzero
        // while 0x4 & 0xa and 0x4 & 0x9 are zero, so only closeImage is updated.
        if ((dirtyFlagsLocal & 0xcL) != 0L) {
            // Both branches pass the field value through unchanged, so a null listener reaches
            // setOnClickListener as null.
            if (iconClickListener != null) {
                nullSafeGuardIconClickListener = iconClickListener;
            }
            else {
                nullSafeGuardIconClickListener = null;
            }
            this.closeImage.setOnClickListener(nullSafeGuardIconClickListener);
        }

        if (dirtyFlagsLocalPartially2 != 0L) {
            if (buttonClickListener != null) {
                nullSafeGuardButtonClickListener = buttonClickListener;
            }
            else {
                nullSafeGuardButtonClickListener = null;
            }
            this.getSubscriptionButton.setOnClickListener(nullSafeGuardButtonClickListener);
        }

        if (dirtyFlagsLocalPartially != 0L) {
            if (linkClickListener != null) {
                nullSafeGuardLinkClickListener = linkClickListener;
            }
            else {
                nullSafeGuardLinkClickListener = null;
            }
            this.moreAbonementOptionsTextButton.setOnClickListener(nullSafeGuardLinkClickListener);
        }
    }

    @Override
    public void setMoreSubscriptionOptionsClickListener(@Nullable View.OnClickListener moreSubscriptionOptionsClickListener) {
        // The bit is ORed in, so several calls before the next pass leave one pending update that
        // uses the latest listener.
        this.moreSubscriptionOptionsClickListener = moreSubscriptionOptionsClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.bratevan.net.BR.moreSubscriptionOptionsClickListener);
        super.requestRebind();
    }

    @Override
    public void setContinueClickListener(@Nullable View.OnClickListener continueClickListener) {
        this.continueClickListener = continueClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.bratevan.net.BR.continueClickListener);
        super.requestRebind();
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.bratevan.net.BR.closeClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each listener's BR id to its setter; other ids return false and change nothing.
        switch (variableId) {
            case com.bratevan.net.BR.moreSubscriptionOptionsClickListener:
                setMoreSubscriptionOptionsClickListener((View.OnClickListener) variable);
                return true;
            case com.bratevan.net.BR.continueClickListener:
                setContinueClickListener((View.OnClickListener) variable);
                return true;
            case com.bratevan.net.BR.closeClickListener:
                setCloseClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this initial value with 0x8.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit left over since the last executeBindings counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int listenerBit) {
        // The constructor registers no observable fields (count 0), so there is nothing to react
        // to.
        return false;
    }
}
