// START-SHARED: written by the app helper so RetrofitAltModule compiles; core owns this package.
package belrevia.core.network.api.liked_list

/**
 * The likes list tasks of the API (Retrofit). Its tasks are added with the classes that call them.
 */
interface LikesApiService
