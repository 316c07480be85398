/*
 * Renders one User as a sympathy list row: an avatar with favorite and online badges, "name, age"
 * text with a verified mark, the region name, last-visit text, and a highlighted background and
 * title for bold members. setUiData stores the user, sets bit 0x1 and requests a rebind;
 * invalidateAll sets the full-refresh bit 0x2 instead. executeBindings takes and clears the flags
 * and reads the user's fields once. It then adds bits for the online and bold branches and writes
 * all views together. No view is mapped by id, so all of them are found through their binding
 * tags.
 */
package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.Location;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.common.BindingAdaptersKt;
import com.bratevan.net.presentation.main.sympathy.SympathyBindingAdapterKt;
import com.bratevan.net.ui.views.AvatarSwitcherView;

public class ViewSympathyItemBindingImpl extends ViewSympathyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSympathyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five tagged views, which the private constructor casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSympathyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AvatarSwitcherView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.lastVisitText.setTag(null);
        this.locationText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberIsBoldTitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass fills every view even if setUiData is never called, using the defaults
        // for a missing user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since every view-writing check tests 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the user variable; other ids return false. A value that is not a User throws
        // ClassCastException.
        if (31 == variableId) {
            setUiData((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiData(@Nullable User UiData) {
        this.mUiData = UiData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setUiData call during this pass sets a new
        // bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean isFavorite = false;
        String uiDataOnlineAgo = null;
        String uiDataLocationRegionName = null;
        boolean uiDataProfileVerified = false;
        Integer uiDataAge = null;
        Location uiDataLocation = null;
        boolean isOnline = false;
        String stringValueJoinStringIntegerCommaUiDataNameUiDataAge = null;
        boolean isBold = false;
        String uiDataName = null;
        int mboundView0BackgroundColor = 0;
        User uiData = mUiData;

        // With a null user every flag stays false and every string, the age and the location stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read uiData
            if (uiData != null) {
                // read uiData.online
                isOnline = uiData.isOnline();
                // read uiData.bold
                isBold = uiData.isBold();
                // read uiData.isFavorite()
                isFavorite = uiData.isFavorite();
                // read uiData.profileVerified
                uiDataProfileVerified = uiData.isProfileVerified();
                // read uiData.age
                uiDataAge = uiData.getAge();
                // read uiData.location
                uiDataLocation = uiData.getLocation();
                // read uiData.name
                uiDataName = uiData.getName();
            }
        // These bits record which branch of the online and bold conditions applies; only the
        // offline bit 0x4 is read later.
        if((dirtyFlags & 0x3L) != 0) {
            if(isOnline) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(isBold) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // A null user counts as not bold, so its row gets the white background.
        mboundView0BackgroundColor = getColorFromResource(mboundView0, isBold ? R.color.member_is_bold_background_item : R.color.white);
        // read @string/join_string_integer_comma(uiData.name, uiData.age)
        stringValueJoinStringIntegerCommaUiDataNameUiDataAge = nameText.getResources().getString(R.string.join_string_integer_comma, uiDataName, uiDataAge);

        // A user without a location leaves the region text null, which clears locationText.
        if (uiDataLocation != null) {
            // read uiData.location.regionName
            uiDataLocationRegionName = uiDataLocation.getRegionName();
        }
        }
        // onlineAgo is read only when the offline bit was set above. For example, an online user
        // gives 0x1 plus 0x8, so 0x4 stays clear, onlineAgo is never read, and the branch below
        // sets it to an empty string.
        if ((dirtyFlags & 0x4L) != 0) {
            if (uiData != null) {
                // read uiData.onlineAgo
                uiDataOnlineAgo = uiData.getOnlineAgo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // online members show no last-visit text
            if (isOnline) {
                uiDataOnlineAgo = "";
            }
        }
        else {
            // Neither the user bit nor the refresh bit is set, so no view is written below and
            // this value goes unused.
            uiDataOnlineAgo = null;
        }
        // All views are written together whenever the user bit or the refresh bit is set, so each
        // setUiData call rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarView.setAsvFavorite(isFavorite);
            this.avatarView.setAsvOnline(isOnline);
            // The badge flags are set first, then the whole user, which may be null, goes to the
            // avatar setup adapter.
            BindingAdaptersKt.bindImageSwitcherViewInit(this.avatarView, uiData);
            TextViewBindingAdapter.setText(this.lastVisitText, uiDataOnlineAgo);
            TextViewBindingAdapter.setText(this.locationText, uiDataLocationRegionName);
            // The color int is wrapped in a ColorDrawable for the root's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            SympathyBindingAdapterKt.bindMemberIsBoldEnabled(this.memberIsBoldTitleText, isBold);
            TextViewBindingAdapter.setText(this.nameText, stringValueJoinStringIntegerCommaUiDataNameUiDataAge);
            // Runs after setText on the same view, so the verified adapter sees nameText with its
            // new text already set.
            SympathyBindingAdapterKt.bindNameVerified(this.nameText, uiDataProfileVerified);
        }
    }
/* flag mapping
        flag 0 (0x1L): uiData
        flag 1 (0x2L): null
        flag 2 (0x4L): uiData.online == false
        flag 3 (0x8L): uiData.online == true
        flag 4 (0x10L): uiData.bold == false
        flag 5 (0x20L): uiData.bold == true
    flag mapping end*/
}
