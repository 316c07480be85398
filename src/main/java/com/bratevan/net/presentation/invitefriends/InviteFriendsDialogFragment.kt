/*
 * Shows the invite texts and shares an invitation: onCreate injects the interactor and schedulers,
 * onViewCreated loads the texts and wires the button, and a tap fetches the invitation, opens the
 * system chooser with it and closes the dialog. Both requests go into one container that is
 * cleared when the view goes away.
 */
package com.bratevan.net.presentation.invitefriends

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor
import com.bratevan.net.presentation.common.SchedulersProvider
import il.co.dateland.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Invite friends (the main host's drawer): says why, and shares the invitation with the link to the
 * app through the apps the member chooses.
 */
open class InviteFriendsDialogFragment : AppCompatDialogFragment() {

    /**
     * lateinit, so reading either before the injection in onCreate throws.
     */
    @Inject lateinit var interactor: InviteFriendsInteractor
    @Inject lateinit var schedulersProvider: SchedulersProvider

    /**
     * Shared by both requests and tied to the view's life rather than the fragment's.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate; both fields are first read in onViewCreated, which runs
        // later.
        BrateVanApplication.getComponentsManager().getInviteFriendsComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialog_invite_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.title_text_view)
        val description = view.findViewById<TextView>(R.id.description_text_view)
        // The result is observed on the UI scheduler because it sets TextViews; which thread the
        // request runs on is up to the interactor. An error is only printed, and the texts stay as
        // inflated.
        disposables.add(interactor.getInviteTexts()
            .observeOn(schedulersProvider.ui())
            .subscribe({ texts ->
                title.text = texts.title
                description.text = texts.description
            }, { it.printStackTrace() }))
        view.findViewById<View>(R.id.invite_button).setOnClickListener { shareInvitation() }
    }

    private fun shareInvitation() {
        disposables.add(interactor.getInvitation(SOURCE)
            .observeOn(schedulersProvider.ui())
            .subscribe({ invitation ->
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, invitation.subject)
                    .putExtra(Intent.EXTRA_TEXT, invitation.text)
                startActivity(Intent.createChooser(send, invitation.subject))
                // dismissAllowingStateLoss because the result can arrive after the state was
                // saved, when a plain dismiss would throw.
                dismissAllowingStateLoss()
            }, { it.printStackTrace() }))
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a view created again for the
        // same fragment can add new requests; it also stops a late result from touching views that
        // are gone.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** Where the invitation comes from, as its link reports it. */
        const val SOURCE = "invite_friends"
    }
}
