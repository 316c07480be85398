package com.bratevan.net.mvp.views;

import com.bratevan.net.mvp.models.user.automobile.Manufacturer;

import java.util.List;

/**
 * A page of the property picker (a value list, text, number or date editor, or the car lists), as
 * its host activity and presenters drive it.
 */
public interface PropertyListDefaultFragmentView {

    void initViews();

    /** The item at position was tapped. */
    void onItemSelected(int position);

    /** The page is to save what it shows. */
    void onSaveRequested();

    void showManufacturers();

    void showModels(Manufacturer manufacturer);

    void onItemsLoaded(List items);

    void onTitleChanged(String title);

    void onLoadStarted();

    void onLoadFinished();

    void onEmptyResult();

    void onRetry();

    void onReset();

    void onErrorShown();

    void onDismissed();
}
