/*
 * Renders a filter group into the expandable header. The constructor gathers six views, with root,
 * icon and title found by binding tag, and queues a full pass. setGroup, directly or through
 * setVariable with id 11, stores the group, sets bit 0x1, notifies property observers and requests
 * a rebind. executeBindings then copies the group's icon and title into the header when either bit
 * is set and a group is present.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.R;
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi;
import com.bratevan.net.presentation.common.BindingAdaptersKt;

/**
 * Binds an expandable filter group's header: the group's icon and title. The header, arrow and
 * content rows have no expressions and are found by id.
 */
public class ViewExpandableLayoutBindingImpl extends ViewExpandableLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 3 to 5; slots 0 to 2, root, icon and title, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.arrowImage, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    private final LinearLayout mboundView0;

    public ViewExpandableLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewExpandableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        this.groupIcon.setTag(null);
        this.groupTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone: it is in the 0x3 mask, so the next pass redraws the
                // header if a group is set.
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
        // Other ids return false and leave the group as it was.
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
        // Same id 11 that setVariable accepts, so observers hear of the new group before the views
        // are redrawn on the next pass.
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
            dirtyFlags = mDirtyFlags;
            // Cleared in the same locked step it is read, so a setGroup during the pass keeps its
            // bit for a later pass.
            mDirtyFlags = 0;
        }
        SearchFilterGroupItemUi group = mGroup;
        // A null group (before setGroup) leaves the header empty.
        if ((dirtyFlags & 0x3L) != 0 && group != null) {
            BindingAdaptersKt.bindImageRes(this.groupIcon, group.getIconResId());
            this.groupTitle.setText(group.getTitleResId());
        }
    }
    // 0x1 group, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
