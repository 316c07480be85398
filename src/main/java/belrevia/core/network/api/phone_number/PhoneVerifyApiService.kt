package belrevia.core.network.api.phone_number

/**
 * The PhoneVerify service of the API (Retrofit). Its tasks are added with the classes that call them.
 */
interface PhoneVerifyApiService
