/*
 * Lists a MenuData's titles in an AlertDialog; a tap returns the tapped Item through
 * setFragmentResult under MenuData.requestKey, in RESULT_KEY, then closes. newInstance keeps the
 * MenuData in the arguments, which onCreateDialog reads back, so the menu outlasts the fragment
 * being recreated.
 */
package com.bratevan.net.presentation.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import java.io.Serializable

/**
 * A list of choices in a dialog; the chosen item goes back as the fragment result under the menu's
 * request key, in RESULT_KEY.
 */
class MenuListDialogFragment : DialogFragment() {

    /**
     * Both are Serializable so the whole menu fits in a Bundle.
     */
    class MenuData<T : Serializable>(val requestKey: String, val items: List<Item<T>>) : Serializable {
        class Item<T : Serializable>(val value: T, val title: String) : Serializable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val menuData = requireArguments().getSerializable(ARG_MENU_DATA) as MenuData<Serializable>
        return AlertDialog.Builder(requireContext())
            .setItems(menuData.items.map { it.title }.toTypedArray()) { _, which ->
                setFragmentResult(menuData.requestKey, bundleOf(RESULT_KEY to menuData.items[which]))
                dismiss()
            }
            .create()
    }

    companion object {
        const val RESULT_KEY = "MenuListDialogFragment_result"
        private const val ARG_MENU_DATA = "menu_data"

        fun <T : Serializable> newInstance(menuData: MenuData<T>) = MenuListDialogFragment().apply {
            arguments = bundleOf(ARG_MENU_DATA to menuData)
        }
    }
}
