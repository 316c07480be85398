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
 * Retrofit instances on top of it.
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

    private val rxRetrofit: Retrofit by lazy {
        retrofitBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val apiResultRetrofit: Retrofit by lazy {
        retrofitBuilder()
            .addCallAdapterFactory(ApiResultCallAdapterFactory(gson))
            .build()
    }

    private val searchService: SearchApiService by lazy { apiResultRetrofit.create(SearchApiService::class.java) }
    private val geoService: GeoApiService by lazy { apiResultRetrofit.create(GeoApiService::class.java) }
    private val memberService: MemberApiService by lazy { apiResultRetrofit.create(MemberApiService::class.java) }
    private val memberProfileService: MemberProfileApiServiceV2 by lazy {
        apiResultRetrofit.create(MemberProfileApiServiceV2::class.java)
    }

    /**
     * The interceptor replaces scheme, host and endpoint of every request, so the base URL only
     * has to be a valid one; it is the current host's root.
     */
    private fun retrofitBuilder(): Retrofit.Builder {
        val host = HttpUrl.get(hostDataStore.getCurrentHost())
        return Retrofit.Builder()
            .baseUrl(host.newBuilder().encodedPath("/").query(null).build())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    override fun getRetrofit(): Retrofit = rxRetrofit

    override fun getAltRetrofit(): Retrofit = apiResultRetrofit

    override fun getMemberRetrofit(): Retrofit = apiResultRetrofit

    override fun getPaymentsRetrofit(): Retrofit = apiResultRetrofit

    override fun getSearchApiService(): SearchApiService = searchService

    override fun getGeoApiService(): GeoApiService = geoService

    override fun getMemberApiService(): MemberApiService = memberService

    override fun getMemberProfileApiServiceV2(): MemberProfileApiServiceV2 = memberProfileService

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}
