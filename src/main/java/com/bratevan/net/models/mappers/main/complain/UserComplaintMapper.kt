/*
 * Turns the nullable network complaint options into UserComplainPrepareData. invoke builds the
 * complaint list through mapComplaints, takes the phone code from the first country entry whose
 * selected equals 1, and copies memberPhone. A null network gives an empty complaint list and null
 * phone fields instead of failing.
 */
package com.bratevan.net.models.mappers.main.complain

import com.bratevan.net.models.entities.main.complain.UserComplainPrepareData
import com.bratevan.net.models.network.main.complains.ComplaintOptionsNetwork

class UserComplaintMapper : (ComplaintOptionsNetwork?) -> UserComplainPrepareData {

    /**
     * Keeps only entries that have a non-null id and a non-empty title, in input order. A null
     * list gives an empty list.
     */
    private fun mapComplaints(
        network: List<ComplaintOptionsNetwork.Complaint>?
    ): List<UserComplainPrepareData.UserComplaint> {

        return buildList {
            network?.forEach { complaint ->
                if (complaint.id != null && !complaint.title.isNullOrEmpty()) {
                    add(UserComplainPrepareData.UserComplaint(
                        id = complaint.id!!,
                        title = complaint.title!!,
                    ))
                }
            }
        }
    }

    override fun invoke(
        network: ComplaintOptionsNetwork?
    ): UserComplainPrepareData {

        val complaints = mapComplaints(network?.complainList)

        // If several countries have selected set to 1, the first one wins. If none does, or the
        // list is null, the code is null.
        val selectedPhoneCode =
            network?.countryPhoneCodes
                ?.firstOrNull { it.selected == 1 }
                ?.phoneCode

        return UserComplainPrepareData(
            complaints = complaints,
            countryPhoneCode = selectedPhoneCode,
            phone = network?.memberPhone
        )
    }
}
