/*
 * Dagger module with no provider methods, holding only production and staging upload endpoint URLs
 * and a timeout value of 20.
 */
package com.bratevan.net.di.application.retrofit;

@dagger.Module
public class RetrofitImageModule {

    //--------- BASE URLS ------------
    public static final String BASE_URL_PRODUCTION = "https://prod.backend.example/api-upload/get_rest.upload";
    public static final String BASE_URL_DEVELOPER = "https://staging.backend.example/api-upload/get_rest.upload";

    public static final int TIMEOUT = 20;

}
