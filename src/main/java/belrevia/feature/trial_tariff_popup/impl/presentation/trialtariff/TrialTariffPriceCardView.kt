/*
 * Renders a price card whose texts and colours come from XML attributes and can later be changed
 * in code. The init block inflates the binding into this view and then calls applyStyle.
 * applyStyle reads cardType into cardStyle: 0 selects the primary colour set, and any other value
 * selects the secondary set. setActive later uses cardStyle to pick the background and colours, so
 * cardStyle must be read before any setActive call.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import belrevia.core.utils.presentation.common.setOptionalText
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ViewTrialTarifPriceCardBinding

class TrialTariffPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Backing field for binding. It stays null only until the init block runs.
     */
    private var _binding: ViewTrialTarifPriceCardBinding? = null
    /**
     * Copied from the cardType attribute. It stays 0 when no attributes are passed, so
     * code-created cards use the primary style.
     */
    private var cardStyle = 0
    /**
     * Sizes the card to match parent in both directions (-1) and starts it with the inactive
     * background. When attrs is null, it returns with colours and texts as the inflated layout
     * defines them.
     */
    private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int?) {
        this.layoutParams = LayoutParams(-1, -1)
        this.setBackgroundResource(R.drawable.bg_price_card_inactive)
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.TrialTariffPriceCardView,
                defStyleAttr ?: 0,
                0
            ).apply {
                // Example: cardType 0 gives primary text and line colours, while cardType 1 or 2
                // gives the secondary ones.
                cardStyle = getInt(R.styleable.TrialTariffPriceCardView_cardType, 0)
                val textColor = ContextCompat.getColor(context,
                    if (cardStyle == 0) R.color.price_card_text_primary
                    else R.color.price_card_text_secondary)
                val lineColor = ContextCompat.getColor(context,
                    if (cardStyle == 0) R.color.price_card_line_primary
                    else R.color.price_card_line_secondary)
                binding.firstLineStartTitle.setTextColor(textColor)
                binding.firstLineEndTitle.setTextColor(textColor)
                binding.secondLineTitle.setTextColor(textColor)
                binding.thirdLineTitle.setTextColor(textColor)
                binding.fourthLineTitle.setTextColor(textColor)
                binding.divider.setBackgroundColor(lineColor)
                // A missing string attribute gives null, and orEmpty turns it into an empty text.
                // The third line instead passes the raw value to setOptionalText.
                binding.firstLineStartTitle.text = getString(R.styleable.TrialTariffPriceCardView_firstLineStartTitle).orEmpty()
                binding.firstLineEndTitle.text = getString(R.styleable.TrialTariffPriceCardView_firstLineEndTitle).orEmpty()
                binding.secondLineTitle.text = getString(R.styleable.TrialTariffPriceCardView_secondLineTitle).orEmpty()
                binding.thirdLineTitle.setOptionalText(getString(R.styleable.TrialTariffPriceCardView_thirdLineTitle))
                binding.fourthLineTitle.text = getString(R.styleable.TrialTariffPriceCardView_fourthLineTitle).orEmpty()
            }.recycle()
        }
    }

    /**
     * Active with style 0 gives the active background and primary colours. Active with another
     * style gives the secondary active background and secondary colours. Inactive gives the
     * inactive background and secondary colours whatever the style. Until the first call, the
     * colours set by applyStyle stay in place.
     */
    fun setActive(isActive: Boolean) {
        this.setBackgroundResource(
            if (isActive)
                if (cardStyle == 0) R.drawable.bg_price_card_active else R.drawable.bg_price_card_active_secondary
            else R.drawable.bg_price_card_inactive
        )
        val textColor = ContextCompat.getColor(context,
            if (isActive)
                if (cardStyle == 0) R.color.price_card_text_primary
                else R.color.price_card_text_secondary
            else R.color.price_card_text_secondary)
        val lineColor = ContextCompat.getColor(context,
            if (isActive)
                if (cardStyle == 0) R.color.price_card_line_primary
                else R.color.price_card_line_secondary

            else R.color.price_card_line_secondary)
        binding.firstLineStartTitle.setTextColor(textColor)
        binding.firstLineEndTitle.setTextColor(textColor)
        binding.secondLineTitle.setTextColor(textColor)
        binding.thirdLineTitle.setTextColor(textColor)
        binding.fourthLineTitle.setTextColor(textColor)
        binding.divider.setBackgroundColor(lineColor)
    }

    fun setFirstLineEndTitle(text: String) {
        binding.firstLineEndTitle.text = text
    }

    fun setFirstLineStartTitle(text: String) {
        binding.firstLineStartTitle.text = text
    }

    fun setFourthLineTitle(text: String) {
        binding.fourthLineTitle.text = text
    }

    fun setSecondLineTitle(text: String) {
        binding.secondLineTitle.text = text
    }

    fun setThirdLineTitle(text: String) {
        // Goes through setOptionalText like the XML path, unlike the other line setters, which
        // assign text directly.
        binding.thirdLineTitle.setOptionalText(text)
    }

    /**
     * Non-null view of _binding. Fields declared above init are set before it runs, and init
     * assigns _binding before applyStyle reads binding.
     */
    private val binding: ViewTrialTarifPriceCardBinding
        get() = _binding!!

    companion object {
        private val TAG = TrialTariffPriceCardView::class.java.simpleName
    }

    init {
        // Uses this view as the parent, so the inflated content lives inside the card.
        _binding = ViewTrialTarifPriceCardBinding.inflate(LayoutInflater.from(context), this)
        applyStyle(attrs, defStyleAttr)
    }
}
