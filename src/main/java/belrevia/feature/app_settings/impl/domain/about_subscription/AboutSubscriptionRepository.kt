package belrevia.feature.app_settings.impl.domain.about_subscription

/**
 * The member's subscription, as the settings feature offers it to other modules
 * (AppSettingsFeatureApi.aboutSubscriptionRepository). No caller reads it yet.
 */
interface AboutSubscriptionRepository
