package com.bratevan.net.presentation.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import il.co.dateland.R
import java.io.Serializable

/**
 * A titled list to pick one item from. The picked item goes back as a fragment result under the
 * request key of [InitialData], in the bundle key "SelectableListDialogFragment_result", to the
 * fragment manager the dialog was shown on; then the dialog closes.
 */
class SelectableListDialogFragment : DialogFragment() {

    data class InitialData(
        val title: String,
        val items: List<Item>,
        val requestKey: String
    ) : Serializable {

        data class Item(
            val id: String,
            val title: String
        ) : Serializable
    }

    private val initialData: InitialData
        get() = requireArguments().getSerializable(ARG_INITIAL_DATA) as InitialData

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = initialData
        return AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setItems(data.items.map { it.title }.toTypedArray()) { _, which ->
                parentFragmentManager.setFragmentResult(
                    data.requestKey,
                    bundleOf(RESULT_KEY to data.items[which])
                )
                dismiss()
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }

    companion object {
        private const val ARG_INITIAL_DATA = "initial_data"
        const val RESULT_KEY = "SelectableListDialogFragment_result"

        fun newInstance(initialData: InitialData): SelectableListDialogFragment =
            SelectableListDialogFragment().apply {
                arguments = bundleOf(ARG_INITIAL_DATA to initialData)
            }
    }
}
