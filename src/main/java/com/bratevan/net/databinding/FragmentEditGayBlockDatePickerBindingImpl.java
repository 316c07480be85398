/*
 * Binds a layout made of a RelativeLayout and a DatePicker to an EditGayBlockParametersViewModel,
 * so that the picker's maximum date follows the maxDateTime of the ExtParam held in the view
 * model's paramData LiveData. setViewModel and changes to the observed LiveData set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits, re-registers the LiveData in observable slot 0, reads the current value and passes
 * it to BindingAdaptersKt.setMaxDate.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockParametersViewModel;

import com.bratevan.net.mvp.models.user.ExtParam;

public class FragmentEditGayBlockDatePickerBindingImpl extends FragmentEditGayBlockDatePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: param data, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentEditGayBlockDatePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: the constructor below reads slot 0 as the root
        // RelativeLayout and slot 1 as the DatePicker. sViewsWithIds is null, so neither view is
        // found through an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEditGayBlockDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // the paramData LiveData.
        super(bindingComponent, root, 1
            , (DatePicker) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        datePicker.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings apply a max
        // date even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) means full rebind, and the 0x7 mask in executeBindings includes it.
                // Assigning instead of OR-ing is enough because that pass recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the paramData LiveData registered in
                // executeBindings. Any other slot is ignored.
                return onChangeParamData((MutableLiveData<ExtParam>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeParamData(MutableLiveData<ExtParam> paramData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change of the LiveData value as a whole. Setting bit 0 and
            // returning true lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 is the id this binding uses for the view model variable. Any other id is rejected
        // with false.
        if (25 == variableId) {
            setViewModel((EditGayBlockParametersViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditGayBlockParametersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A change that arrives while views
            // are being updated then sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ExtParam> paramData = null;
        EditGayBlockParametersViewModel viewModel = this.viewModel;
        ExtParam viewModelParamDataModel = null;
        long viewModelParamDataModelMaxDateTime = 0;

        // Any of the three bits leads to a recomputation, because the max date depends on both the
        // view model reference and the LiveData's current value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    paramData = viewModel.getParamData();
                }
                // The LiveData is registered again on every pass, so replacing the view model
                // moves the observer to the new paramData. When the view model is null, paramData
                // stays null and slot 0 is cleared.
                updateLiveDataRegistration(0, paramData);


                if (paramData != null) {
                    viewModelParamDataModel = paramData.getValue();
                }
                if (viewModelParamDataModel != null) {
                    // If the view model, its LiveData or the current value is null, the max date
                    // stays 0. For example, before setViewModel is called, setMaxDate receives 0.
                    viewModelParamDataModelMaxDateTime = viewModelParamDataModel.getMaxDateTime();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdaptersKt.setMaxDate(this.datePicker, viewModelParamDataModelMaxDateTime);
        }
    }
}
