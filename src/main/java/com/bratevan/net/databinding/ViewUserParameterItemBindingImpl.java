/*
 * Concrete binding for the user-parameter item layout, which can have several root views and has
 * no variables. It collects four views from those roots and hands them to the superclass. It keeps
 * only a dirty flag: invalidateAll() sets it, executeBindings() clears it, and nothing writes to a
 * view.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewUserParameterItemBindingImpl extends ViewUserParameterItemBinding {

    /**
     * With no included layouts and no id map, mapBindings fills all four slots from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; mapBindings walks all of them for four slots, and roots[0] becomes
     * the binding's root view.
     */
    public ViewUserParameterItemBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewUserParameterItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the icon, 1 the value, 2 the title and 3 the arrow.
        super(bindingComponent,
                roots[0],
                0,
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[0],
                (AppCompatTextView) bindings[1]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.arrow.setTag(null);
        this.value.setTag(null);
        // Tags every root view with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * A single bit is enough because executeBindings() writes nothing and only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * No values need pushing. Clearing the flags makes hasPendingBindings() return false until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
