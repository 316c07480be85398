/*
 * Binds the search-filter screen's views to a SearchFilterViewModel. It maps the inflated view
 * tree into an array, hands the array's entries to the base class's fields, and keeps a long bit
 * mask of what needs refreshing. Setting the view model, calling invalidateAll, or a change
 * reported through onFieldChange sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the mask, re-reads only the view-model parts whose mask test passes, and
 * re-registers LiveData observers. It then pushes values into the expandable group titles, the
 * toolbar title, and the visibility of the distance and switcher views. Every method here reads or
 * changes the mask inside synchronized(this).
 */
package com.bratevan.net.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevan.net.BR;
import com.bratevan.net.R;

public class ActivitySearchFilterBindingImpl extends ActivitySearchFilterBinding  {

    /**
     * No included layouts exist in this layout, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they are found by id. Each maps to
        // its slot in the bindings array, from 9 to 19, after slots 0–8 used by the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.title_age, 11);
        sViewsWithIds.put(R.id.rangeSeekBar, 12);
        sViewsWithIds.put(R.id.divider_2, 13);
        sViewsWithIds.put(R.id.distanceSeekBar, 14);
        sViewsWithIds.put(R.id.location_select_layout, 15);
        sViewsWithIds.put(R.id.with_photo_layout, 16);
        sViewsWithIds.put(R.id.education_select_layout, 17);
        sViewsWithIds.put(R.id.no_children_select_layout, 18);
        sViewsWithIds.put(R.id.confirm_filter_button, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * 20 is the size of the bindings array: slots 0–8 for views carrying binding tags and slots
     * 9–19 for the ids listed in sViewsWithIds.
     */
    public ActivitySearchFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * 10 is the number of local observed fields, matching ids 0–9 in onFieldChange and
     * updateLiveDataRegistration. Each array slot is cast to the type of the matching
     * base-constructor parameter, so moving a view to another slot or class in the layout makes a
     * cast fail here.
     */
    private ActivitySearchFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.bratevan.net.presentation.searchfilter.ExpandableLayout) bindings[8]
            , (com.bratevan.net.presentation.searchfilter.ExpandableLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.bratevan.net.presentation.searchfilter.ExpandableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bratevan.net.ui.views.RangeSeekBar) bindings[14]
            , (android.view.View) bindings[13]
            , (com.bratevan.net.ui.views.ItemFilterView) bindings[17]
            , (com.bratevan.net.presentation.searchfilter.ExpandableLayout) bindings[6]
            , (com.bratevan.net.ui.views.ItemFilterView) bindings[15]
            , (com.bratevan.net.ui.views.ItemFilterView) bindings[18]
            , (com.bratevan.net.presentation.searchfilter.ExpandableLayout) bindings[4]
            , (com.bratevan.net.ui.views.RangeSeekBar) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.bratevan.net.ui.views.SwitcherView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.bratevan.net.ui.views.ItemFilterView) bindings[16]
            );
        // Clearing the tags on the views in slots 0–8 removes the markers that mapBindings used to
        // find them, leaving those tags free for other uses.
        this.additionalDataExpandable.setTag(null);
        this.appearanceExpandable.setTag(null);
        this.countryAndReligionExpandable.setTag(null);
        this.distanceLayout.setTag(null);
        this.habitsExpandable.setTag(null);
        // The root LinearLayout at slot 0 has no field in the base class, so this subclass keeps
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.personalDataExpandable.setTag(null);
        this.switcherView.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 0x800 rather than OR-ing it in. That is enough because every mask
        // tested in executeBindings contains 0x800, so the next pass rebinds every bound view.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is, from a change until the executeBindings pass
        // that clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 33, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id returns false and changes nothing. An object for id 33 that is not a
     * SearchFilterViewModel throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((com.bratevan.net.presentation.searchfilter.SearchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is stored before bit 0x400 is marked. Every read mask in executeBindings
     * contains 0x400, so the next pass re-reads all LiveData and the SearchFilterUi from the new
     * instance. Setting the same instance again still causes a full rebind.
     */
    public void setViewModel(@Nullable com.bratevan.net.presentation.searchfilter.SearchFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Receives the local field id (0–9) of the observable that reported a change. A true return
     * tells the base class to request a rebind. Ids 3, 6, 7 and 8 cast the object to
     * ViewDataBinding, and the others cast it to LiveData. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdditionallyDataGroup((androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi>) object, fieldId);
            case 1 :
                return onChangeViewModelHabitsGroup((androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi>) object, fieldId);
            case 2 :
                return onChangeViewModelAppearanceGroup((androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi>) object, fieldId);
            case 3 :
                return onChangeNoChildrenSelectLayout((androidx.databinding.ViewDataBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPersonalDataGroup((androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi>) object, fieldId);
            case 5 :
                return onChangeViewModelCountryAndReligionGroup((androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi>) object, fieldId);
            case 6 :
                return onChangeEducationSelectLayout((androidx.databinding.ViewDataBinding) object, fieldId);
            case 7 :
                return onChangeLocationSelectLayout((androidx.databinding.ViewDataBinding) object, fieldId);
            case 8 :
                return onChangeWithPhotoLayout((androidx.databinding.ViewDataBinding) object, fieldId);
            case 9 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId is BR._all, which is how a LiveData
     * change is reported. Any other fieldId returns false and triggers nothing. In handler order
     * the bits are 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200.
     */
    private boolean onChangeViewModelAdditionallyDataGroup(androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> ViewModelAdditionallyDataGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHabitsGroup(androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> ViewModelHabitsGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppearanceGroup(androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> ViewModelAppearanceGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoChildrenSelectLayout(androidx.databinding.ViewDataBinding NoChildrenSelectLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalDataGroup(androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> ViewModelPersonalDataGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryAndReligionGroup(androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> ViewModelCountryAndReligionGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEducationSelectLayout(androidx.databinding.ViewDataBinding EducationSelectLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationSelectLayout(androidx.databinding.ViewDataBinding LocationSelectLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWithPhotoLayout(androidx.databinding.ViewDataBinding WithPhotoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which only the 0xe00 tests check, so a title change re-reads and rebinds just
     * the toolbar title.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock before any view work. A change that
        // arrives while views are being updated then sets fresh bits and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when viewModel is null: every read is skipped,
        // the title adapters get null, and both gone flags come out true.
        androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> viewModelAppearanceGroup = null;
        androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> viewModelAdditionallyDataGroup = null;
        com.bratevan.net.presentation.searchfilter.SearchFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleValue = null;
        com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi viewModelHabitsGroupValue = null;
        boolean searchFilterUiShowSwitcher = false;
        com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi viewModelPersonalDataGroupValue = null;
        androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> viewModelHabitsGroup = null;
        com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi viewModelAdditionallyDataGroupValue = null;
        com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi viewModelCountryAndReligionGroupValue = null;
        com.bratevan.net.models.ui.searchfilter.SearchFilterUi searchFilterUi = null;
        androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> viewModelCountryAndReligionGroup = null;
        com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi viewModelAppearanceGroupValue = null;
        boolean searchFilterUiShowDistanceLayout = false;
        androidx.lifecycle.LiveData<com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi> viewModelPersonalDataGroup = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean distanceLayoutGone = false;
        boolean switcherViewGone = false;

        // 0xe37 is the union of all the read masks (0xc01, 0xc02, 0xc04, 0xc10, 0xc20, 0xc00,
        // 0xe00). A pass with none of those bits skips every read.
        if ((dirtyFlags & 0xe37L) != 0) {


            // Each group block runs on its own LiveData bit, on 0x400 (a new model) or on 0x800
            // (invalidateAll). Example: the habits LiveData emits and onFieldChange sets 0x2. Then
            // 0x2 & 0xc02 is nonzero while 0x2 & 0xc01 is zero, so only the habits read and the
            // habitsExpandable update run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.additionallyDataGroup
                        viewModelAdditionallyDataGroup = viewModel.getAdditionallyDataGroup();
                    }
                    // Moves observer slot 0 onto the current LiveData, dropping any registration
                    // held for an older model. A null LiveData leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelAdditionallyDataGroup);


                    if (viewModelAdditionallyDataGroup != null) {
                        // read viewModel.additionallyDataGroup.getValue()
                        viewModelAdditionallyDataGroupValue = viewModelAdditionallyDataGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.habitsGroup
                        viewModelHabitsGroup = viewModel.getHabitsGroup();
                    }
                    updateLiveDataRegistration(1, viewModelHabitsGroup);


                    if (viewModelHabitsGroup != null) {
                        // read viewModel.habitsGroup.getValue()
                        viewModelHabitsGroupValue = viewModelHabitsGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appearanceGroup
                        viewModelAppearanceGroup = viewModel.getAppearanceGroup();
                    }
                    updateLiveDataRegistration(2, viewModelAppearanceGroup);


                    if (viewModelAppearanceGroup != null) {
                        // read viewModel.appearanceGroup.getValue()
                        viewModelAppearanceGroupValue = viewModelAppearanceGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalDataGroup
                        viewModelPersonalDataGroup = viewModel.getPersonalDataGroup();
                    }
                    updateLiveDataRegistration(4, viewModelPersonalDataGroup);


                    if (viewModelPersonalDataGroup != null) {
                        // read viewModel.personalDataGroup.getValue()
                        viewModelPersonalDataGroupValue = viewModelPersonalDataGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryAndReligionGroup
                        viewModelCountryAndReligionGroup = viewModel.getCountryAndReligionGroup();
                    }
                    updateLiveDataRegistration(5, viewModelCountryAndReligionGroup);


                    if (viewModelCountryAndReligionGroup != null) {
                        // read viewModel.countryAndReligionGroup.getValue()
                        viewModelCountryAndReligionGroupValue = viewModelCountryAndReligionGroup.getValue();
                    }
            }
            // SearchFilterUi is read directly rather than through LiveData, so these flags refresh
            // only when the model is set or everything is invalidated. If the model or its
            // SearchFilterUi is null, both show flags stay false and both gone flags become true.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchFilterUi()
                        searchFilterUi = viewModel.getSearchFilterUi();
                    }


                    if (searchFilterUi != null) {
                        // read searchFilterUi.getShowDistanceLayout()
                        searchFilterUiShowDistanceLayout = searchFilterUi.getShowDistanceLayout();
                        // read searchFilterUi.getShowSwitcher()
                        searchFilterUiShowSwitcher = searchFilterUi.getShowSwitcher();
                    }


                    // read !searchFilterUi.getShowDistanceLayout()
                    distanceLayoutGone = !searchFilterUiShowDistanceLayout;
                    // read !searchFilterUi.getShowSwitcher()
                    switcherViewGone = !searchFilterUiShowSwitcher;
            }
            // 0xe00 adds only the title bit 0x200 to the model and invalidate bits, so the title
            // is refreshed independently of the groups.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(9, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
        }
        // Views are written only after all reads, with the same masks as the reads, so a value is
        // pushed exactly when it was re-read. A skipped block leaves its view as it was.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.bratevan.net.presentation.searchfilter.ExpandableLayoutBindingAdapterKt.bindExpandableLayoutGroupTitle(this.additionalDataExpandable, viewModelAdditionallyDataGroupValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.bratevan.net.presentation.searchfilter.ExpandableLayoutBindingAdapterKt.bindExpandableLayoutGroupTitle(this.appearanceExpandable, viewModelAppearanceGroupValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.bratevan.net.presentation.searchfilter.ExpandableLayoutBindingAdapterKt.bindExpandableLayoutGroupTitle(this.countryAndReligionExpandable, viewModelCountryAndReligionGroupValue);
        }
        // Both visibility bindings share 0xc00 because they come from the same non-observed
        // SearchFilterUi.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.bratevan.net.presentation.common.BindingAdaptersKt.bindIsGone(this.distanceLayout, distanceLayoutGone);
            com.bratevan.net.presentation.common.BindingAdaptersKt.bindIsGone(this.switcherView, switcherViewGone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.bratevan.net.presentation.searchfilter.ExpandableLayoutBindingAdapterKt.bindExpandableLayoutGroupTitle(this.habitsExpandable, viewModelHabitsGroupValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.bratevan.net.presentation.searchfilter.ExpandableLayoutBindingAdapterKt.bindExpandableLayoutGroupTitle(this.personalDataExpandable, viewModelPersonalDataGroupValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // A null title, from a null model, a null LiveData or an unset value, is passed
            // straight to setTitle.
            this.toolbar.setTitle(viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.additionallyDataGroup
        flag 1 (0x2L): viewModel.habitsGroup
        flag 2 (0x4L): viewModel.appearanceGroup
        flag 3 (0x8L): noChildrenSelectLayout
        flag 4 (0x10L): viewModel.personalDataGroup
        flag 5 (0x20L): viewModel.countryAndReligionGroup
        flag 6 (0x40L): educationSelectLayout
        flag 7 (0x80L): locationSelectLayout
        flag 8 (0x100L): withPhotoLayout
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
