package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import belrevia.core.utils.presentation.common.ParentMvpView;

import java.util.List;

/**
 * The picker of a property's values, of a car manufacturer or of a manufacturer's model.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface PropertyListView extends ParentMvpView {

    void showLoading();

    void hideLoading();

    void showManufacturerList(List manufacturers);

    void showModelList(Manufacturer manufacturer);

    /** Scrolls the list to the item at position. */
    void showItem(int position);

    /** The save went out without waiting for its answer: the screen closes with the chosen values. */
    void openSaveDialog();

    void returnResult();

    void finishWithResult();

    /** The member's settings (the unit system) changed: the page shows its values again. */
    void onSettingsUpdated();
}
