package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.mvp.views.PropertiesView;

import belrevia.core.utils.presentation.common.ParentMvpPresenter;

/**
 * The list of a group of the member's properties: a tapped row opens that property's editor.
 */
@InjectViewState
public class PropertiesPresenter extends ParentMvpPresenter<PropertiesView> {

    public void selectParam(int position) {
        getViewState().onParamSelected(position);
    }
}
