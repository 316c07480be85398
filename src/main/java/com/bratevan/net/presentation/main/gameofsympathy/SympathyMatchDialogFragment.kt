/*
 * Shows a full-screen match dialog over a blurred copy of the host activity. onCreateView blurs
 * the activity's root view and keeps a reference to it. onViewCreated fills both avatars from
 * matchData, starts a pulsing heart and wires the two buttons to listener. onDismiss removes the
 * blur from the view that was kept. matchData and listener are plain fields, so both must be set
 * before the view is created.
 */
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
import com.bratevan.net.ui.drawables.PulseHeartDrawable
import jp.wasabeef.blurry.Blurry
import il.co.dateland.R

/**
 * Dialog fragment with match notification
 *
 * For correct working shall be provided [matchData]. If this field are empty, data view will be empty too
 */
internal class SympathyMatchDialogFragment : DialogFragment() {
    /**
     * Read only in onViewCreated and not saved in any bundle, so a recreated fragment has null
     * here and leaves the avatars unset.
     */
    var matchData: Data? = null
    var listener: ActionListener? = null
    /**
     * Kept so that onDismiss removes the blur from the same view it was added to.
     */
    private var decorGroup: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
        // Needs an attached activity with a window; a null anywhere in the chain makes the cast
        // throw.
        val group = activity?.window?.decorView?.rootView as ViewGroup
        decorGroup = group
        // Blurs with radius 10, downsamples by 5 and fades in over 50 ms, as an overlay on the
        // root view.
        Blurry.with(requireContext())
                .radius(10)
                .sampling(5)
                .animate(50)
                .onto(group)
        return inflater.inflate(R.layout.fragment_dialog_game_of_sympathy_match, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it makes the dialog full
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps no longer close the dialog; only the continue button
        // dismisses it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.color_black_background_alpha_5)))
        matchData?.let {
            requireView().findViewById<AvatarSwitcherView>(R.id.my_avatar_view)
                    .init(it.myPhotoUrl, it.myIsMale)
            requireView().findViewById<AvatarSwitcherView>(R.id.current_avatar_view)
                    .init(it.anotherUserPhotoUrl, it.anotherUserIsMale)
        }
        requireView().findViewById<IconButton_>(R.id.continue_button)
                .setIcon(R.mipmap.ic_next)
        requireView().findViewById<IconButton_>(R.id.continue_button)
                .setText(R.string.game_of_sympathy_match_continue_game)
        // The callback lets the drawable's invalidations redraw the image view while the animation
        // runs.
        val drawable = PulseHeartDrawable(requireContext())
        drawable.setCallback(requireView().findViewById<ImageView>(R.id.pulse_heart_image))
        drawable.start()
        requireView().findViewById<ImageView>(R.id.pulse_heart_image)
                .setImageDrawable(drawable)

        // Posted so the heart has already been laid out. The spacer gets 70% of the heart's width,
        // so a 200 px heart gives a 140 px spacer.
        requireView().findViewById<ImageView>(R.id.pulse_heart_image)
                .post {
                    requireView().findViewById<Space>(R.id.space)
                        .layoutParams.width = (requireView().findViewById<ImageView>(R.id.pulse_heart_image)
                        .width * 0.7f).toInt()
                }

        requireView().findViewById<IconButton_>(R.id.send_message_button)
                .setOnClickListener {
                    // Unlike the continue button, this button does not dismiss the dialog itself.
                    listener?.onClose()
                }
        requireView().findViewById<IconButton_>(R.id.continue_button)
                .setOnClickListener {
                    // Dismisses first, then notifies the listener.
                    dismiss()
                    listener?.onContinue()
                }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // decorGroup is null if the view was never created, and then nothing is removed.
        decorGroup?.let { Blurry.delete(it) }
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
