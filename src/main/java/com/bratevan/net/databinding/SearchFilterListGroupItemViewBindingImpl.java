/*
 * Binds the group row's title text to a SearchFilterGroupItemUi; the icon and arrow are held only
 * as view references. setGroup stores the group, marks bit 0x1 and requests a rebind.
 * executeBindings then sets the title from the group's title resource id whenever the group bit or
 * the full-rebind bit is set.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi;

public class SearchFilterListGroupItemViewBindingImpl extends SearchFilterListGroupItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and arrow carry ids but no bindings, so mapBindings finds them by id and places
        // them at slots 2 and 3 of the four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_ico, 2);
        sViewsWithIds.put(R.id.arrow_image, 3);
    }
    private final ConstraintLayout mboundView0;

    public SearchFilterListGroupItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFilterListGroupItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the title and the root had binding tags to clear; the icon and arrow, found by id,
        // are left as they are.
        this.listTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass set the title even before any group is assigned.
                mDirtyFlags = 0x2L;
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
        // Only id 11, the group, is accepted; any other id returns false.
        if (11 == variableId) {
            setGroup((SearchFilterGroupItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(SearchFilterGroupItemUi group) {
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setGroup call that runs during
            // this pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFilterGroupItemUi group = mGroup;
        int groupTitleResId = 0;

        // Mask 0x3 is the group or a full rebind; a null group leaves the title id at its default
        // of 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (group != null) {
                    groupTitleResId = group.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.listTitle.setText(groupTitleResId);
        }
    }
    // 0x1 group, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
