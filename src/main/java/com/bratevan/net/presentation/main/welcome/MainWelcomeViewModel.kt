package com.bratevan.net.presentation.main.welcome

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor
import com.bratevan.net.presentation.common.SchedulersProvider
import belrevia.core.utils.domain.models.Gender
import io.reactivex.disposables.CompositeDisposable

/**
 * The welcome flow of a new member, shared by its steps: where I live, whom I look for and the
 * greeting to new contacts. The answers are kept here while the member goes through the steps and
 * saved when the flow ends.
 */
class MainWelcomeViewModel(
    private val interactor: MainWelcomeInteractor,
    private val schedulersProvider: SchedulersProvider,
) : ViewModel() {

    private val profile = interactor.getMyProfile()
    private val disposables = CompositeDisposable()

    private var regionId: Int? = null
    private var lookRegionId: Int? = null
    private var lookProperties = LinkedHashMap<String, List<String>>()

    private val whereILiveData = MutableLiveData(
        WhereILiveUIData(profile.locationCity.takeIf { it.isNotEmpty() }, profile.name)
    )

    private val lookingForData = MutableLiveData(
        IAmLookingForUIData(DEFAULT_AGE_FROM, DEFAULT_AGE_TO, null, null, null, null)
    )

    private val greetingsData = MutableLiveData(GreetingsToUsersUIData(false, true, null))

    /**
     * The greetings check box (two-way bound): whether the greeting is sent to new contacts.
     */
    var greetingsCheckboxIsChecked: Boolean
        get() = greetingsData.value?.isChecked ?: false
        set(value) {
            val data = greetingsData.value ?: return
            if (data.isChecked != value) {
                greetingsData.value = data.copy(isChecked = value)
            }
        }

    fun isMale(): Boolean = profile.gender == Gender.Male

    /**
     * The looking-for title speaks to the member in their own grammatical gender.
     */
    fun isMaleLookingForTitle(): Boolean = isMale()

    // ---- where I live ----

    fun getWhereILiveData(): LiveData<WhereILiveUIData> = whereILiveData

    fun onLocationSelected(id: Int, text: String) {
        regionId = id
        whereILiveData.value = whereILiveData.value?.copy(locationTitle = text)
        // The member looks in their own region unless they choose another one.
        if (lookRegionId == null) {
            updateLookingFor { it.copy(locationTitle = text) }
        }
    }

    // ---- whom I look for ----

    fun lookingForUIData(): LiveData<IAmLookingForUIData> = lookingForData

    fun setAgeRange(from: Int, to: Int) = updateLookingFor { it.copy(ageFrom = from, ageTo = to) }

    fun setLocation(id: Int, text: String) {
        lookRegionId = id
        updateLookingFor { it.copy(locationTitle = text) }
    }

    fun setLookTarget(values: List<String>, text: String) {
        lookProperties[LOOK_TARGET] = values
        updateLookingFor { it.copy(lookTargetTitle = text) }
    }

    fun setGaySexRole(values: List<String>, text: String) {
        lookProperties[GAY_SEX_ROLE] = values
        updateLookingFor { it.copy(gaySexRoleTitle = text) }
    }

    fun setGayLookTarget(values: List<String>, text: String) {
        lookProperties[GAY_LOOK_TARGET] = values
        updateLookingFor { it.copy(gayLookTargetTitle = text) }
    }

    private fun updateLookingFor(change: (IAmLookingForUIData) -> IAmLookingForUIData) {
        lookingForData.value = change(lookingForData.value!!)
    }

    // ---- greetings ----

    fun greetingsUIData(): LiveData<GreetingsToUsersUIData> {
        if (greetingsData.value?.messageText == null && greetingsData.value?.isLoading == false) {
            updateGreetingsPhrase()
        }
        return greetingsData
    }

    /**
     * Asks the server for another greeting; the current one stays if none comes.
     */
    fun updateGreetingsPhrase() {
        greetingsData.value = greetingsData.value!!.copy(isLoading = true)
        disposables.add(
            interactor.getGreetingsPhrase()
                .observeOn(schedulersProvider.ui())
                .subscribe({ text ->
                    val data = greetingsData.value!!
                    greetingsData.value = data.copy(
                        isLoading = false,
                        messageText = text.takeIf { it.isNotEmpty() } ?: data.messageText
                    )
                }, { error ->
                    Log.e(TAG, "greeting", error)
                    greetingsData.value = greetingsData.value!!.copy(isLoading = false)
                })
        )
    }

    // ---- the end of the flow ----

    /**
     * Sends the answers of every step. The saving outlives the screens: it goes on after the flow
     * has closed.
     */
    fun saveProfile() {
        val lookingFor = lookingForData.value!!
        val greetings = greetingsData.value!!
        interactor.saveAnswers(
            MainWelcomeInteractor.WelcomeAnswers(
                regionId = regionId,
                ageFrom = lookingFor.ageFrom,
                ageTo = lookingFor.ageTo,
                lookRegionId = lookRegionId ?: regionId,
                lookProperties = LinkedHashMap(lookProperties),
                greetingsText = greetings.messageText,
                isGreetingsActive = greetings.isChecked,
            )
        ).subscribe({}, { error -> Log.e(TAG, "saving the welcome answers", error) })
    }

    /**
     * The flow is over: nothing more is loaded for it.
     */
    fun finishWelcome() {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        private const val TAG = "MainWelcomeViewModel"
        const val DEFAULT_AGE_FROM = 18
        const val DEFAULT_AGE_TO = 35
        const val LOOK_TARGET = "look_target"
        const val GAY_SEX_ROLE = "gay_sex_role"
        const val GAY_LOOK_TARGET = "gay_look_target"
    }
}
