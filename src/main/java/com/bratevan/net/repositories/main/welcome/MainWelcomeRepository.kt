package com.bratevan.net.repositories.main.welcome

import com.bratevan.net.data.main.welcome.MainWelcomeApiService
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.models.network.NetworkBase
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The welcome flow's answers on the server: the member's region, whom they look for (age, region
 * and the chosen items of the look properties) and their greeting to new contacts. A refused task
 * fails with the server's message.
 */
class MainWelcomeRepository(
    private val apiService: MainWelcomeApiService,
    private val editProfileApiService: EditProfileApiService,
    private val stringResourcesProvider: MainWelcomeStringResourcesProvider,
    private val appSettingsDataSource: AppSettingsDataSource,
) {

    fun saveLocation(regionId: Int): Completable =
        apiService.saveLocation(regionId = regionId).toCheckedCompletable()

    fun saveLook(ageFrom: Int, ageTo: Int, regionId: Int?): Completable =
        apiService.saveLook(ageFrom = ageFrom, ageTo = ageTo, regionId = regionId).toCheckedCompletable()

    /**
     * The chosen item ids of each list property, by property id; an empty list clears the property.
     */
    fun saveLookProperties(properties: Map<String, List<String>>): Completable {
        val fields = LinkedHashMap<String, String>()
        properties.forEach { (id, values) ->
            if (values.isEmpty()) {
                fields["ext_params[$id]"] = ""
            } else {
                values.forEachIndexed { n, value -> fields["ext_params[$id][$n]"] = value }
            }
        }
        return editProfileApiService.saveExtParams(extParams = fields).toCheckedCompletable()
    }

    /**
     * A greeting the server suggests (empty when it has none).
     */
    fun getGreetingsPhrase(): Single<String> =
        apiService.getWelcomeMessage().map { answer ->
            answer.check()
            answer.welcomeMessage?.text.orEmpty()
        }

    fun saveGreetings(text: String, isActive: Boolean): Completable =
        apiService.saveWelcomeMessage(text = text, isActive = if (isActive) 1 else 0).toCheckedCompletable()

    private fun Single<NetworkBase>.toCheckedCompletable(): Completable =
        flatMapCompletable { answer ->
            answer.check()
            Completable.complete()
        }

    private fun NetworkBase.check() {
        if (!isSuccess) {
            throw WelcomeSaveException(alertCode, alertMessage)
        }
    }

    /**
     * The server refused a task of the welcome flow.
     */
    class WelcomeSaveException(val code: String?, message: String?) : Exception(message)
}
