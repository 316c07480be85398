/*
 * Lets the binder trigger back navigation without knowing how it is done.
 */
package belrevia.feature.get_abonement.impl.presentation

interface GetAbonementRouter {
    fun navigateBack()
}
