/*
 * Gives the search filter screen its groups as UI items, either all together in a list or one
 * group at a time by its topic.
 */
package com.bratevan.net.data.searchfilter;

import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi;
import java.util.List;

/**
 * The groups of the search filter screen and their fields.
 */
public interface SearchFilterDataStore {

    List<SearchFilterGroupItemUi> getFilterGroups();

    SearchFilterGroupItemUi getPersonalDataGroup();

    SearchFilterGroupItemUi getAppearanceGroup();

    SearchFilterGroupItemUi getHabitsGroup();

    SearchFilterGroupItemUi getCountryAndReligionGroup();

    SearchFilterGroupItemUi getAdditionallyDataGroup();
}
