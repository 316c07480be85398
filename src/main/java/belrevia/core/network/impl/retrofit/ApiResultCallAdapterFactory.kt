/*
 * Retrofit asks the factory about each service method, and get takes on only those returning
 * Call<ApiResult<T>>, passing T's type to the adapter. The adapter has Retrofit hand over the raw
 * ResponseBody, and ApiResultCall wraps the real call: cancel, clone, request and timeout go to
 * the delegate, and each answer passes through toResult. Network failures and answers both reach
 * callback.onResponse as a successful Retrofit response carrying an ApiResult, so callers branch
 * on the result instead of catching.
 */
package belrevia.core.network.impl.retrofit

import belrevia.core.network.api.core.ApiResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service functions answer with ApiResult<T>. The backend answers every task with a JSON
 * object whose alert_code is "success" when the task was done; the payload fields sit beside it.
 * So a "success" answer becomes Success with the object read as T (Unit when T is Unit), any other
 * code becomes ServiceError, and a failed request or an unreadable answer becomes NetworkError.
 */
class ApiResultCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A suspend function returning ApiResult<T> reaches here as Call<ApiResult<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        // A raw ApiResult with no type argument is not a ParameterizedType, so it is declined;
        // null lets Retrofit try the next factory.
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        return ApiResultCallAdapter(getParameterUpperBound(0, resultType), gson)
    }

    private class ApiResultCallAdapter(
        private val dataType: Type,
        private val gson: Gson
    ) : CallAdapter<ResponseBody, Call<ApiResult<Any>>> {

        /**
         * Asking for ResponseBody keeps converters from parsing the body, so toResult can read
         * alert_code before choosing a type.
         */
        override fun responseType(): Type = ResponseBody::class.java

        override fun adapt(call: Call<ResponseBody>): Call<ApiResult<Any>> = ApiResultCall(call, dataType, gson)
    }

    private class ApiResultCall(
        private val delegate: Call<ResponseBody>,
        private val dataType: Type,
        private val gson: Gson
    ) : Call<ApiResult<Any>> {

        override fun enqueue(callback: Callback<ApiResult<Any>>) {
            delegate.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // HTTP error statuses arrive here too, and toResult turns them into
                    // NetworkError.
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures are reported through onResponse, so the caller's
                    // onFailure is not called from this method.
                    callback.onResponse(this@ApiResultCall, Response.success(ApiResult.NetworkError(t)))
                }
            })
        }

        override fun execute(): Response<ApiResult<Any>> {
            // Only IOException is caught; delegate.execute throws it when the request cannot be
            // made.
            val result = try {
                toResult(delegate.execute())
            } catch (e: IOException) {
                ApiResult.NetworkError(e)
            }
            return Response.success(result)
        }

        private fun toResult(response: Response<ResponseBody>): ApiResult<Any> {
            // A non-2xx status such as 500 becomes NetworkError wrapping HttpException, and its
            // body is not read.
            if (!response.isSuccessful) return ApiResult.NetworkError(HttpException(response))
            val body = response.body() ?: return ApiResult.NetworkError("Empty answer")
            return try {
                // use closes the body even when string() or parsing throws.
                val answer = body.use { JsonParser.parseString(it.string()) }
                if (!answer.isJsonObject) return ApiResult.NetworkError("Answer is not an object")
                val json: JsonObject = answer.asJsonObject
                // A missing or null alert_code gives an empty code, which fails the check below
                // and becomes a ServiceError with code "".
                val code = json.stringOrEmpty(ALERT_CODE)
                if (code == SUCCESS) {
                    // Gson reads the whole object, alert_code included, as T; Unit is returned
                    // without reading any JSON.
                    val data: Any = if (dataType == Unit::class.java) Unit else gson.fromJson<Any>(json, dataType)
                    ApiResult.Success(data)
                } else {
                    ApiResult.ServiceError(code = code, message = json.stringOrEmpty(ALERT_MESSAGE))
                }
            } catch (e: JsonParseException) {
                ApiResult.NetworkError(e)
            } catch (e: IOException) {
                ApiResult.NetworkError(e)
            }
        }

        /**
         * A number such as 5 comes back as "5" through asString.
         */
        private fun JsonObject.stringOrEmpty(name: String): String {
            val value = get(name)
            return if (value == null || value.isJsonNull) "" else value.asString
        }

        /**
         * A Retrofit call runs only once, so a clone wraps a fresh clone of the delegate.
         */
        override fun clone(): Call<ApiResult<Any>> = ApiResultCall(delegate.clone(), dataType, gson)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }

    /**
     * Field names and the success value of the backend's answer object.
     */
    private companion object {
        const val ALERT_CODE = "alert_code"
        const val ALERT_MESSAGE = "alert_message"
        const val SUCCESS = "success"
    }
}
