package belrevia.core.network.api.upload_photos

/**
 * The MemberPhotos service of the API (Retrofit). Its tasks are added with the classes that call them.
 */
interface MemberPhotosApiService
