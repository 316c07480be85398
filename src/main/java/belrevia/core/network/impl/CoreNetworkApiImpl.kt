package belrevia.core.network.impl

import android.content.Context
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.impl.retrofit.ApiResultCallAdapterFactory
import belrevia.core.network.impl.retrofit.MainInterceptor
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's HTTP stack once: one OkHttp client whose MainInterceptor adds the client fields
 * and sends each request to the host and endpoint the host setting gives for its task, and the
 * Retrofit on top of it that all its getters hand out.
 */
class CoreNetworkApiImpl(
    context: Context,
    application: InteropLegacyApplication,
    buildConfigDataSource: BuildConfigDataSource,
) : CoreNetworkApi {

    private val hostDataStore = NetworkHostDataStore(context)

    private val gson = Gson()

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(MainInterceptor(application, buildConfigDataSource, hostDataStore))
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * Serves both kinds of services: functions answering with RxJava streams of the response
     * models, and suspend functions answering with ApiResult.
     */
    private val sharedRetrofit: Retrofit by lazy {
        val host = HttpUrl.get(hostDataStore.getCurrentHost())
        Retrofit.Builder()
            // The interceptor replaces scheme, host and endpoint of every request, so the base URL
            // only has to be a valid one; it is the current host's root.
            .baseUrl(host.newBuilder().encodedPath("/").query(null).build())
            .client(okHttpClient)
            .addCallAdapterFactory(ApiResultCallAdapterFactory(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private val searchService: SearchApiService by lazy { sharedRetrofit.create(SearchApiService::class.java) }
    private val geoService: GeoApiService by lazy { sharedRetrofit.create(GeoApiService::class.java) }
    private val memberService: MemberApiService by lazy { sharedRetrofit.create(MemberApiService::class.java) }
    private val memberProfileService: MemberProfileApiServiceV2 by lazy {
        sharedRetrofit.create(MemberProfileApiServiceV2::class.java)
    }

    override fun getRetrofit(): Retrofit = sharedRetrofit

    override fun getAltRetrofit(): Retrofit = sharedRetrofit

    override fun getMemberRetrofit(): Retrofit = sharedRetrofit

    override fun getPaymentsRetrofit(): Retrofit = sharedRetrofit

    override fun getSearchApiService(): SearchApiService = searchService

    override fun getGeoApiService(): GeoApiService = geoService

    override fun getMemberApiService(): MemberApiService = memberService

    override fun getMemberProfileApiServiceV2(): MemberProfileApiServiceV2 = memberProfileService

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
