package com.bratevan.net.mvp.models.setting;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * A row of the settings hub. categoryId is the string resource that names the category (and, as
 * the screens switch on it, says which screen the row opens); iconRes is its icon, or null.
 */
@Parcel
public class SettingCategoryModel {

    int categoryId;

    Integer iconRes;

    @ParcelConstructor
    public SettingCategoryModel(int categoryId, Integer iconRes) {
        this.categoryId = categoryId;
        this.iconRes = iconRes;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Integer getIconRes() {
        return iconRes;
    }
}
