/*
 * Tells the Moxy presenter machinery how SearchCriteriaActivity gets its presenter.
 * getPresenterFields returns a new one-element list holding a LOCAL binder for the field tagged
 * "searchCriteriaPresenter". The binder creates the presenter through the activity's
 * createPresenter, and bind casts it back into the activity's presenter field.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaActivity$$PresentersBinder extends PresenterBinder<SearchCriteriaActivity> {

    public class searchCriteriaPresenterBinder extends PresenterField<SearchCriteriaActivity> {
        public searchCriteriaPresenterBinder() {
            super("searchCriteriaPresenter", PresenterType.LOCAL, null, SearchCriteriaPresenter.class);
        }

        @Override
        public void bind(SearchCriteriaActivity target, MvpPresenter presenter) {
            // The cast assumes the instance came from providePresenter below. Any other
            // MvpPresenter type would throw a ClassCastException here.
            target.presenter = (SearchCriteriaPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SearchCriteriaActivity target) {
            // Each call builds a new presenter through the activity, with its three data sources
            // taken from the application component.
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<SearchCriteriaActivity>> getPresenterFields() {
        List<PresenterField<SearchCriteriaActivity>> list = new ArrayList<>();
        list.add(new searchCriteriaPresenterBinder());
        return list;
    }
}
