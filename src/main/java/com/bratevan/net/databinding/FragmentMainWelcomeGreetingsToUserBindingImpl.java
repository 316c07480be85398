/*
 * Binds the welcome greetings layout to three variables: a GreetingsToUsersUIData, a click
 * listener for the update-phrase button and a MainWelcomeViewModel. Each setter stores its value,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes the mask, clears
 * it and updates only the views whose inputs changed. The check box is bound both ways: the view
 * model's greetingsCheckboxIsChecked sets its state, and the inverse listener writes user changes
 * back to the view model. The UI data's loading state decides whether the bubble gets its message
 * text, whether the progress bar is shown and whether the update button is clickable.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bratevan.net.R;
import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.common.views.IconButton;
import com.bratevan.net.presentation.main.welcome.GreetingsToUsersUIData;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModel;
import com.vanniktech.emoji.EmojiTextView;

public class FragmentMainWelcomeGreetingsToUserBindingImpl extends FragmentMainWelcomeGreetingsToUserBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 5 and 6 of the seven-slot
        // array that mapBindings fills; slots 0 to 4 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainWelcomeIcon, 5);
        sViewsWithIds.put(R.id.checkBoxLabelText, 6);
    }
    private final ConstraintLayout mboundView0;
    private final ContentLoadingProgressBar mboundView3;
    // Writes the check box state back to viewModel.greetingsCheckboxIsChecked
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            MainWelcomeViewModel viewModel = mViewModel;
            // The view model may still be unset when the user toggles the box, and in that case
            // the change is dropped instead of stored.
            if (viewModel != null) {
                viewModel.setGreetingsCheckboxIsChecked(callbackArg_0);
            }
        }
    };

    public FragmentMainWelcomeGreetingsToUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainWelcomeGreetingsToUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, which is why onFieldChange never reacts. Each
        // cast slot must match the index the layout gives that view, e.g. slot 1 is the check box.
        super(bindingComponent, root, 0
            , (EmojiTextView) bindings[2]
            , (CheckBox) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (IconButton) bindings[4]
            );
        // Each bound view's locating tag is cleared once the view is held in a field.
        this.bubbleMessageText.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ContentLoadingProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.updatePhraseButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with only the full-rebind bit 0x8, so
        // the first executeBindings updates every view and attaches the check box listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable ids 31, 32 and 33 map to uiData, the button listener and the view model; any
        // other id returns false so the caller knows it was not accepted.
        if (31 == variableId) {
            setUiData((GreetingsToUsersUIData) variable);
        }
        else if (32 == variableId) {
            setUpdatePhraseButtonClickListener((View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setViewModel((MainWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiData(GreetingsToUsersUIData UiData) {
        // The value is stored before the dirty bit is set, so an executeBindings that sees bit 0x1
        // also sees the new object; the two setters below keep the same order.
        this.mUiData = UiData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setUpdatePhraseButtonClickListener(View.OnClickListener UpdatePhraseButtonClickListener) {
        this.mUpdatePhraseButtonClickListener = UpdatePhraseButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setViewModel(MainWelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and zeroed together under the lock, so a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GreetingsToUsersUIData uiData = mUiData;
        View.OnClickListener updatePhraseButtonClickListener = mUpdatePhraseButtonClickListener;
        MainWelcomeViewModel viewModel = mViewModel;
        boolean uiDataIsLoading;
        boolean notLoading;
        boolean uiDataIsChecked;

        // Mask 0xb covers uiData, the button listener and a full rebind. A listener-only change
        // also needs notLoading, because notLoading is passed as the button's clickable flag. A
        // null uiData counts as not loading.
        if ((dirtyFlags & 0xbL) != 0) {
            if (uiData != null) {
                uiDataIsLoading = uiData.isLoading();
            } else {
                uiDataIsLoading = false;
            }
            notLoading = !uiDataIsLoading;
            // 0x20: message text is needed, 0x10: it is not
            if ((dirtyFlags & 0x9L) != 0) {
                // Example: with isLoading true the 0x10 bit is set, so the message text is never
                // read below and stays null.
                if (notLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // isChecked is read only when uiData itself or a full rebind is dirty, because only
            // the views updated in that case use it.
            if ((dirtyFlags & 0x9L) != 0 && uiData != null) {
                uiDataIsChecked = uiData.isChecked();
            } else {
                uiDataIsChecked = false;
            }
        } else {
            uiDataIsChecked = false;
            uiDataIsLoading = false;
            notLoading = false;
        }
        // Mask 0xc is the view model bit or a full rebind; an unset view model leaves the box
        // unchecked.
        long viewModelDirty = dirtyFlags & 0xcL;
        boolean viewModelGreetingsCheckboxIsChecked = viewModelDirty != 0 && viewModel != null ? viewModel.getGreetingsCheckboxIsChecked() : false;
        String uiDataMessageText = (dirtyFlags & 0x20L) != 0 && uiData != null ? uiData.getMessageText() : null;
        long uiDataDirty = dirtyFlags & 0x9L;
        // The bubble text comes only from a dirty, non-loading uiData; while loading it is cleared
        // to null.
        if (uiDataDirty == 0 || !notLoading) {
            uiDataMessageText = null;
        }
        if (uiDataDirty != 0) {
            // The bubble and the update button share the checked flag for visibility, while the
            // progress bar follows isLoading.
            BindingAdaptersKt.bindIsVisible(this.bubbleMessageText, uiDataIsChecked);
            TextViewBindingAdapter.setText(this.bubbleMessageText, uiDataMessageText);
            BindingAdaptersKt.bindIsVisible(this.mboundView3, uiDataIsLoading);
            BindingAdaptersKt.bindIsVisible(this.updatePhraseButton, uiDataIsChecked);
        }
        if (viewModelDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelGreetingsCheckboxIsChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The two-way listener is attached only on a full rebind (0x8), so it is installed
            // once per invalidateAll and not each time the view model changes.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The listener is set with notLoading as the clickable flag, so the button is not
            // clickable while uiData reports loading; e.g. isLoading true gives clickable false.
            ViewBindingAdapter.setOnClick(this.updatePhraseButton, updatePhraseButtonClickListener, notLoading);
        }
    }
    // 0x1 uiData, 0x2 updatePhraseButtonClickListener, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
