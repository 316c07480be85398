package belrevia.core.network.impl.di

import belrevia.core.network.api.MyProfileApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The services built on the app's Retrofit (CoreNetworkApi.getRetrofit).
 */
@Module
class NetworkModule {

    @Provides
    fun provideMyProfileApiService(retrofit: Retrofit): MyProfileApiService =
        retrofit.create(MyProfileApiService::class.java)
}
