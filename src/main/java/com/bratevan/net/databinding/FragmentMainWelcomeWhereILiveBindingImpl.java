package com.bratevan.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bratevan.net.presentation.main.welcome.UserParameterItemView;
import com.bratevan.net.presentation.main.welcome.WhereILiveUIData;

import il.co.dateland.R;

public class FragmentMainWelcomeWhereILiveBindingImpl extends FragmentMainWelcomeWhereILiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the welcome icon is located by view id, into slot 5; the other views are found
        // through their binding tags, which the constructor then clears.
        viewIds.put(R.id.mainWelcomeIcon, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMainWelcomeWhereILiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private FragmentMainWelcomeWhereILiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (UserParameterItemView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // Tags are cleared only on views that were located by tag; the icon was found by id.
        this.titleText.setTag(null);
        this.directionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parameterItem.setTag(null);
        this.whereLiveText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-rebind bit 0x8, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    // Dirty bits: 0x1 data, 0x2 click listener, 0x4 isMale, 0x8 full rebind;
    // 0x40 / 0x80 select the female / male congratulation text.
    @Override
    protected void executeBindings() {
        String userParameterItemTitle;
        String whereLiveTextWhereLiveText;
        String directionTextStringFormatDirectionTextJavaLangObjectsS;
        boolean activeIsMale;

        long dirtyFlagsLocal;
        // The snapshot and the reset happen under the same lock the setters use, so a concurrent
        // setter either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String userName = null;
        String declensionM;
        String declensionF;

        WhereILiveUIData data = this.data;
        View.OnClickListener clickListener = this.clickListener;
        Boolean isMale = this.isMale;

        String titleText = null;
        // Mask 0x9 (data or full rebind) drives the parameter title; with null data the title
        // becomes null.
        userParameterItemTitle = (dirtyFlagsLocal & 0x9L) != 0L && data != null ? data.getLocationTitle() : null;

        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            // safeUnbox turns a null flag into false, so an unset gender takes the female strings.
            activeIsMale = ViewDataBinding.safeUnbox(isMale);

            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                dirtyFlagsLocal |= (activeIsMale)
                        ?544L
                        :272L;
            }
            if ((dirtyFlagsLocal & 0xdL) != 0L) {
                // Whenever data, gender or a full rebind is dirty, exactly one of 0x40 or 0x80 is
                // added, so the congratulation block below formats a single string. Example:
                // isMale is true and only the data changed (0x1); the flags become 0x81, and only
                // the male text is built.
                dirtyFlagsLocal |= (activeIsMale)
                        ?0x80L
                        :0x40L;
            }

            if ((dirtyFlagsLocal & 0xcL) != 0L) {
                directionTextStringFormatDirectionTextJavaLangObjectsS =
                        (activeIsMale)?
                                directionText.getResources().getString(R.string.main_welcome_titles_direction_m):
                                directionText.getResources().getString(R.string.main_welcome_titles_direction_f);
                whereLiveTextWhereLiveText =
                        (activeIsMale)?
                                whereLiveText.getResources().getString(R.string.main_welcome_titles_where_i_live_m):
                                whereLiveText.getResources().getString(R.string.main_welcome_titles_where_i_live_f);
            } else {
                directionTextStringFormatDirectionTextJavaLangObjectsS = null;
                whereLiveTextWhereLiveText = null;
            }
        } else {
            activeIsMale = false;
            directionTextStringFormatDirectionTextJavaLangObjectsS = null;
            whereLiveTextWhereLiveText = null;
        }

        // userName stays null when data is null, and it is passed as the format argument of the
        // chosen congratulation string.
        if ((dirtyFlagsLocal & 0xc0L) != 0L) {
            if (data != null) {
                userName = data.getUserName();
            }

            declensionF = (dirtyFlagsLocal & 0x40L) != 0L
                    ? this.titleText.getResources().getString(R.string.main_welcome_titles_congratulations_f, userName)
                    : null;
            declensionM = (dirtyFlagsLocal & 0x80L) != 0L
                    ? this.titleText.getResources().getString(R.string.main_welcome_titles_congratulations_m, userName)
                    : null;
        } else {
            declensionM = null;
            declensionF = null;
        }

        // Takes whichever of the two strings matches activeIsMale; the other one is null at this
        // point.
        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            titleText = activeIsMale ? declensionM : declensionF;
        }

        if ((dirtyFlagsLocal & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlagsLocal & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.directionText, directionTextStringFormatDirectionTextJavaLangObjectsS);
            TextViewBindingAdapter.setText(this.whereLiveText, whereLiveTextWhereLiveText);
        }
        if ((dirtyFlagsLocal & 0x9L) != 0L) {
            this.parameterItem.setTitle(userParameterItemTitle);
        }
        // Mask 0xa: the listener on the parameter item is reattached only for a listener change or
        // a full rebind.
        if ((dirtyFlagsLocal & 0xaL) != 0L) {
            this.parameterItem.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces this value with
     * 0x8.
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
            // Any remaining bit counts as pending, including one a setter added after the last
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, because the constructor passes a local field count of
        // 0, so field changes never trigger a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps BR variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false.
        switch (variableId) {
            case com.bratevan.net.BR.uIData:
                setData((WhereILiveUIData) variable);
                return true;
            case com.bratevan.net.BR.locationClickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            case com.bratevan.net.BR.isMale:
                setIsMale((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setData(@Nullable WhereILiveUIData Data) {
        // The value is stored before the bit is set, so the rebind that follows reads the new
        // data.
        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setIsMale(@Nullable Boolean IsMale) {
        this.isMale = IsMale;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
