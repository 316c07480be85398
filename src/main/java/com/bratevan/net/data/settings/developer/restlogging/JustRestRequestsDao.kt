/*
 * Room DAO for the request log in the table just_rest_request. It adds an entry, lists all
 * entries, reads one entry's response body by id, or empties the table; each call returns an
 * RxJava type.
 */
package com.bratevan.net.data.settings.developer.restlogging

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface JustRestRequestsDao {

    @Insert
    fun insert(justRestRequest: JustRestRequests): Completable

    /** Newest first. */
    @Query("SELECT * FROM just_rest_request ORDER BY id DESC")
    fun getLastJustRequestLogs(): Single<List<JustRestRequests>>

    @Query("SELECT responseBody FROM just_rest_request WHERE id = :id")
    fun getResponseBody(id: Long): Single<String>

    @Query("DELETE FROM just_rest_request")
    fun deleteAll(): Completable
}
