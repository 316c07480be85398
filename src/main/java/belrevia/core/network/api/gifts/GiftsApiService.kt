package belrevia.core.network.api.gifts

/**
 * The Gifts service of the API (Retrofit). Its tasks are added with the classes that call them.
 */
interface GiftsApiService
