/*
 * Wraps a nullable list of voted polls together with a hasMore flag.
 */
package com.bratevan.net.models.entities.main.polls

class UserVotedPollsData(
    val polls: List<UserVotedPoll>?,
    val hasMore: Boolean,
)
