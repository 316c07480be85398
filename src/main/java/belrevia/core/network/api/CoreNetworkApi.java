package belrevia.core.network.api;

import com.bratevan.module_injector.BaseAPI;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.network.api.search.SearchApiService;

import retrofit2.Retrofit;

/**
 * The app's connection to its backend. Every Retrofit here sends through the same client, whose
 * interceptor adds the client fields and picks the host from the host setting, and takes both
 * kinds of services: functions answering with RxJava streams (Observable, Single) of the response
 * models, and suspend functions answering with ApiResult.
 */
public interface CoreNetworkApi extends BaseAPI {

    Retrofit getRetrofit();

    Retrofit getAltRetrofit();

    /**
     * For the Member service, which guests call too.
     */
    Retrofit getMemberRetrofit();

    /**
     * For the payment services.
     */
    Retrofit getPaymentsRetrofit();

    SearchApiService getSearchApiService();

    GeoApiService getGeoApiService();

    MemberApiService getMemberApiService();

    MemberProfileApiServiceV2 getMemberProfileApiServiceV2();
}
