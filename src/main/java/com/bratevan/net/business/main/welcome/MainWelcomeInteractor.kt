package com.bratevan.net.business.main.welcome

import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The welcome flow of a new member: who they are (from their loaded profile), and the answers of
 * the steps, sent to the server in the background.
 */
class MainWelcomeInteractor(
    private val repository: MainWelcomeRepository,
    private val schedulersProvider: SchedulersProvider,
    private val myProfileDataSource: MyProfileDataSource,
) {

    /**
     * The answers of the steps; null or empty ones are left as the member had them.
     */
    data class WelcomeAnswers(
        val regionId: Int?,
        val ageFrom: Int,
        val ageTo: Int,
        val lookRegionId: Int?,
        val lookProperties: Map<String, List<String>>,
        val greetingsText: String?,
        val isGreetingsActive: Boolean,
    )

    fun getMyProfile(): MyProfile = myProfileDataSource.getMyProfile()

    fun getGreetingsPhrase(): Single<String> =
        repository.getGreetingsPhrase().subscribeOn(schedulersProvider.io())

    /**
     * Saves every answer, one task after the other, then loads the member's profile again so the
     * app shows them.
     */
    fun saveAnswers(answers: WelcomeAnswers): Completable {
        val tasks = ArrayList<Completable>()
        answers.regionId?.let { tasks.add(repository.saveLocation(it)) }
        tasks.add(repository.saveLook(answers.ageFrom, answers.ageTo, answers.lookRegionId))
        if (answers.lookProperties.isNotEmpty()) {
            tasks.add(repository.saveLookProperties(answers.lookProperties))
        }
        answers.greetingsText?.takeIf { it.isNotEmpty() }?.let {
            tasks.add(repository.saveGreetings(it, answers.isGreetingsActive))
        }
        return Completable.concat(tasks)
            .doOnComplete { myProfileDataSource.refreshProfile() }
            .subscribeOn(schedulersProvider.io())
    }
}
