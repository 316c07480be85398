/*
 * Implements the gift-giving repository interface without declaring any members.
 */
package com.bratevan.net.data.main.gifts

import com.bratevan.net.repositories.main.giftgiving.GiftGivingRepository

class GiftGivingRepositoryImpl : GiftGivingRepository {
}
