/*
 * Pairs a mapped value, which may be null, with optional warnings; out T lets a MapperResult of a
 * subtype be used where one of its supertype is expected.
 */
package com.bratevan.net.models.mappers

data class MapperResult<out T : Any>(
    val result: T?,
    val warnings: List<Exception>?
)
