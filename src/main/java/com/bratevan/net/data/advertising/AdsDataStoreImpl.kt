/*
 * Keeps queued ad wrappers for the profile screen's top and bottom slots in memory. A put appends
 * to that slot's queue, while a get hands out the oldest entry and copies it into an archive. An
 * empty queue yields a no-ad wrapper instead of failing.
 */
package com.bratevan.net.data.advertising

import com.bratevan.net.models.entities.advertising.AdWrapper

class AdsDataStoreImpl : AdsDataStore {

    private val profileTopList: MutableList<AdWrapper> = mutableListOf()
    private val profileBottomList: MutableList<AdWrapper> = mutableListOf()
    private val archiveList: MutableList<AdWrapper> = mutableListOf()

    override fun putAdvertisingProfileTop(adWrapper: AdWrapper) {
        profileTopList.add(adWrapper)
    }

    override fun putAdvertisingProfileBottom(adWrapper: AdWrapper) {
        profileBottomList.add(adWrapper)
    }

    override fun getAdvertisingProfileTop(): AdWrapper {
        return if (profileTopList.isNotEmpty()) {
            // The head is archived before removeAt(0) returns it, so each wrapper is served once,
            // in insertion order.
            archiveList.add(profileTopList[0]) // помещение рекламы в архив
            profileTopList.removeAt(0)
        } else {
            AdWrapper(AdWrapper.Provider.WITHOUT_AD)
        }
    }

    override fun getAdvertisingProfileBottom(): AdWrapper {
        return if (profileBottomList.isNotEmpty()) {
            archiveList.add(profileBottomList[0])
            profileBottomList.removeAt(0)
        } else {
            AdWrapper(AdWrapper.Provider.WITHOUT_AD)
        }
    }

    /**
     * Returns a new list holding only the still-queued top entries, then the bottom ones; archived
     * wrappers are left out.
     */
    override fun getAllAdvertising(): List<AdWrapper> {
        val allAdsList = mutableListOf<AdWrapper>()
        allAdsList.addAll(profileTopList)
        allAdsList.addAll(profileBottomList)
        return allAdsList
    }

    override fun countAdvertisingProfileTop(): Int {
        return profileTopList.size
    }

    override fun countAdvertisingProfileBottom(): Int {
        return profileBottomList.size
    }

    // удаление всей рекламы
    override fun removeAll() {
        // Clearing the archive as well drops the references kept for ads already served.
        profileTopList.clear()
        profileBottomList.clear()
        archiveList.clear()
    }


}
