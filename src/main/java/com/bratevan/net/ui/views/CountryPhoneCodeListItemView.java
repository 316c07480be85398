/*
 * Shows one country row in the phone code list. bindCountry writes the country name and the phone
 * code, formatted with the str_as_ltr string resource, then loads the flag image from its URL.
 * CountryPhoneCodeListItemView_ assigns the three child views, and this must happen before any
 * bind.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import belrevia.core.utils.presentation.common.ImageViewExtKt;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class CountryPhoneCodeListItemView extends ConstraintLayout {

    // Views are bound by the generated subclass.
    ShapeableImageView flagIcon;

    TextView countryNameText;

    TextView countryCodeText;

    public CountryPhoneCodeListItemView(Context context) {
        super(context);
        initLayoutParams();
    }

    private void initLayoutParams(){
        // Rows take the full parent width and a fixed height from a dimension resource.
        setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.phone_verify_country_codes_list_item_height)
                )
        );
    }


    public void bindCountry(CountryPhoneCode item) {
        countryNameText.setText(item.getName());
        // The phone code is passed as the format argument of str_as_ltr, not set as raw text.
        countryCodeText.setText(getContext().getString(R.string.str_as_ltr, item.getPhoneCode()));
        ImageViewExtKt.loadImage(flagIcon, item.getFlagUrl());
    }
}
