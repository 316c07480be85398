/*
 * Holds one entry of a list-style property, mapped from JSON by Gson through @SerializedName and
 * carried in Android parcels by PropertyList$$Parcelable, which reads and writes the protected
 * fields directly. selected is stored as a nullable Integer but is also exposed as a boolean
 * through getSelect and setSelect. hidden and extraObject have no Gson annotations here; they are
 * filled by constructors, setters or the parcel.
 */
package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.user.automobile.Car;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PropertyList {
        @SerializedName("id")
        @Expose
        protected Integer id;

        @SerializedName("value")
        @Expose
        protected String value;

        @SerializedName("title")
        @Expose
        protected String title;

        /**
         * It starts at 0, so a constructor that doesn't assign it leaves the entry unselected; the
         * four-argument and two-argument constructors can still set it to null.
         */
        @SerializedName("selected")
        @Expose
        protected Integer selected = 0;

        @SerializedName("highlight")
        @Expose
        protected int highlight;

        @SerializedName("flag_url")
        @Expose
        protected String flagUrl;

        protected boolean hidden;

        /**
         * The nested Car is parceled through Car$$Parcelable after the other fields.
         */
        protected Car extraObject;

        /**
         * Parceler's read builds each instance with this no-argument constructor and then assigns
         * the fields.
         */
        @ParcelConstructor
        public PropertyList() {
        }


        /**
         * Copies field by field; extraObject keeps the same Car reference, so changes to that Car
         * show in both copies.
         */
        public PropertyList(PropertyList propertyList) {
                this.id = propertyList.id;
                this.value = propertyList.value;
                this.title = propertyList.title;
                this.selected = propertyList.selected;
                this.highlight = propertyList.highlight;
                this.flagUrl = propertyList.flagUrl;
                this.hidden = propertyList.hidden;
                this.extraObject = propertyList.extraObject;
        }

        public PropertyList(Integer id, String title, String value, Integer selected) {
                super();
                this.id = id;
                this.title = title;
                this.value = value;
                this.selected = selected;
        }

        public PropertyList(String title) {
                super();
                this.title = title;
        }

        /**
         * value is set to an empty string instead of being left null, unlike the single-title
         * constructor.
         */
        public PropertyList(String title, Integer selected) {
                super();
                this.title = title;
                this.selected = selected;
                this.value = "";
        }

        public PropertyList(boolean hidden) {
                this.hidden = hidden;
        }

        public Integer getId() {
                return id;
        }

        public void setId(Integer id) {
                this.id = id;
        }

        public String getValue() {
                return value;
        }

        public void setValue(String value) {
                this.value = value;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public Integer getSelected() {
                return selected;
        }

        /**
         * Returns true only when selected is exactly 1, so null, 0 or 2 all give false. The null
         * check comes first because comparing with 1 unboxes the Integer.
         */
        public boolean getSelect() {
                return selected != null && selected == 1;
        }

        public void setSelect(boolean select) {
                // Always stores 1 or 0, never null, so getSelect reflects the argument right away.
                selected = select ? 1 : 0;
        }

        public void setSelected(Integer selected) {
                this.selected = selected;
        }

        public int getHighlight() {
                return highlight;
        }

        public void setHighlight(int highlight) {
                this.highlight = highlight;
        }

        public String getFlagUrl() {
                return flagUrl;
        }

        public void setFlagUrl(String flagUrl) {
                this.flagUrl = flagUrl;
        }

        public boolean isHidden() {
                return hidden;
        }

        public void setHidden(boolean hidden) {
                this.hidden = hidden;
        }

        public Car getExtraObject() {
                return extraObject;
        }

        public void setExtraObject(Car extraObject) {
                this.extraObject = extraObject;
        }

}
