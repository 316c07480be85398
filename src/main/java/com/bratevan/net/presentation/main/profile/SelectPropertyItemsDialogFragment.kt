/*
 * Shows a dialog where the user picks one or several values of a profile property and hands the
 * chosen ids back to the parent fragment manager. newInstance puts InitialData into the arguments,
 * onCreate reads it back, and onViewCreated uses multipleSelect to choose both the MotionLayout
 * transition and the adapter. Both adapters change the selected flags of the shared Item objects
 * directly and report picks through listener interfaces that refill selectedItems. onDismiss posts
 * that list as a fragment result keyed by propertyTitle, but only when it is not empty, so Cancel,
 * which clears it first, posts nothing.
 */
package com.bratevan.net.presentation.main.profile

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bratevan.net.presentation.common.DialogFragmentBase
import belrevia.core.utils.presentation.common.ViewHelper
import belrevia.core.utils.presentation.common.dpToPx
import belrevia.core.utils.presentation.common.setTextColorRes
import com.bratevan.net.utils.recyclerview.EasyLineItemDecoration
import il.co.dateland.R
import java.io.Serializable

class SelectPropertyItemsDialogFragment : DialogFragmentBase() {

    /**
     * maxSelect is read only by the multiple-select adapter. An Item whose id is null can be
     * ticked but is never reported: the multiple-select path drops it with mapNotNull, and the
     * single-select path skips the listener call.
     */
    class InitialData(
        val propertyTitle: String,
        val multipleSelect: Boolean = false,
        val maxSelect: Int = 1,
        val items: List<Item>
    ) : Serializable {
        class Item(
            val id: Int?,
            val iconUrl: String?,
            val title: String,
            var selected: Boolean = false
        ) : Serializable
    }

    /**
     * Holds the ids that onDismiss will deliver. The multiple-select listener replaces the whole
     * list on each change, and the single-select listener stores exactly one id.
     */
    private val selectedItems = mutableListOf<Int>()

    private var initialData: InitialData? = null

    companion object {
        /**
         * The "initial_data" key must match the one read in onCreate.
         */
        fun newInstance(initialData: InitialData): SelectPropertyItemsDialogFragment {
            val fragment = SelectPropertyItemsDialogFragment()
            val args = Bundle()
            args.putSerializable("initial_data", initialData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background lets the inflated layout draw its own shape. The
        // window is then sized to 90% of the screen width and 85% of its height; on a 1080 px wide
        // screen that gives 972 px.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            (ViewHelper.getScreenWidth(requireContext()) * 0.9f).toInt(),
            (ViewHelper.getScreenHeight(requireContext()) * 0.85f).toInt()
        )

        val motionLayout = view.findViewById<MotionLayout>(R.id.motion_layout)
        val alertTitleTextView = view.findViewById<AppCompatTextView>(R.id.alert_title_text_view)
        val titleTextView = view.findViewById<AppCompatTextView>(R.id.title_text_view)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val okButton = view.findViewById<AppCompatButton>(R.id.ok_button)
        val cancelButton = view.findViewById<AppCompatButton>(R.id.cancel_button)

        // Copying the mutable property into a local val lets the null check smart-cast it for the
        // rest of the block.
        val initialData = initialData
        if (initialData != null) {
            if (initialData.multipleSelect) {
                // Multiple selection uses the start/end transition pair and single selection uses
                // single_start/single_end. The OK button later drives whichever pair is set here.
                motionLayout.setTransition(R.id.start, R.id.end)
            } else {
                motionLayout.setTransition(R.id.single_start, R.id.single_end)
            }
            alertTitleTextView.text = getString(R.string.profile_titles_hidden_property_advice, initialData.propertyTitle)
            titleTextView.text = initialData.propertyTitle
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = if (initialData.multipleSelect) {
                MultipleSelectAdapter(initialData.items, initialData.maxSelect,
                    object : MultipleSelectAdapter.OnEventListener {
                        override fun onSelectionChanged(result: List<Int>) {
                            selectedItems.clear()
                            selectedItems.addAll(result)
                        }
                        override fun onLimitReached() {
                            Toast.makeText(
                                recyclerView.context,
                                getString(R.string.profile_property_limit_selected_error, initialData.maxSelect),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                )
            } else {
                SingleSelectAdapter(initialData.items,
                    object : SingleSelectAdapter.OnEventListener {
                        // Dismissing here means a single tap on a new item finishes the dialog,
                        // and onDismiss then delivers that one id.
                        override fun onItemSelected(value: Int) {
                            selectedItems.clear()
                            selectedItems.add(value)
                            dismiss()
                        }
                    }
                )
            }
            recyclerView.addItemDecoration(EasyLineItemDecoration(
                recyclerView.context,
                R.dimen.view_vertical_margin_middle,
                0,
                R.color.line_divider
            ))
        }

        // The first press plays the transition to the end state, a later one closes the dialog
        okButton.setOnClickListener {
            // The check is exact, so any nonzero progress dismisses the dialog. That includes a
            // press made while the transition is still running.
            if (motionLayout.progress == 0F) {
                motionLayout.transitionToEnd()
            } else {
                dismiss()
            }
        }

        cancelButton.setOnClickListener {
            // Emptying the list first makes onDismiss skip setFragmentResult, so cancelling
            // returns nothing to the parent.
            selectedItems.clear()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, initialData stays null and onViewCreated leaves the title, list and
        // transition unset. The buttons still work but can only dismiss the dialog.
        arguments?.let {
            initialData = it.getSerializable("initial_data") as InitialData?
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val initialData = initialData
        // The selected ids are delivered with the property title as the request key
        if (initialData != null && selectedItems.isNotEmpty()) {
            // putIntegerArrayList needs an ArrayList, so the selection is copied into one under
            // the key "result".
            parentFragmentManager.setFragmentResult(
                initialData.propertyTitle,
                Bundle().apply { putIntegerArrayList("result", ArrayList(selectedItems)) }
            )
        }
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_select_property_items, container, false)
    }

    /**
     * A fixed-height row built in code. It has an optional icon at the start, the title placed
     * after the icon, and a check mark at the end that the adapters show or hide.
     */
    class ItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {

        /**
         * Generated ids let the RelativeLayout rules refer to sibling views, such as the title's
         * END_OF rule that points at the icon.
         */
        private val iconViewId = View.generateViewId()
        private val titleViewId = View.generateViewId()
        private val checkViewId = View.generateViewId()

        val iconImageView = AppCompatImageView(context, null, defStyleAttr).apply {
            id = iconViewId
            layoutParams = iconLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        val titleTextView = AppCompatTextView(context, null, defStyleAttr).apply {
            id = titleViewId
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.END_OF, iconViewId)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            setTextColorRes(R.color.text_medium_contrast)
        }

        val checkImageView = AppCompatImageView(context, null, defStyleAttr).apply {
            id = checkViewId
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginEnd = dpToPx(16f).toInt()
            }
            setImageResource(R.mipmap.ic_check_white_24dp)
            // The MULTIPLY filter multiplies each pixel of the check drawable by
            // button_colorPrimary.
            setColorFilter(ContextCompat.getColor(context, R.color.button_colorPrimary), PorterDuff.Mode.MULTIPLY)
        }

        init {
            // Every row is 48dp tall whatever the icon size, and children are centred vertically
            // within it.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(48f).toInt())
            addView(iconImageView)
            addView(titleTextView)
            addView(checkImageView)
        }

        /**
         * Rows are recycled. For a null url, the old request is cancelled with dispose, the
         * drawable is cleared, and the size goes back to wrap content, so no icon or icon size
         * from an earlier row is left behind.
         */
        fun setIcon(url: String?) {
            if (url != null) {
                val imageLoader = Coil.imageLoader(iconImageView.context)
                val request = ImageRequest.Builder(iconImageView.context)
                    .data(url)
                    .target(iconImageView)
                    .crossfade(300)
                    .listener(object: ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) { }
                        override fun onCancel(request: ImageRequest) { }
                        override fun onError(request: ImageRequest, result: ErrorResult) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // Keeps the icon 24dp wide and scales its height by the image's aspect ratio
                            val sizePx = iconImageView.dpToPx(24f).toInt()
                            // For example, at density 2 sizePx is 48, and a 100x50 image gives a
                            // ratio of 2, so the height is 24 px.
                            val height = sizePx / (result.drawable.intrinsicWidth.toFloat() / result.drawable.intrinsicHeight)
                            // The 8dp end margin is applied only after a successful load, so the
                            // gap before the title exists only when an icon is shown.
                            iconImageView.layoutParams = iconLayoutParams(sizePx, height.toInt()).apply {
                                marginEnd = iconImageView.dpToPx(8f).toInt()
                            }
                        }
                    }).build()
                imageLoader.enqueue(request)
            } else {
                iconImageView.dispose()
                iconImageView.setImageDrawable(null)
                iconImageView.layoutParams = iconLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }

        /** The icon sits at the row's start, centred vertically, 16dp in. */
        private fun iconLayoutParams(width: Int, height: Int) =
            RelativeLayout.LayoutParams(width, height).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginStart = dpToPx(16f).toInt()
            }
    }

    /**
     * Shows the items with at most one ticked. Tapping a new item selects it and reports its id at
     * once.
     */
    class SingleSelectAdapter(
        val items: List<InitialData.Item>,
        val onEventListener: OnEventListener
    ): RecyclerView.Adapter<SingleSelectAdapter.PagerVH>() {

        inner class PagerVH(view: ItemView): RecyclerView.ViewHolder(view) {

            private val content get() = itemView as ItemView

            init {
                itemView.setOnClickListener(::onItemClick)
            }

            // Selects the tapped item if it was not selected yet and clears every other selection
            private fun onItemClick(view: View) {
                var selectedItemId: Int? = null
                // Trace with items A, B, C where B is selected and C at index 2 is tapped. Index 1
                // is selected but was not tapped, so it is cleared. Index 2 was not selected, so
                // it becomes selected and C's id is recorded. Tapping B instead changes nothing
                // and reports nothing, so the dialog stays open.
                items.forEachIndexed { index, item ->
                    if (bindingAdapterPosition == index && !item.selected) {
                        item.selected = bindingAdapterPosition == index
                        selectedItemId = if (bindingAdapterPosition == index) item.id else null
                        // notifyItemChanged rebinds the row so its check mark follows the new
                        // flag.
                        notifyItemChanged(index)
                    } else if (bindingAdapterPosition != index && item.selected) {
                        item.selected = false
                        notifyItemChanged(index)
                    }
                }
                // This fragment's listener dismisses the dialog, so a tap that selects an item
                // with an id ends the selection.
                selectedItemId?.let { onEventListener.onItemSelected(it) }
            }

            fun bind(item: InitialData.Item) {
                content.setIcon(item.iconUrl)
                content.titleTextView.text = item.title
                // INVISIBLE keeps the check's space, so the row's layout does not shift when it is
                // toggled.
                content.checkImageView.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onBindViewHolder(holder: PagerVH, position: Int) { holder.bind(items[position]) }

        override fun getItemCount(): Int { return items.size }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
            val itemView = ItemView(parent.context)
            return PagerVH(itemView)
        }

        interface OnEventListener {
            fun onItemSelected(value: Int)
        }
    }

    /**
     * Lets several items be toggled, up to maxSelect. A null maxSelect means the limit is the
     * number of items.
     */
    class MultipleSelectAdapter(
        val items: List<InitialData.Item>,
        val maxSelect: Int?,
        val onEventListener: OnEventListener?
    ): RecyclerView.Adapter<MultipleSelectAdapter.PagerVH>() {

        /**
         * Only recomputed at the start of each click, from the items' flags.
         */
        var selectedCount: Int = 0
        private set

        private fun countSelected() {
            selectedCount = items.count { it.selected }
        }

        inner class PagerVH(view: ItemView): RecyclerView.ViewHolder(view) {

            private val content get() = itemView as ItemView

            init {
                itemView.setOnClickListener(::onItemClick)
            }

            // Toggles the item unless selecting it would exceed the limit (all items when no limit is set)
            private fun onItemClick(view: View) {
                // Counting from the flags on every click also includes items that were already
                // selected when the dialog opened.
                countSelected()
                val item = items[bindingAdapterPosition]
                // Deselecting is always allowed. With maxSelect 2 and two items already ticked,
                // tapping an unticked one fails the check because 2 < 2 is false, so the
                // listener's onLimitReached shows a toast instead.
                if (item.selected ||
                    (!item.selected && selectedCount < (maxSelect ?: items.size))
                ) {
                    item.selected = !item.selected
                    // The listener gets the full current selection in list order, not just the
                    // change, which is why the fragment replaces its list on each call.
                    onEventListener?.onSelectionChanged(items.filter { it.selected }.mapNotNull { it.id })
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    onEventListener?.onLimitReached()
                }
            }

            fun bind(item: InitialData.Item) {
                content.setIcon(item.iconUrl)
                content.titleTextView.text = item.title
                // The check mark mirrors the item's flag, and notifyItemChanged after each toggle
                // makes the row rebind to show it.
                content.checkImageView.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onBindViewHolder(holder: PagerVH, position: Int) { holder.bind(items[position]) }

        override fun getItemCount(): Int { return items.size }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
            val itemView = ItemView(parent.context)
            return PagerVH(itemView)
        }

        /**
         * onSelectionChanged fires after every allowed toggle. onLimitReached fires when a select
         * is refused because the limit has been reached.
         */
        interface OnEventListener {
            fun onSelectionChanged(result: List<Int>)
            fun onLimitReached()
        }
    }
}
