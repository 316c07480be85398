/*
 * Describes to the MVP library the one presenter the filter activity holds: a local presenter
 * stored in the field named filterSearchMemberPresenter with no tag. providePresenter asks the
 * activity to build the instance, and bind writes it into the activity's field.
 */
package com.bratevan.net.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter;

import java.util.ArrayList;
import java.util.List;

public class FilterSearchMemberActivity$$PresentersBinder extends PresenterBinder<FilterSearchMemberActivity> {

    @Override
    public List<PresenterField<FilterSearchMemberActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter entry.
        List<PresenterField<FilterSearchMemberActivity>> presenters = new ArrayList<>(1);

        presenters.add(new filterSearchMemberPresenterBinder());

        return presenters;
    }


    public class filterSearchMemberPresenterBinder extends PresenterField<FilterSearchMemberActivity> {
        public filterSearchMemberPresenterBinder() {
            super(
                    "filterSearchMemberPresenter", 
                    PresenterType.LOCAL, 
                    null, 
                    FilterSearchMemberPresenter.class
            );
        }

        @Override
        public void bind(FilterSearchMemberActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the activity's createPresenter
            // result, which is a FilterSearchMemberPresenter.
            target.filterSearchMemberPresenter = (FilterSearchMemberPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FilterSearchMemberActivity delegated) {
            // Each call builds a fresh presenter on the app's search criteria.
            return delegated.createPresenter();
        }
    }
}
