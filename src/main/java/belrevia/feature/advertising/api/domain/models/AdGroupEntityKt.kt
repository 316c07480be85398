/*
 * Helpers that choose ad group items and assign them to list positions. They filter out disabled
 * groups, zero-weight items and already-used promos, then shuffle items in a weight-biased order.
 * buildInsertionMap turns each shuffled round into positions spaced by frequency, shifting each
 * position by up to one slot through randomNeighborIndex. weightedShuffle builds its order by
 * repeated calls to pickWeightedItem.
 */
package belrevia.feature.advertising.api.domain.models

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity.Item
import belrevia.feature.advertising.api.domain.models.AdGroupEntity.Type

/**
 * startPosition counts from 1 and index from 0. With startPosition 3 and frequency 4, indexes 2, 6
 * and 10 match, index 1 gives target -1 and fails, and a frequency of zero or less never matches.
 */
fun isFrequencyIndex(index: Int, startPosition: Int, frequency: Int): Boolean {
    val target = index - (startPosition - 1)

    return target >= 0 && frequency > 0 && target % frequency == 0
}

/**
 * A disabled group or null items yields an empty list. Items with weight zero or below are
 * dropped, along with promos whose target is in usedTargets.
 */
fun AdGroupEntity.filterActiveItems(usedTargets: Set<PromoTarget>): List<AdGroupEntity.Item> {
    return if (isEnabled()) {
        items?.filter {
            val type = it.type
            it.weight > 0 && !(type is AdGroupEntity.Type.Promo && usedTargets.contains(type.promoTarget))
        }.orEmpty()
    } else {
        emptyList()
    }
}

/**
 * Unlike filterActiveItems, a null list stays null and weights are not checked.
 */
fun List<Item>?.removeUsedPromos(usedPromoTargets: Set<PromoTarget>): List<Item>? {
    return this
        ?.filter {
            val type = it.type
            !(type is Type.Promo && usedPromoTargets.contains(type.promoTarget))
        }
}

// Distributes the items over the list positions every `frequency` places, continuing after any already placed ones.
fun List<Item>.buildInsertionMap(
    initialIndexes: Map<Int, Item>? = null,
    startPosition: Int,
    frequency: Int,
    listSize: Int,
): Map<Int, Item> {
    val map = hashMapOf<Int, Item>()
        .apply { initialIndexes?.let { putAll(it) } }

    if (isEmpty()) return map

    // Placement continues after the largest existing key, since keys are sorted and read at index
    // size - 1. With keys {4, 9} and frequency 5, the position is 9 + 5 - 1 = 13, shifted to 12,
    // 13 or 14. With no initial keys and startPosition 3, it is 2, shifted to 1, 2 or 3.
    var lastPosition = startPosition
        .let {
            val previousItemIndex = map.size - 1
            if (previousItemIndex >= 0) {
                val keys = map
                    .keys
                    .sorted()

                keys[previousItemIndex] + frequency
            } else {
                it
            }
        }
        .minus(1)
        .run { randomNeighborIndex(this) }

    // listSize is checked only between whole rounds, so a round that starts in range places every
    // item and can add keys above listSize.
    while (lastPosition <= listSize) {
        weightedShuffle()?.forEach { item ->
            map[lastPosition] = item
            // The step is frequency - 1 before the random shift: from 10 with frequency 5, the
            // base is 14, giving 13, 14 or 15.
            lastPosition = randomNeighborIndex(lastPosition + (frequency - 1))
        } ?: break
    }

    return map
}

/**
 * Draws items without replacement, so heavier items tend to come first. Returns null only for an
 * empty list.
 */
fun List<Item>.weightedShuffle(): List<Item>? {
    if (isEmpty()) return null
    if (size == 1) return listOf(first())

    val list = this.toMutableList()
    val shuffledList = mutableListOf<Item>()

    // pickWeightedItem never returns null for a non-empty list, and each pass removes one element,
    // so the loop runs size times.
    while (list.isNotEmpty()) {
        list.pickWeightedItem()?.also {
            shuffledList.add(it)
            list.remove(it)
        }
    }
    return shuffledList
}

// Picks an item at random, with a chance proportional to its weight.
fun List<Item>.pickWeightedItem(): Item? {
    if (isEmpty()) return null
    if (size == 1) return first()

    val totalWeight: Int = sumOf { it.weight }
    // The draw spans 1..sum inclusive, and the first running total that reaches it wins. With
    // weights 2 and 3, draws 1-2 pick the first item and 3-5 the second.
    val randomWeight: Int = (1..maxOf(1, totalWeight)).random()

    var runningWeight = 0
    // If no running total reaches the draw, for example when all weights are zero and the draw is
    // 1, index 0 stays selected and the first item is returned.
    var resultIndex = 0

    for (i in indices) {
        runningWeight += this[i].weight
        if (runningWeight >= randomWeight) {
            resultIndex = i
            break
        }
    }
    return this[resultIndex]
}

/**
 * Each of the three neighbours is equally likely, clamped at 0, so index 0 returns 0 two times in
 * three.
 */
fun randomNeighborIndex(index: Int) = maxOf(0, listOf(index - 1, index, index + 1).random())

/**
 * Keys are kept and only the value becomes null, so the position stays in the map with no item.
 */
fun Map<Int, Item?>.nullifyUsedPromos(usedPromoTargets: Set<PromoTarget>): Map<Int, Item?> {
    return this
        .map {
            val type = it.value?.type
            if (type is Type.Promo && usedPromoTargets.contains(type.promoTarget)) {
                Pair(it.key, null)
            } else {
                Pair(it.key, it.value)
            }
        }
        .toMap()
}
