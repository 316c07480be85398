/*
 * Binds the image cache repository to its implementation, built from the injected context; being
 * unscoped, each injection constructs a new instance.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.domain.ImagesCacheRepository

import dagger.Module
import dagger.Provides

@Module
class ImageCacheModule {
    @Provides
    fun provideImagesCacheRepository(
        context: Context
    ): ImagesCacheRepository {
        return ImagesCacheRepositoryImpl(context)
    }
}
