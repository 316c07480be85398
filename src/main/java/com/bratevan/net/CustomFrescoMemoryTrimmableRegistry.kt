/*
 * Keeps the Fresco objects that can shed memory and lets the app trigger trimming itself: trim()
 * passes the trim type to each registered object in turn. All three methods lock the same
 * instance, so the list never changes while a trim walks it.
 */
package com.bratevan.net

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.LinkedList

/**
 * Реестр объектов Fresco, поддерживающих очистку памяти.
 *
 * Собирает зарегистрированные объекты, чтобы по вызову trim() очистить кэш самостоятельно.
 */
class CustomFrescoMemoryTrimmableRegistry : MemoryTrimmableRegistry {


    /**
     * add() does not check for duplicates, so an object registered twice is trimmed twice, and
     * remove() drops only its first entry.
     */
    private val trimmables: MutableList<MemoryTrimmable> = LinkedList()

    @Synchronized
    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    @Synchronized
    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
    }


    @Synchronized
    fun trim(trimType: MemoryTrimType) {
        for (trimmable in trimmables) {
            trimmable.trim(trimType)
        }
    }

}
