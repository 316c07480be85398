/*
 * Builds the splash screen chain for Dagger: a Retrofit-backed API service and a check-for-update
 * mapper feed the splash repository, which the interactor runs on the schedulers provider. All
 * bindings are SplashScope, so each is built once per scoped component. The Retrofit instance and
 * the schedulers provider must be bound in the graph.
 */
package com.bratevan.net.di.splashscreen

import com.bratevan.net.business.splashscreen.SplashInteractor
import com.bratevan.net.data.splashscreen.SplashApiService
import com.bratevan.net.models.mappers.splashscreen.CheckForUpdateMapper
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.splashscreen.SplashRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class SplashModule {

    @SplashScope
    @Provides
    fun provideInteractor(
            splashRepository: SplashRepository,
            schedulersProvider: SchedulersProvider
    ): SplashInteractor =
            SplashInteractor(splashRepository, schedulersProvider)

    /**
     * The repository combines raw API responses with the mapper that converts update-check
     * results.
     */
    @SplashScope
    @Provides
    fun provideSplashRepository(
            splashApiService: SplashApiService,
            checkForUpdateMapper: CheckForUpdateMapper
    ): SplashRepository =
            SplashRepository(splashApiService, checkForUpdateMapper)

    /**
     * Retrofit.create produces a runtime implementation of the annotated service interface, backed
     * by the shared Retrofit instance.
     */
    @SplashScope
    @Provides
    fun provideSplashApiService(
            retrofit: Retrofit
    ): SplashApiService =
            retrofit.create(SplashApiService::class.java)

    @SplashScope
    @Provides
    fun provideCheckForUpdateMapper(): CheckForUpdateMapper =
            CheckForUpdateMapper()


}
