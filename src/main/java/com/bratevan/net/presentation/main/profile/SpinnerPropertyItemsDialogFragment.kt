/*
 * Shows a dialog where the user picks one item of a property from a number picker, then hands the
 * chosen value back through the parent fragment manager. newInstance stores InitialData in the
 * arguments, and onCreate reads it back. onViewCreated fills the title texts and the picker from
 * that data and wires the two buttons. OK confirms only after the motion layout has left its start
 * state, storing the mapped value in selectedValue. onDismiss then posts it as a fragment result
 * keyed by the property title, so closing without confirming posts nothing.
 */
package com.bratevan.net.presentation.main.profile

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout

import com.bratevan.net.presentation.common.DialogFragmentBase

import belrevia.core.utils.presentation.common.ViewHelper

import il.co.dateland.R

import `in`.dofam.materialspinner.NumberPicker

import java.io.Serializable

class SpinnerPropertyItemsDialogFragment : DialogFragmentBase() {

    companion object {
        fun newInstance(initialData: InitialData): SpinnerPropertyItemsDialogFragment =
            SpinnerPropertyItemsDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putSerializable("initial_data", initialData)
                }
            }
    }

    private var initialData: InitialData? = null
    private var selectedValue: Int? = null

    private fun onOkClicked(
        motionLayout: MotionLayout,
        dialogFragment: SpinnerPropertyItemsDialogFragment,
        spinnerPropertyItemsNumberPicker: NumberPicker,
        it: View,
    ) {
        // The first tap only runs the layout transition; a later tap confirms the choice.
        if (motionLayout.progress == 0f) {
            motionLayout.transitionToEnd()
            return
        }
        // The picker value is an index into displayValues that is mapped through values: picking
        // index 2 stores values[2]. The two lists must therefore line up by index, and values
        // needs at least as many entries as displayValues for get to succeed.
        dialogFragment.selectedValue =
            dialogFragment.initialData?.values?.get(spinnerPropertyItemsNumberPicker.value)
        dialogFragment.dismiss()
    }

    private fun onCancelClicked(
        dialogFragment: SpinnerPropertyItemsDialogFragment,
        it: View,
    ) {
        dialogFragment.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Color 0 is fully transparent, so only the inflated layout draws its background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // Sizes the window at 90% of screen width and 75% of screen height, so a 1080x2400 screen
        // gives 972x1800; the dialog window exists by onStart.
        dialog?.window?.setLayout(
            (ViewHelper.getScreenWidth(requireContext()) * 0.9f).toInt(),
            (ViewHelper.getScreenHeight(requireContext()) * 0.75f).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val motionLayout = view.findViewById<MotionLayout>(R.id.motion_layout)
        val alertTitleTextView =
            view.findViewById<AppCompatTextView>(R.id.alert_title_text_view)
        val titleTextView = view.findViewById<AppCompatTextView>(R.id.title_text_view)
        val spinnerPropertyItemsNumberPicker =
            view.findViewById<NumberPicker>(R.id.number_picker)
        val okButton = view.findViewById<AppCompatButton>(R.id.ok_button)
        val cancelButton = view.findViewById<AppCompatButton>(R.id.cancel_button)

        initialData?.let {
            alertTitleTextView.text =
                getString(R.string.profile_titles_hidden_property_advice, it.propertyTitle)
            titleTextView.text = it.propertyTitle

            spinnerPropertyItemsNumberPicker.minValue = 0
            // maxValue is the last index, so an empty displayValues list would give -1.
            spinnerPropertyItemsNumberPicker.maxValue = it.displayValues.size - 1
            spinnerPropertyItemsNumberPicker.displayedValues = it.displayValues.toTypedArray()
            // defaultValueIndex is expected to lie in 0..displayValues.size - 1.
            spinnerPropertyItemsNumberPicker.setValueWithAnimation(it.defaultValueIndex)
        }

        okButton.setOnClickListener {
            // The found views are passed in as arguments, so the handler keeps no view references
            // in fields.
            onOkClicked(motionLayout, this, spinnerPropertyItemsNumberPicker, it)
        }
        cancelButton.setOnClickListener {
            onCancelClicked(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs before onViewCreated, so initialData is already set when the views are filled.
            initialData = it.getSerializable("initial_data") as InitialData?
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is posted only when both the data and a confirmed choice exist; listeners
        // register under the propertyTitle key and read the int under this result key.
        initialData?.let { itInitialData ->
            selectedValue?.let { itValue ->
                parentFragmentManager.setFragmentResult(
                    itInitialData.propertyTitle,
                    Bundle().apply {
                        putInt("TestMotionDialogFragments_result", itValue)
                    }
                )
            }
        }
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.dialog_fragment_spinner_property_items,
            container,
            false
        )
    }

    /**
     * Serializable so it can travel in the arguments Bundle; values and displayValues are parallel
     * lists read by the same index.
     */
    class InitialData(
        val propertyTitle: String,
        val values: List<Int>,
        val displayValues: List<String>,
        val defaultValueIndex: Int,
    ) : Serializable
}
