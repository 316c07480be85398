/*
 * Wraps a payload with a three-way status and a message, both taken from a NetworkBase.
 */
package com.bratevan.net.models.network

class ResponseNetwork<T>(networkBase: NetworkBase = NetworkBase().apply { alertCode = "success" }) {

    enum class Code {
        SUCCESS, ERROR_USER, ERROR_SYSTEM
    }

    var data: T? = null
    var code: Code
    var msg: String?

    init {
        code = Code.SUCCESS
        // Success is checked first, then the user error level; anything else counts as a system
        // error.
        code = when {
            networkBase.isSuccess -> Code.SUCCESS
            networkBase.errorLevelIsUser() -> Code.ERROR_USER
            else -> Code.ERROR_SYSTEM
        }
        msg = networkBase.alertMessage
    }

    fun isSuccess(): Boolean {
        return code == Code.SUCCESS
    }
}
