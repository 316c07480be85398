/*
 * Room DAO for the lp_rest_request table; each call returns an RxJava Completable or Single, and
 * its SQL runs only when that is subscribed.
 */
package com.bratevan.net.data.settings.developer.restlogging

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface LpRestRequestsDao {

    /**
     * An id of 0 gets a new row id from the database, while an id already in the table makes the
     * insert fail.
     */
    @Insert
    fun insert(lpRestRequests: LpRestRequests): Completable

    /** Newest first. */
    @Query("SELECT * FROM lp_rest_request ORDER BY id DESC")
    fun getLastLpRequestLogs(): Single<List<LpRestRequests>>

    /**
     * Fails with an error instead of emitting null when the id is missing or its body is NULL.
     */
    @Query("SELECT responseBody FROM lp_rest_request WHERE id = :id")
    fun getResponseBody(id: Long): Single<String>

    @Query("DELETE FROM lp_rest_request")
    fun deleteAll(): Completable
}
