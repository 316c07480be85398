/*
 * Slots navigation contract; it declares no methods.
 */
package belrevia.feature.daily_reward.api.domain.slots

interface SlotsRouter {
}
