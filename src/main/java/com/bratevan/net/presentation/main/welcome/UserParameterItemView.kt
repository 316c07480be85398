package com.bratevan.net.presentation.main.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bratevan.net.databinding.ViewUserParameterItemBinding
import il.co.dateland.R

/**
 * A row of the welcome steps: an icon, the title (the XML hint while nothing is chosen), the chosen
 * value and an arrow; a tap opens the picker of the row.
 */
class UserParameterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewUserParameterItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val hint: String?

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserParameterItemView)
        try {
            hint = a.getString(R.styleable.UserParameterItemView_upiHint)
            val icon = a.getResourceId(R.styleable.UserParameterItemView_upiIcon, 0)
            if (icon != 0) {
                binding.icon.setImageResource(icon)
            } else {
                binding.icon.visibility = View.GONE
            }
        } finally {
            a.recycle()
        }
        setTitle(null)
        setValue(null)
    }

    fun setTitle(text: String?) {
        binding.title.text = if (text.isNullOrEmpty()) hint else text
    }

    fun setValue(text: String?) {
        binding.value.text = text
        binding.value.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
