package belrevia.feature.my_profile_api.domain

import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in member's profile, loaded from the server and kept in memory.
 */
interface MyProfileDataSource {

    /**
     * The profile loaded last, or the default profile while none is (a guest, or before the first
     * load).
     */
    fun getMyProfile(): MyProfile

    /**
     * The same profile as [getMyProfile], by the name the app's start reads it.
     */
    fun currentProfile(): MyProfile = getMyProfile()

    /**
     * The loaded profile and every later one; null while none is loaded.
     */
    fun observeMyProfile(): Flow<MyProfile?>

    /**
     * Loads the profile from the server in the background; a guest has none to load.
     */
    fun refreshProfile()

    /**
     * Forgets the loaded profile, for a member signing out or another one signing in.
     */
    fun clearProfile()

    /**
     * How each property of the loaded profile is chosen, as the server's dictionary says; empty
     * while no profile is loaded.
     */
    fun getDictionaryProperties(): List<DictionaryProperty>

    /**
     * Saves the member's answer to a property (item ids, a yyyy-MM-dd date or a text; none clears
     * it) and reloads the profile; the job ends when both are done.
     */
    fun saveProperty(dictionaryProperty: PropertyId, values: List<String>): Job
}
