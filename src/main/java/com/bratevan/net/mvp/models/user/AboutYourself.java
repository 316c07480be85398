/*
 * Holds two text values that Gson maps from the current_text and moderate_text JSON keys and that
 * the Parceler wrapper copies field by field.
 */
package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AboutYourself {

    @SerializedName(value = "current_text")
    @Expose
    protected String currentText;

    @SerializedName(value = "moderate_text")
    @Expose
    protected String moderateText;

    /**
     * Read paths build instances with this constructor and then assign the fields directly.
     */
    @ParcelConstructor
    public AboutYourself(){}

    /**
     * Copies both texts from another instance; a null argument leaves this object unchanged.
     */
    public void setAboutYourself(AboutYourself aboutYourself){
        if(aboutYourself!=null){
            currentText = aboutYourself.currentText;
            moderateText = aboutYourself.moderateText;
        }


    }


    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public String getModerateText() {
        return moderateText;
    }

    public void setModerateText(String moderateText) {
        this.moderateText = moderateText;
    }

}
