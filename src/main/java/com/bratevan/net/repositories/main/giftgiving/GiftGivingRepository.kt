/*
 * An empty interface that asks nothing of its implementers.
 */
package com.bratevan.net.repositories.main.giftgiving

interface GiftGivingRepository
