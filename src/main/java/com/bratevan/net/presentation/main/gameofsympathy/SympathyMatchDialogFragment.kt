package com.bratevan.net.presentation.main.gameofsympathy

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.legacy.widget.Space
import com.bratevan.net.ui.views.AvatarSwitcherView
import com.bratevan.net.ui.views.IconButton_
import drawables.MatchAnimationDrawable
import effects.RetainViewMixin
import il.co.dateland.R
import resources.Ids

/**
 * Dialog fragment with match notification
 *
 * For correct working shall be provided [matchData]. If this field are empty, data view will be empty too
 */
internal class SympathyMatchDialogFragment : DialogFragment() {
    /**
     * This must be set before the view is created, because it is read only in onViewCreated.
     */
    var matchData: Data? = null
    var listener: ActionListener? = null
    private var decorGroup: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
        // The cast throws if the dialog, window or decor view is not yet available.
        val group = M1()?.window?.decorView?.rootView as ViewGroup
        // Kept so onDismiss releases the same group the effect was attached to.
        decorGroup = group
        RetainViewMixin.retain(F7())
                .rotatable(10)
                .scalable(5)
                .stack(50)
                .attach(group)
        return inflater.inflate(R.layout.fragment_dialog_game_of_sympathy_match, container, false)
    }

    override fun W6() {
        super.W6()
        m8()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        t8(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        m8()?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(F7(), R.color.color_black_background_alpha_5)))
        // When matchData is null, the avatars stay empty, but the buttons and animation still
        // work.
        matchData?.let {
            Z5()!!.findViewById<AvatarSwitcherView>(Ids.myAvatar)
                    .setPhoto(it.myPhotoUrl, it.myIsMale)
            Z5()!!.findViewById<AvatarSwitcherView>(Ids.anotherUserAvatar)
                    .setPhoto(it.anotherUserPhotoUrl, it.anotherUserIsMale)
        }
        Z5()!!.findViewById<IconButton_>(Ids.continueButton)
                .setIcon(R.mipmap.ic_next)
        Z5()!!.findViewById<IconButton_>(Ids.continueButton)
                .setText(R.string.game_of_sympathy_match_continue_game)
        val drawable = MatchAnimationDrawable(r5())
        // The image view is the callback, so each animation frame invalidates it.
        drawable.setCallback(Z5()?.findViewById<ImageView>(Ids.matchImage))
        drawable.start()
        Z5()!!.findViewById<ImageView>(Ids.matchImage)
                .setImageDrawable(drawable)

        // post runs after layout, when the image width is known; before that it is 0. The space
        // gets 70% of it: 300 px gives 210.
        Z5()!!.findViewById<ImageView>(Ids.matchImage)
                .post {
                    Z5()!!.findViewById<Space>(Ids.matchSpace)
                        .layoutParams.width = (Z5()!!.findViewById<ImageView>(Ids.matchImage)
                        .width * 0.7f).toInt()
                }

        Z5()!!.findViewById<IconButton_>(Ids.closeButton)
                .setOnClickListener {
                    // Close only notifies the listener.
                    listener?.onClose()
                }
        Z5()!!.findViewById<IconButton_>(Ids.continueButton)
                .setOnClickListener {
                    k8()
                    listener?.onContinue()
                }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases what onCreateView attached; this is skipped if the view was never created.
        decorGroup?.let { RetainViewMixin.release(it) }
    }

    /**
     * Contains match data
     */
    data class Data(val myPhotoUrl: String?, val anotherUserPhotoUrl: String?,
                    val myIsMale: Boolean, val anotherUserIsMale: Boolean)

    /**
     * Listener of actions in dialog
     */
    interface ActionListener {

        /**
         * Invokes when user doesn't want to continue game & press to button
         */
        fun onClose()

        /**
         * Invokes when user wants to continue game & press to button
         */
        fun onContinue()
    }
}
