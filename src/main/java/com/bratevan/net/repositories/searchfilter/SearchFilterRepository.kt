/*
 * Gives read access to the search filter groups held by the data store: a list of additional
 * filter groups and five named single groups. Each method passes the matching store property
 * through unchanged, with no mapping, caching or threading added here. Whatever the store returns,
 * including any shared state, is exactly what callers get.
 */
package com.bratevan.net.repositories.searchfilter

import com.bratevan.net.data.searchfilter.SearchFilterDataStore
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi

class SearchFilterRepository constructor(private val searchFilterDataStore: SearchFilterDataStore) {

  fun getAdditionalFilterData(): List<SearchFilterGroupItemUi> {
    return searchFilterDataStore.filterGroups
  }

  fun getPersonalDataGroup(): SearchFilterGroupItemUi {
    return searchFilterDataStore.personalDataGroup
  }

  fun getAppearanceGroup(): SearchFilterGroupItemUi {
    return searchFilterDataStore.appearanceGroup
  }

  fun getHabitsGroup(): SearchFilterGroupItemUi {
    return searchFilterDataStore.habitsGroup
  }

  fun getCountryAndReligionGroup(): SearchFilterGroupItemUi {
    return searchFilterDataStore.countryAndReligionGroup
  }

  fun getAdditionallyDataGroup(): SearchFilterGroupItemUi {
    return searchFilterDataStore.additionallyDataGroup
  }
}
