/*
 * Declares the calls the search-criteria screen accepts; SearchCriteriaView$$State implements it
 * to queue and replay them.
 */
package com.bratevan.net.presentation.myprofile.searchcriteria;

import belrevia.core.utils.presentation.common.ParentMvpView;
import belrevia.feature.search_criteria.api.SearchCriteriaData;

import java.util.List;

public interface SearchCriteriaView extends ParentMvpView {
    void initializeScreen(SearchCriteriaData data, List locationList, int selectedLocationIndex);

    void finish();

    void selectTarget();
    /**
     * Each pick arrives in two forms for both target kinds, an int value and a String name;
     * location likewise has an index form and a name form.
     */
    void selectedTarget(int targetValue);
    void selectedTargetName(String name);

    void selectGayTarget();
    void selectedGayTarget(int targetValue);
    void selectedGayTargetName(String name);

    void selectLocation(int locationIndex);
    void selectedLocation(String location);

    void save();
    void refresh();

    void showSaveButton();
    void hideSaveButton();

}
