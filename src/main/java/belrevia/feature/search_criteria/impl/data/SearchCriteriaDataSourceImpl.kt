/*
 * Keeps the member search filter in the default SharedPreferences and exposes it as a state flow.
 * It can also push the filter to the server. The flow is seeded from storage when the object is
 * built. saveSearchCriteria writes every field under its key, replaces the flow value and
 * publishes a filter-changed event. When sync is set, it also launches saveSearchParams, which
 * sends whatever the flow holds at that moment. resetFilter deletes the keys, so the defaults in
 * loadSearchCriteria take effect again.
 */
package belrevia.feature.search_criteria.impl.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.handle
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.toEntityValue
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.SearchMembersFilterChangedEvent
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaData.ActiveType.All
import belrevia.feature.search_criteria.api.SearchCriteriaData.ActiveType.OnlineOnly
import belrevia.feature.search_criteria.api.SearchCriteriaData.ActiveType.Recently
import belrevia.feature.search_criteria.api.SearchCriteriaData.SearchLocationType.Nearby
import belrevia.feature.search_criteria.api.SearchCriteriaData.SearchLocationType.Region
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchCriteriaDataSourceImpl(
    private val apiService: SearchApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
    context: Context,
) : SearchCriteriaDataSource {

    /**
     * This must stay above the flow, because property initializers run in declaration order and
     * loadSearchCriteria reads preferences; swapping the two lines would read it before it is
     * assigned.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val searchCriteriaFlow = MutableStateFlow(loadSearchCriteria())

    /**
     * The state flow hands each new collector the current criteria at once, then every value set
     * by save or reset; a value equal to the current one is not re-emitted.
     */
    override fun observeSearchCriteria(): Flow<SearchCriteriaData> {
        return searchCriteriaFlow
    }

    override fun loadSearchCriteria(): SearchCriteriaData {
        // A key that was never written or was removed falls back to these defaults, so a fresh
        // install searches ages 18 to 36; nothing here checks that ageFrom is at most ageTo.
        val (ageFrom, ageTo) = preferences.getInt(LOOK_AGE_FROM, 18) to preferences.getInt(LOOK_AGE_TO, 36)
        // The stored code 1 reads as Male and 2 reads as Female, with Female as the default; any
        // other number reads as Male.
        val gender = when (preferences.getInt(LOOK_GENDER, 2)) {
            1 -> Gender.Male
            2 -> Gender.Female
            else -> Gender.Male
        }
        val geoId = preferences.getInt(LOOK_GEO_ID, 0)
        val geoLocation = preferences.getString(LOOK_GEO_LOCATION, "") ?: ""
        val geoLocationShort = preferences.getString(LOOK_GEO_LOCATION_SHORT, "") ?: ""

        // The setting has three states: a missing key or -1 gives null, 1 gives true and any other
        // number gives false, matching the codes saveSearchCriteria writes.
        val withPhoto = when (preferences.getInt(LOOK_WITH_PHOTO, -1)) {
            -1 -> null
            1 -> true
            else -> false
        }
        // Education uses the code 2 for true, so a stored 1 reads back as false.
        val withEducation = preferences.getInt(LOOK_EDUCATION, 0) == 2
        val withoutChildren = preferences.getInt(LOOK_NO_CHILDREN, 0) == 1

        val distance = preferences.getInt(LOOK_DISTANCE, 25)

        val lookPurposeIds = preferences.getStringSet(LOOK_PURPOSE_IDS, setOf()) ?: setOf()
        val lookPurposeTitles = preferences.getStringSet(LOOK_PURPOSE_TITLES, setOf()) ?: setOf()
        // These two sets default to null rather than empty, so an unset value stays null through
        // the flow and adds no entries to the server request.
        val gayLookPurposeIds = preferences.getStringSet("gLookTargetIds", null)
        val gayLookPurposeTitles = preferences.getStringSet("gLookTargetTitles", null)


        // Unknown codes fall back to Region and All, the same as a missing key.
        val locationType = when (preferences.getInt(LOCATION_TYPE, 0)) {
            0 -> Region
            1 -> Nearby
            else -> Region
        }
        val activeType = when (preferences.getInt(ACTIVE_TYPE, 0)) {
            0 -> All
            1 -> OnlineOnly
            2 -> Recently
            else -> All
        }

        return SearchCriteriaData(
            ageFrom = ageFrom,
            ageTo = ageTo,
            gender = gender,
            geoId = geoId,
            lookGeoLocation = geoLocation,
            lookGeoLocationShort = geoLocationShort,
            withPhoto = withPhoto,
            withEducation = withEducation,
            withoutChildren = withoutChildren,
            distance = distance,
            lookTargetIds = lookPurposeIds,
            lookTargetTitles = lookPurposeTitles,
            gLookTargetIds = gayLookPurposeIds,
            gLookTargetTitles = gayLookPurposeTitles,
            searchLocationType = locationType,
            activeType = activeType,
        )
    }

    override fun saveSearchCriteria(data: SearchCriteriaData, sync: Boolean) {
        Log.e(TAG, "setSearchCriteriaData sync $sync")
        Log.e(TAG, "gLookTargetIds ${data.gLookTargetIds?.size ?: "null"}")
        Log.e(TAG, "gLookTargetTitles ${data.gLookTargetTitles?.size ?: "null"}")

        val editor = preferences.edit()


        // These codes must mirror the when blocks in loadSearchCriteria, or a saved value would
        // read back as a different type.
        val locationTypeValue = when (data.searchLocationType) {
            Region -> 0
            Nearby -> 1
        }
        editor.putInt(LOCATION_TYPE, locationTypeValue)

        val activeTypeValue = when (data.activeType) {
            All -> 0
            OnlineOnly -> 1
            Recently -> 2
        }
        editor.putInt(ACTIVE_TYPE, activeTypeValue)

        // An age outside 18..90 is not written, so storage keeps the previous age. The flow and
        // the server request still carry the new value, so ageFrom 17 is emitted while a later
        // load returns the old stored age.
        if (data.ageFrom in 18..90) {
            editor.putInt(LOOK_AGE_FROM, data.ageFrom)
        }
        if (data.ageTo in 18..90) {
            editor.putInt(LOOK_AGE_TO, data.ageTo)
        }
        editor.putInt(LOOK_GEO_ID, data.geoId)
        editor.putInt(LOOK_GENDER, data.gender.toEntityValue())
        editor.putString(LOOK_GEO_LOCATION, data.lookGeoLocation)
        editor.putString(LOOK_GEO_LOCATION_SHORT, data.lookGeoLocationShort)

        val withPhoto = when (data.withPhoto) {
            null -> -1
            true -> 1
            false -> 0
        }
        editor.putInt(LOOK_WITH_PHOTO, withPhoto)
        editor.putInt(LOOK_EDUCATION, if (data.withEducation) 2 else 0)
        editor.putInt(LOOK_NO_CHILDREN, if (data.withoutChildren) 1 else 0)
        editor.putInt(LOOK_DISTANCE, data.distance)

        Log.e(TAG, "setSearchCriteriaData lookTargetIds ${data.lookTargetIds.joinToString(", ")}")
        editor.putStringSet(LOOK_PURPOSE_IDS, data.lookTargetIds)
        editor.putStringSet(LOOK_PURPOSE_TITLES, data.lookTargetTitles)
        // Passing null to putStringSet removes the key, so a null set reads back as null.
        editor.putStringSet("gLookTargetIds", data.gLookTargetIds)
        editor.putStringSet("gLookTargetTitles", data.gLookTargetTitles)

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate loadSearchCriteria already sees these values.
        editor.apply()
        // The flow must be updated before saveSearchParams runs, because that method reads the
        // criteria from the flow, not from data.
        searchCriteriaFlow.value = data
        globalNewsDataSource.publish(SearchMembersFilterChangedEvent)
        if (sync) {
            saveSearchParams()
        }
    }

    /**
     * Removes every stored criterion, so the defaults of [loadSearchCriteria] apply again. The
     * server keeps its copy until the next synced save.
     */
    override fun resetFilter() {
        val editor = preferences.edit()
        // This list must name every key that saveSearchCriteria writes; a key left out would
        // survive the reset.
        listOf(
            LOOK_AGE_FROM, LOOK_AGE_TO, LOOK_GENDER, LOOK_GEO_ID, LOOK_GEO_LOCATION,
            LOOK_GEO_LOCATION_SHORT, LOOK_WITH_PHOTO, LOOK_EDUCATION, LOOK_NO_CHILDREN,
            LOOK_DISTANCE, LOOK_PURPOSE_IDS, LOOK_PURPOSE_TITLES, "gLookTargetIds",
            "gLookTargetTitles", LOCATION_TYPE, ACTIVE_TYPE
        ).forEach(editor::remove)
        editor.apply()
        // With the keys gone, reloading yields the defaults, for example ages 18 to 36, Female and
        // distance 25.
        searchCriteriaFlow.value = loadSearchCriteria()
        globalNewsDataSource.publish(SearchMembersFilterChangedEvent)
    }

    private fun saveSearchParams() {
        // The criteria are captured before the launch, so a save made while the request is pending
        // does not change what this request sends.
        val criteria = searchCriteriaFlow.value
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            // Each id becomes an indexed form key, so the ids {"3","7"} give look_target[0]=3 and
            // look_target[1]=7, in the set's iteration order.
            val look_target = criteria.lookTargetIds.mapIndexed { index, id ->
                "look_target[${index}]" to id
            }.toMap()
            val gay_look_target = criteria.gLookTargetIds?.mapIndexed { index, id ->
                "gay_look_target[${index}]" to id
            }?.toMap()
            // The two prefixes differ, so the maps never share a key, and a null gay set adds
            // nothing.
            val targetMap = look_target + (gay_look_target ?: emptyMap())
            val res = apiService.searchParams(
                ageFrom = criteria.ageFrom, ageTo = criteria.ageTo, geoId = criteria.geoId,
                genderId = criteria.gender.toEntityValue(),
                activeMode = when (criteria.activeType) {
                    All -> 0
                    OnlineOnly -> 1
                    Recently -> 2
                },
                hasPhoto = when (criteria.withPhoto) {
                    null -> null
                    true -> 1
                    false -> 0
                },
                areaMode = when (criteria.searchLocationType) {
                    Region -> 0
                    Nearby -> 1
                },
                radius= criteria.distance,
                hasEducation = if (criteria.withEducation) 2 else 0,
                isChildless = if (criteria.withoutChildren) 1 else 0,
                target = targetMap
            ).handle { }
            // NeedUpdateMyProfileDataNews is published only for ApiResult.Success; any other
            // result is only logged.
            if (res is ApiResult.Success<*>) {
                globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
            }
            Log.e(TAG, "result " + res)
        }
    }

    /**
     * The two gLookTarget keys are written as literals in load, save and reset rather than listed
     * here, so a rename has to touch all three places.
     */
    private companion object {
        const val TAG = "SearchCriteriaDataSource"
        const val LOOK_AGE_FROM = "lookAgeFrom"
        const val LOOK_AGE_TO = "lookAgeTo"
        const val LOOK_GENDER = "lookGender"
        const val LOOK_GEO_ID = "lookGeoId"
        const val LOOK_GEO_LOCATION = "lookGeoLocation"
        const val LOOK_GEO_LOCATION_SHORT = "lookGeoLocationShort"
        const val LOOK_WITH_PHOTO = "lookWithPhoto"
        const val LOOK_EDUCATION = "lookEducation"
        const val LOOK_NO_CHILDREN = "lookNoChildren"
        const val LOOK_DISTANCE = "lookDistance"
        const val LOOK_PURPOSE_IDS = "lookTargetIds"
        const val LOOK_PURPOSE_TITLES = "lookTargetTitles"
        const val LOCATION_TYPE = "locationType"
        const val ACTIVE_TYPE = "activeType"
    }
}
