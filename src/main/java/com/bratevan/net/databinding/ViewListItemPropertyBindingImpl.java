/*
 * Binds a PropertyList row: the property's title and selected flag go to the title text and the
 * selection icon, and the click listener goes on the row's root layout. Each setter marks one
 * dirty bit and requests a rebind. executeBindings takes and clears the bits and refreshes only
 * the views those bits cover.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.presentation.common.BindingAdaptersKt;

import com.bratevan.net.mvp.models.user.PropertyList;

public class ViewListItemPropertyBindingImpl extends ViewListItemPropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view is found by binding tag: slot 0 is the root, slot 1 the title and
     * slot 2 the icon.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewListItemPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ViewListItemPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.selectedIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Dirty bits: 0x1 click listener, 0x2 property, 0x4 full rebind.
    @Override
    protected void executeBindings() {
        // These defaults apply when the property is null: no title and an unselected icon.
        boolean propertyIsSelected = false;
        long dirtyFlagsLocal;
        String propertyTitle = null;
        View.OnClickListener clickListener1Local;
        PropertyList propertyLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        propertyLocal = this.property;
        View.OnClickListener clickListener1Local2 = this.clickListener;
        // Mask 0x5 means the click listener or a full rebind is dirty.
        long dirtyFlagsLocalPartially = dirtyFlagsLocal & 0x5L;

        // Mask 0x6 (property or full rebind) refreshes both the title and the selection state
        // together. Example: setProperty(p) on a selected p gives flags 0x2, so this block marks
        // the icon selected and leaves the row listener untouched.
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
            if (propertyLocal != null) {
                propertyTitle = propertyLocal.getTitle();

                propertyIsSelected = propertyLocal.isSelected();
            }
            else {
                propertyIsSelected = false;
            }
            // BindingAdaptersKt.setSelectedState is a project adapter that receives the icon view
            // and the flag.
            BindingAdaptersKt.setSelectedState(this.selectedIcon, propertyIsSelected);
            TextViewBindingAdapter.setText(this.titleText, propertyTitle);
        }

        if (dirtyFlagsLocalPartially != 0L) {
            if (clickListener1Local2 != null) {
                clickListener1Local = clickListener1Local2;
            }
            else {
                clickListener1Local = null;
            }
            // The listener goes on the root layout, so the whole row reacts to clicks, not only
            // the icon or title.
            this.rootLayout.setOnClickListener(clickListener1Local);
        }
    }

    /**
     * Overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int listenerBit) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The raw ids 3 and 15 are the same ones the setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setProperty((PropertyList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Bits are ORed in, so a listener change and a property change made before one pass are
        // applied together.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setProperty(@Nullable PropertyList Property) {
        this.property = Property;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
