/*
 * Result of a paid spin: an optional spin result and points defaulting to 0, both settable only
 * inside the class.
 */
package belrevia.feature.daily_reward.api.domain.slots.models

class SlotsPaidSpinResult {
    var spinResult: SlotsSpinResult? = null
        private set

    var points: Int = 0
        private set
}
