/*
 * Builds the invite dialog's title and description, and the subject and text to share, each as a
 * Single that reads the repository on the io scheduler once subscribed.
 */
package com.bratevan.net.business.invitefriends

import belrevia.core.utils.SchedulersProvider
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository
import io.reactivex.Single

/**
 * The invite-friends dialog's work: its texts, and the invitation the member shares.
 */
class InviteFriendsInteractor(private val repository: InviteFriendsRepository,
                              private val schedulersProvider: SchedulersProvider) {

    class InviteTexts(val title: String, val description: String)

    class Invitation(val subject: String, val text: String)

    fun getInviteTexts(): Single<InviteTexts> =
        Single.fromCallable { InviteTexts(repository.getTitle(), repository.getDescription()) }
            .subscribeOn(schedulersProvider.io())

    /**
     * Only the invite text depends on source; the subject is read without it.
     */
    fun getInvitation(source: String): Single<Invitation> =
        Single.fromCallable { Invitation(repository.getInviteSubject(), repository.getInviteText(source)) }
            .subscribeOn(schedulersProvider.io())
}
