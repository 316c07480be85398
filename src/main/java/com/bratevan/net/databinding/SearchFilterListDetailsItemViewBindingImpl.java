/*
 * Fills the search filter details row from a SearchFilterItemUi and puts a click listener on the
 * root. Setting either input sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reapplies only the groups that changed: either the item's title, icon, switch state and the
 * switch and arrow visibility, or the root's click listener.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.models.ui.searchfilter.SearchFilterItemUi;
import com.bratevan.net.presentation.common.BindingAdaptersKt;

public class SearchFilterListDetailsItemViewBindingImpl extends SearchFilterListDetailsItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all five slots that mapBindings fills (the root and four
        // children) are located by their binding tags.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public SearchFilterListDetailsItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchFilterListDetailsItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 is the root ConstraintLayout, 1 the icon, 2 the title,
        // 3 the arrow and 4 the switch.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (SwitchCompat) bindings[4]
            );
        this.arrowImage.setTag(null);
        this.groupIcon.setTag(null);
        this.listTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCompat.setTag(null);
        setRootTag(root);
        // Sets the mask to the full-rebind bit 0x4, so the first pass binds both the item views
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the click listener and id 8 the filter item; any other id is rejected with
        // false.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setFilterItem((SearchFilterItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFilterItem(SearchFilterItemUi filterItem) {
        // The item is stored before bit 0x2 is marked, so the next executeBindings reads the new
        // item.
        this.mFilterItem = filterItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask together keeps a setter that runs during the pass from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        SearchFilterItemUi filterItem = mFilterItem;
        int filterItemTitleResId = 0;
        int filterItemIconResId = 0;
        boolean filterItemChecked = false;
        boolean filterItemIsSwitch = false;
        boolean filterItemIsButton = false;
        // switch hidden when the item is not a switch
        boolean switchGone = false;
        // arrow hidden when the item is not a button
        boolean arrowGone = false;

        // Mask 0x6 is the filter item or a full rebind. With a null item every value keeps its
        // default, so both switchGone and arrowGone become true and the icon id stays 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (filterItem != null) {
                    filterItemTitleResId = filterItem.getTitleResId();
                    filterItemIsSwitch = filterItem.isSwitch();
                    filterItemChecked = filterItem.getChecked();
                    filterItemIsButton = filterItem.isButton();
                    filterItemIconResId = filterItem.getIconResId();
                }

                // Example: an item with isSwitch true and isButton false gives switchGone false
                // and arrowGone true.
                switchGone = !filterItemIsSwitch;
                arrowGone = !filterItemIsButton;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.bindIsGone(this.arrowImage, arrowGone);
            BindingAdaptersKt.bindImageRes(this.groupIcon, filterItemIconResId);
            this.listTitle.setText(filterItemTitleResId);
            BindingAdaptersKt.bindIsGone(this.switchCompat, switchGone);
            // The switch's checked state is written on each item change, even when switchGone is
            // true.
            this.switchCompat.setChecked(filterItemChecked);
        }
        // Mask 0x5 is the click listener or a full rebind; the listener goes on the root, so the
        // whole row is the click target.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.bindClickListener(this.mboundView0, clickListener);
        }
    }
    // 0x1 clickListener, 0x2 filterItem, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
