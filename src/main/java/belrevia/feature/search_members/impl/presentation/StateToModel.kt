/*
 * Turns a search-members store state into the view model for the member search screen, resolving
 * every label through the injected Android Resources. The invoke call computes several things in
 * turn: the location header and tab indices, the list of criteria labels, and a content variant.
 * That variant is a loading placeholder, a member list with promo ads interleaved by position, or
 * one of the error screens. The location-permission prompt type is derived last. The mapper holds
 * no state of its own, so each call depends only on the state passed in and the current resources.
 */
package belrevia.feature.search_members.impl.presentation

import android.content.res.Resources
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import belrevia.core.utils.kilometersToMiles
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.parseGradientColors
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.impl.presentation.PromoBackground
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_members.R
import belrevia.feature.search_members.api.domain.SearchMembersStore

/**
 * Implements the function type (State) -> Model, so an instance can be passed anywhere a plain
 * state-to-model mapper is expected.
 */
class StateToModel(
    private val resources: Resources
) : (SearchMembersStore.State) -> SearchMembersView.Model {

    /**
     * Builds a new Model from the state alone.
     */
    override fun invoke(state: SearchMembersStore.State): SearchMembersView.Model {
        val locationType = when (state.criteria.searchLocationType) {
            SearchCriteriaData.SearchLocationType.Nearby -> resources.getString(R.string.search_location_nearby)
            SearchCriteriaData.SearchLocationType.Region -> resources.getString(R.string.search_location_region)
        }

        // The index order here differs from the branch order above: Region is index 0 and Nearby
        // is index 1.
        val selectedLocationType = when (state.criteria.searchLocationType) {
            SearchCriteriaData.SearchLocationType.Region -> 0
            SearchCriteriaData.SearchLocationType.Nearby -> 1
        }

        // Maps the active filter to an index: All is 0, Recently is 1, OnlineOnly is 2.
        val selectedSortType = when (state.criteria.activeType) {
            SearchCriteriaData.ActiveType.All -> 0
            SearchCriteriaData.ActiveType.Recently -> 1
            SearchCriteriaData.ActiveType.OnlineOnly -> 2
        }

        // Criteria labels appear in a fixed order: gender, age range, optional look-for targets,
        // then either distance or region, then the education, photo and children flags.
        val conditions = buildList {
            val gender = when (state.criteria.gender) {
                Gender.Female -> resources.getString(R.string.search_gender_female).capitalize(Locale.current)
                Gender.Male -> resources.getString(R.string.search_gender_male).capitalize(Locale.current)
            }
            add(gender)
            // Both bounds are passed as strings into the format resource, so ages 25 and 35 fill
            // its two placeholders as "25" and "35".
            add(resources.getString(R.string.search_age_range, state.criteria.ageFrom.toString(), state.criteria.ageTo.toString()))

            val lookFor = state.criteria.gLookTargetTitles
            // A null or empty target list adds no label, rather than an empty joined string.
            if (!lookFor.isNullOrEmpty())
                add(lookFor.joinToString(", "))

            // Nearby shows a distance label. Region shows the short location name only when geoId
            // is positive, so a Region search with geoId 0 adds no location label at all.
            if (state.criteria.searchLocationType == SearchCriteriaData.SearchLocationType.Nearby) {
                val distanceText = resources.getString(
                    R.string.search_distance,
                    when (state.units) {
                        // The criteria distance is treated as kilometres. Mixed units pass the
                        // converted miles value and the raw kilometre value, each followed by its
                        // unit string, into one format resource.
                        Units.Mixed -> resources.getString(
                            R.string.search_distance_mixed,
                            kilometersToMiles(state.criteria.distance),
                            "${resources.getString(R.string.unit_miles)}",
                            state.criteria.distance,
                            "${resources.getString(R.string.unit_km)}"
                        )
                        // British units show only the converted miles value followed by the miles
                        // unit string.
                        Units.British -> "${kilometersToMiles(state.criteria.distance)} ${resources.getString(R.string.unit_miles)}"
                        // Metric shows the raw value, so a distance of 10 becomes "10" plus a
                        // space and the km unit string.
                        Units.Metric -> "${state.criteria.distance} ${resources.getString(R.string.unit_km)}"
                    }
                ).capitalize(Locale.current)

                add(distanceText)

            } else if (state.criteria.searchLocationType == SearchCriteriaData.SearchLocationType.Region
                && state.criteria.geoId > 0
            ) {
                add(state.criteria.lookGeoLocationShort)
            }

            if (state.criteria.withEducation) {
                add(resources.getString(R.string.search_with_education).capitalize(Locale.current))
            }
            // withPhoto is nullable, and comparing it with true treats null the same as false.
            if (state.criteria.withPhoto == true) {
                add(resources.getString(R.string.search_with_photo).capitalize(Locale.current))
            }
            if (state.criteria.withoutChildren) {
                add(resources.getString(R.string.search_without_children).capitalize(Locale.current))
            }
        }

        // Buttons stay disabled for the whole time a load is in progress, including while a next
        // page loads.
        val isButtonsEnabled = !state.isLoading

        // Branch order matters. A load with no members yet shows the full-screen Loading. Any
        // existing members keep the list visible, even if an error is also set. Only an empty list
        // falls through to the error screens.
        val content = when {
            state.isLoading && state.members.isEmpty() ->
                SearchMembersView.Model.ContentType.Loading

            state.members.isEmpty().not() -> {
                SearchMembersView.Model.ContentType.Members(
                    pageNumber = state.page,
                    items = buildList<ItemUIData> {
                        // Ads are looked up by member index, so an ad keyed at 3 is inserted
                        // directly before the fourth member. Ads of any type other than Promo are
                        // skipped.
                        state.members.forEachIndexed { index, member ->
                            // A promo ad placed at this position goes right before the member
                            state.ads
                                ?.get(index)
                                ?.type
                                ?.let { it as? AdGroupEntity.Type.Promo }
                                ?.takeIf { state.ads?.containsKey(index) == true }
                                ?.let {
                                    val icon = it.icon
                                    // Prefixing the index keeps item ids distinct when the same ad
                                    // appears at several positions: index 3 with ad id "a" gives
                                    // "3_a".
                                    val id = "${index}_${it.id}"
                                    val target = it.target
                                    // Exactly one of the two URLs comes from the icon, depending
                                    // on whether it is Static or Animation. The other URL is set
                                    // to an empty string.
                                    val iconUrl = (icon as? AdGroupEntity.PromoIcon.Static)?.url ?: ""
                                    val iconAnimationUrl = (icon as? AdGroupEntity.PromoIcon.Animation)?.url ?: ""
                                    add(
                                        ItemUIData.Promo(
                                            id = id,
                                            target = target,
                                            iconUrl = iconUrl,
                                            iconAnimationUrl = iconAnimationUrl,
                                            header = it.title,
                                            background =
                                            PromoBackground(
                                                color = it.color,
                                                gradientColors = parseGradientColors(it.gradientColors),
                                            )
                                        )
                                    )
                                }

                            // Every member produces exactly one Member item, added after any promo
                            // placed at its index.
                            add(
                                ItemUIData.Member(
                                    age =
                                    member.age,

                                    genderIcon =
                                    when (member.gender) {
                                        Gender.Female -> R.drawable.ic_gender_female
                                        Gender.Male -> R.drawable.ic_gender_male
                                    },

                                    gender =
                                    member.gender,

                                    nameAndCity =
                                    "${member.name}, ${member.city}",

                                    avatars =
                                    if (member.hasPhotoList) {
                                        // With a photo list the whole list becomes the avatars;
                                        // otherwise a single-item list holds the main photo.
                                        member.photoList
                                    } else {
                                        listOf(member.mainPhoto)
                                    },

                                    photosCount =
                                    member.photosCount,

                                    distance =
                                    if (state.criteria.searchLocationType is SearchCriteriaData.SearchLocationType.Nearby) {
                                        // Per-member distance is shown only for Nearby searches
                                        // and is blanked for Region searches.
                                        member.distance
                                    } else {
                                        ""
                                    },

                                    isOnline =
                                    member.isOnline,

                                    isFavourite =
                                    member.isFavorite,

                                    isVerified =
                                    member.isVerified

                                )
                            )
                        }
                    },
                    hasNextPage = state.hasMore,
                    status = when {
                        // Loading is checked before errors, so a page that is loading while an old
                        // error remains set still shows the loading footer. Errors other than
                        // Network and Service, such as NoResult, leave the footer Idle.
                        state.isLoading ->
                            SearchMembersView.Model.ContentType.Members.Status.Loading

                        state.error is SearchMembersStore.State.Error.NetworkError ||
                                state.error is SearchMembersStore.State.Error.ServiceError ->
                            SearchMembersView.Model.ContentType.Members.Status.Error

                        else -> SearchMembersView.Model.ContentType.Members.Status.Idle
                    }
                )
            }

            else -> when (val error = state.error) {
                is SearchMembersStore.State.Error.ServiceError -> SearchMembersView.Model.ContentType.ServiceError(
                    error.text
                )

                // ServiceError and NoResult show the text carried by the error. NetworkError
                // always uses a local string. LocationError uses its own text unless that text is
                // empty, in which case it falls back to a local string.
                SearchMembersStore.State.Error.NetworkError -> SearchMembersView.Model.ContentType.NetworkError(
                    resources.getString(R.string.search_network_error)
                )

                is SearchMembersStore.State.Error.NoResult -> SearchMembersView.Model.ContentType.NoResult(
                    error.text
                )

                is SearchMembersStore.State.Error.LocationError -> SearchMembersView.Model.ContentType.LocationError(
                    error.text.ifEmpty { resources.getString(R.string.search_location_error) }
                )

                // NeedLocation carries no text.
                SearchMembersStore.State.Error.NeedLocation -> SearchMembersView.Model.ContentType.NeedLocation

                // No members, no error and no load in progress still shows Loading instead of an
                // empty screen.
                null -> SearchMembersView.Model.ContentType.Loading
            }
        }

        // Auto asks for location without sending the user to settings, and Resolve asks with
        // settings. A null request means no prompt is shown.
        val requestLocationType = when (state.requestLocation) {
            SearchMembersStore.State.RequestLocation.Auto -> SearchMembersView.Model.RequestLocationType.WithoutSettings
            SearchMembersStore.State.RequestLocation.Resolve -> SearchMembersView.Model.RequestLocationType.WithSettings
            null -> null
        }

        // sortType receives the activity-filter index computed from activeType.
        return SearchMembersView.Model(
            locationType = locationType,
            selectedLocationType = selectedLocationType,
            sortType = selectedSortType,
            conditions = conditions,
            isButtonsEnabled = isButtonsEnabled,
            content = content,
            requestLocationType = requestLocationType
        )
    }
}
