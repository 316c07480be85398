/*
 * Maps one network poll entry to a UserVotedPoll, returning null only when the entry itself is
 * null.
 */
package com.bratevan.net.models.mappers.main.polls

import com.bratevan.net.models.entities.main.polls.UserVotedPoll

import belrevia.core.network.api.common.profile.GetUserVotedPollsNetwork

class UserVotedPollMapper : (GetUserVotedPollsNetwork.MembersPoll?) -> UserVotedPoll? {

    override fun invoke(
        network: GetUserVotedPollsNetwork.MembersPoll?
    ): UserVotedPoll? {

        // An entry that is present but has missing fields still yields a poll, with id 0 or empty
        // titles.
        if (network == null) return null

        return UserVotedPoll(
            id = network.pollId ?: 0,
            questionTitle = network.pollTitle.orEmpty(),
            answerTitle = network.answerTitle.orEmpty(),
            isMatch = network.highlight == 1
        )
    }
}
