/*
 * Attaches click listeners to the second variant of the trial tariff layout: the close image, the
 * subscription button and the "more options" text button. The layout's other views, including a
 * SimpleDraweeView illustration and the error, warning and price texts, are only passed to the
 * superclass constructor and are not bound here. Each setter marks one dirty bit and requests a
 * rebind. executeBindings consumes the bits and updates just the matching listeners.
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

import com.facebook.drawee.view.SimpleDraweeView;

import il.co.dateland.R;

public class FragmentTrialTariffVariantTwoBindingImpl extends FragmentTrialTariffVariantTwoBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Nine views are looked up by id into slots 4 to 12, with the illustration at slot 6 and
        // the error message at slot 8. Slots 1 to 3 are found by tag.
        viewIds.put(R.id.guideline, 4);
        viewIds.put(R.id.titleText, 5);
        viewIds.put(R.id.illustrationImage, 6);
        viewIds.put(R.id.messageText, 7);
        viewIds.put(R.id.errorMessageText, 8);
        viewIds.put(R.id.warningText, 9);
        viewIds.put(R.id.trialPrice, 10);
        viewIds.put(R.id.serviceErrorImage, 11);
        viewIds.put(R.id.progressBar, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentTrialTariffVariantTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots in total: the root at 0, three tagged views and nine views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private FragmentTrialTariffVariantTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor. If a layout view changes type,
        // the matching cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatButton) bindings[2]
                , (Guideline) bindings[4]
                , (SimpleDraweeView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (ContentLoadingProgressBar) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
        );
        // Tags are cleared on the root and on the three views that were located by tag.
        this.closeImage.setTag(null);
        this.getSubscriptionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreAbonementOptionsTextButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass wires every listener.
        invalidateAll();
    }

    // Dirty bits: 0x1 link listener, 0x2 button listener, 0x4 icon listener, 0x8 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        View.OnClickListener nullSafeGuardIconClickListener;
        View.OnClickListener nullSafeGuardLinkClickListener;
        View.OnClickListener nullSafeGuardButtonClickListener;
        // The snapshot and the reset use the same lock as the setters, so concurrent updates are
        // never dropped.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener linkClickListener = this.moreSubscriptionOptionsClickListener;
        View.OnClickListener buttonClickListener = this.continueClickListener;
        View.OnClickListener iconClickListener = this.closeClickListener;
        // Each mask pairs one listener's bit with the full-rebind bit 0x8: 0x9 for the link and
        // 0xa for the button. The close icon uses 0xc directly below.
        long dirtyFlagsLocalPartially = dirtyFlagsLocal & 0x9L;
        long dirtyFlagsLocalPartially2 = dirtyFlagsLocal & 0xaL;

        // Example: a full rebind gives 0x8, which passes all three masks, so every listener is
        // reattached. A button-only change (0x2) passes only 0xa.
        if ((dirtyFlagsLocal & 0xcL) != 0L) {
            if (iconClickListener != null) {
                nullSafeGuardIconClickListener = iconClickListener;
            }
            else {
                nullSafeGuardIconClickListener = null;
            }
            this.closeImage.setOnClickListener(nullSafeGuardIconClickListener);
        }

        if (dirtyFlagsLocalPartially2 != 0L) {
            // A null listener is passed through as null, just as a non-null one is passed through
            // as itself.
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
        // Repeated calls before the next pass merge into one pending update, because the bit is
        // ORed in and the latest listener is stored.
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
        // Unknown variable ids return false; known ids cast the value, which throws
        // ClassCastException on a wrong type.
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
     * Replaced with 0x8 by the constructor's invalidateAll.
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
            // Reports pending work while any dirty bit remains.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int listenerBit) {
        // The local field count is 0, so no observable field can call this.
        return false;
    }
}
