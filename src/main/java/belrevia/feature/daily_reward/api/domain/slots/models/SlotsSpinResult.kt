/*
 * Slots spin result type with no properties, so its instances carry no data.
 */
package belrevia.feature.daily_reward.api.domain.slots.models

class SlotsSpinResult {

}
