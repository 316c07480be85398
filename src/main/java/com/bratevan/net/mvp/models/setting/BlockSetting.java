package com.bratevan.net.mvp.models.setting;

import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One row of a settings block: a server setting (its key as name, title, type "switch", "text",
 * "url", "button" or "checkbox" (a choice of the block), value, rank as order) or a row the app
 * adds itself, titled by a string resource. A switch is on when its value is "1".
 */
@Parcel
public class BlockSetting {

    @Expose
    @SerializedName("key")
    String name;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("value")
    String value;

    @Expose
    @SerializedName("checked")
    boolean checked;

    @Expose
    @SerializedName("rank")
    Integer order;

    int titleResId;

    int valueResId;

    boolean processing;

    public BlockSetting() {
    }

    /**
     * A row of the app's own, titled by titleResId, with a value shown from valueResId (0: none,
     * the value is then empty).
     */
    public BlockSetting(int titleResId, String name, String type, int valueResId, int order) {
        this.titleResId = titleResId;
        this.name = name;
        this.type = type;
        this.value = "";
        this.valueResId = valueResId;
        this.order = order;
    }

    /**
     * A row of the app's own with a literal value (null: none).
     */
    public BlockSetting(int titleResId, String name, String type, String value, int order) {
        this.titleResId = titleResId;
        this.name = name;
        this.type = type;
        this.value = value;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title to show: the server's title, else the string resource of a local row.
     */
    public String getTitle(Resources resources) {
        return titleResId != 0 ? resources.getString(titleResId) : title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value to show or send: the value resource of a local row when it has one, else the value.
     */
    public String getValue(Resources resources) {
        return valueResId != 0 ? resources.getString(valueResId) : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getOrder() {
        return order;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
