package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.impl.presentation.AppActivity
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.quarantine.api.QuarantineFeatureApi
import belrevia.feature.quarantine.impl.di.QuarantineFeatureComponentHolder
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies

import dagger.Module
import dagger.Provides

/**
 * Wires the quarantine feature into the app graph: the member's profile, the phone confirmation
 * calls, and AppActivity as the screen a member goes back to once out of quarantine.
 */
@Module
class QuarantineModule {

    @Provides
    fun provideQuarantinePopupFeatureDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        dispatchersProvider: DispatchersProvider,
        coreNetworkApi: CoreNetworkApi,
    ): QuarantinePopupFeatureDependencies {
        return object : QuarantinePopupFeatureDependencies {
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider
            override val phoneNumberConfirmApiService: PhoneNumberConfirmApiService by lazy {
                coreNetworkApi.getRetrofit().create(PhoneNumberConfirmApiService::class.java)
            }
            override val mainActivityClass: Class<*> = AppActivity::class.java
        }
    }

    @Provides
    fun provideQuarantineFeatureApi(dependencies: QuarantinePopupFeatureDependencies): QuarantineFeatureApi {
        // init runs before get, so the holder has dependencies when it hands out the API.
        QuarantineFeatureComponentHolder.init(dependencies)
        return QuarantineFeatureComponentHolder.get()
    }

    /**
     * Binds the same object as BaseDependencies: the quarantine screen looks its dependencies up
     * in the application by their interface.
     */
    @Provides
    fun provideBaseDependencies(
        quarantinePopupFeatureDependencies: QuarantinePopupFeatureDependencies
    ): BaseDependencies {
        return quarantinePopupFeatureDependencies
    }
}
