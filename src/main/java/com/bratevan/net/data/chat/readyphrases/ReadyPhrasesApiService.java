/*
 * Declares one form POST to the root path asking the server for a phrase suggested for the given
 * contact.
 */
package com.bratevan.net.data.chat.readyphrases;

import com.bratevan.net.models.network.chat.readyphrases.ReadyPhraseNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Messages/GetRandomSuggested: a phrase of the server's list for writing to this contact.
 */
public interface ReadyPhrasesApiService {

    /**
     * The caller supplies service and task; the contact id is always sent.
     */
    @POST("/")
    @FormUrlEncoded
    Single<ReadyPhraseNetwork> taskGetRandomSuggested(@Field("service") String service,
                                                      @Field("task") String task,
                                                      @Field("contact_member_id") int contactMemberId);
}
