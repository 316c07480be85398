/*
 * Derives the search screen's model from the store state without keeping any state of its own.
 * Content is picked in order: a non-empty member list with a footer status first, then a
 * full-screen loader, then an error or no-result message. The quick-filter selections are indices
 * for the location and activity switches, taken from the criteria, and are 0 while the criteria
 * are unread.
 */
package belrevia.feature.search_members.impl.presentation

import android.content.res.Resources
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_members.api.domain.SearchMembersStore
import il.co.dateland.R

/**
 * The screen model of the store's state.
 */
fun stateModel(state: SearchMembersStore.State, resources: Resources): SearchMembersView.Model {
    val criteria = state.criteria
    val content = when {
        // Members already loaded stay on screen while more load or after an error.
        state.members.isNotEmpty() -> SearchMembersView.Model.ContentType.Members(
            items = state.members.map { member ->
                ItemUIData.Member(
                    userId = member.id,
                    placeholderSilhouetteResId = R.drawable.ic_member_silhouette,
                    gender = member.gender,
                    title = resources.getString(R.string.search_member_title, member.name, member.age),
                    photoUrls = member.photoList.ifEmpty { listOfNotNull(member.mainPhoto.ifEmpty { null }) },
                    photoCounter = member.photosCount,
                    distance = member.distance,
                    isVerified = member.isVerified,
                    isFavorite = member.isFavorite,
                    isOnline = member.isOnline,
                )
            },
            status = when {
                // Loading is checked before an error, so the footer shows progress while a retry
                // runs.
                state.isLoading -> SearchMembersView.Model.ContentType.Members.Status.Loading
                state.error != null -> SearchMembersView.Model.ContentType.Members.Status.Error
                else -> SearchMembersView.Model.ContentType.Members.Status.Idle
            },
            isLastPage = !state.hasNextPage,
        )

        // With no members, the loader also shows before the criteria are read, even when no load
        // has started.
        state.isLoading || criteria == null -> SearchMembersView.Model.ContentType.Loading

        else -> when (val error = state.error) {
            is SearchMembersStore.State.Error.ServiceError ->
                SearchMembersView.Model.ContentType.Error(error.text)
            SearchMembersStore.State.Error.NetworkError ->
                SearchMembersView.Model.ContentType.Error(resources.getString(R.string.search_network_error))
            // No error and no load with an empty list means the search found nobody.
            null -> SearchMembersView.Model.ContentType.NoResult(resources.getString(R.string.search_no_result))
        }
    }
    return SearchMembersView.Model(
        selectedLocationType = when (criteria?.searchLocationType) {
            // Nearby is index 1; Region, or criteria not yet read, give index 0.
            SearchCriteriaData.SearchLocationType.Nearby -> 1
            else -> 0
        },
        selectedActiveType = when (criteria?.activeType) {
            // Recently is index 1 and OnlineOnly index 2, while All or unread criteria give 0.
            SearchCriteriaData.ActiveType.Recently -> 1
            SearchCriteriaData.ActiveType.OnlineOnly -> 2
            else -> 0
        },
        isButtonsEnabled = !state.isLoading,
        content = content,
    )
}
