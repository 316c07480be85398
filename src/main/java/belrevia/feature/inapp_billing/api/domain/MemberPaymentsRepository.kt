package belrevia.feature.inapp_billing.api.domain

/**
 * The member's payments (coins bought through Google Play) as the features see them. The
 * get-coins screen is its only user and its store is not in the tree, so no member is asked for yet.
 */
interface MemberPaymentsRepository
