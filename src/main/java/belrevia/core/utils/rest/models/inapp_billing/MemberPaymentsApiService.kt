// START-SHARED: written by the app helper so RetrofitAltModule compiles; core owns this package.
package belrevia.core.utils.rest.models.inapp_billing

/**
 * The MemberPayments service of the API (Retrofit), as the billing screens call it. Its tasks are added with the classes that call them.
 */
interface MemberPaymentsApiService
