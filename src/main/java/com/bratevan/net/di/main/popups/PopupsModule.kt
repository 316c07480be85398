/*
 * Wires the popups feature. The unqualified Retrofit creates PopupsApiService, and
 * PopupsRepositoryImpl combines that service with Context and PopupDataMapper. PopupsInteractor
 * then wraps the repository together with the schedulers provider. The repository is bound to the
 * PopupsRepository interface, so the interactor depends only on that interface. All four bindings
 * carry PopupsScope and are cached per component.
 */
package com.bratevan.net.di.main.popups

import android.content.Context

import com.bratevan.net.business.main.popups.PopupsInteractor
import com.bratevan.net.data.main.popups.PopupsApiService
import com.bratevan.net.data.main.popups.PopupsRepositoryImpl
import com.bratevan.net.models.mappers.popups.PopupDataMapper
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.main.popups.PopupsRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class PopupsModule {

    @PopupsScope
    @Provides
    fun providePopupsInteractor(
        popupsRepository: PopupsRepository,
        schedulersProvider: SchedulersProvider
    ): PopupsInteractor {
        return PopupsInteractor(
            popupsRepository,
            schedulersProvider
        )
    }

    @PopupsScope
    @Provides
    fun providePopupsRepository(
        context: Context,
        popupsApiService: PopupsApiService,
        popupDataMapper: PopupDataMapper
    ): PopupsRepository {
        return PopupsRepositoryImpl(
            context,
            popupsApiService,
            popupDataMapper
        )
    }

    /**
     * Takes Retrofit with no qualifier, unlike the named instance used for chat uploads, so it
     * resolves to the unqualified Retrofit binding of the parent graph.
     */
    @PopupsScope
    @Provides
    fun providePopupsApiService(
        retrofit: Retrofit
    ): PopupsApiService {
        return retrofit.create(PopupsApiService::class.java)
    }

    @PopupsScope
    @Provides
    fun providePopupDataMapper(): PopupDataMapper {
        return PopupDataMapper()
    }

}
