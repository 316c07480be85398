/*
 * Holds one voted poll's question and answer titles. UserVotedPollMapper sets isMatch from
 * highlight.
 */
package com.bratevan.net.models.entities.main.polls

class UserVotedPoll(
    val id: Int,
    val questionTitle: String,
    val answerTitle: String,
    val isMatch: Boolean,
)
