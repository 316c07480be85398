/*
 * Provides the concrete CountryPhoneCodeListItemView. build constructs the view and calls
 * onFinishInflate. That call inflates the country code list item layout once and triggers
 * onViewChanged, which assigns the flag, name and code fields. The constructor registers this view
 * by briefly making its own notifier the current one.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountryPhoneCodeListItemView_ extends CountryPhoneCodeListItemView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CountryPhoneCodeListItemView_(Context context) {
        super(context);
        registerNotifier();
    }

    /**
     * Always create rows through this factory, because bindCountry needs the fields that only
     * onFinishInflate fills.
     */
    public static CountryPhoneCodeListItemView build(Context context) {
        CountryPhoneCodeListItemView_ instance = new CountryPhoneCodeListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void registerNotifier() {
        // The previous notifier is put back afterwards, so other views building at the same time
        // keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the type the field declares, so the layout's ids must map to those
        // view classes.
        flagIcon = (ShapeableImageView) hasViews.internalFindViewById(R.id.flag_icon_image);
        countryNameText = (TextView) hasViews.internalFindViewById(R.id.country_name_text);
        countryCodeText = (TextView) hasViews.internalFindViewById(R.id.country_code_text);
    }

    @Override
    public void onFinishInflate() {
        // The flag prevents inflating the row layout twice if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_country_phone_code_list_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
