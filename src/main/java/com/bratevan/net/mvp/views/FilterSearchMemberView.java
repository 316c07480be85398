/*
 * Adds search-criteria, region and finish callbacks to ParentMvpView. It has no strategy
 * annotation, so its state class uses AddToEndStrategy.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.feature.search_criteria.api.SearchCriteriaData;

public interface FilterSearchMemberView extends ParentMvpView {

    void changeSearchCriteriaData(SearchCriteriaData data);

    void startChangeRegions();

    void finish();

}
