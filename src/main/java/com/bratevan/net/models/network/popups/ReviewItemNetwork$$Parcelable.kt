/*
 * Parcels a ReviewItemNetwork through Android's Parcelable using Parceler's wrapper. writeToParcel
 * and CREATOR.createFromParcel call the companion write and read, which move the String fields
 * photoUrl, reviewMessage and name by reflective field access in one fixed order. An
 * IdentityCollection gives each instance an int id that is written first, so an instance met again
 * in the same pass is written as its id alone and read back as the same object. read must take the
 * strings in the same order that write puts them.
 */
package com.bratevan.net.models.network.popups

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps a possibly null instance, and getParcel hands back that same reference unchanged.
 */
class `ReviewItemNetwork$$Parcelable`(obj: ReviewItemNetwork?) : Parcelable, ParcelWrapper<ReviewItemNetwork> {
    private val reviewItemNetwork: ReviewItemNetwork? = obj

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(reviewItemNetwork, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ReviewItemNetwork? {
        return reviewItemNetwork
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun write(obj: ReviewItemNetwork?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for an instance not yet seen in this pass. If the same object is
            // written twice in one pass, the first write puts its id and three strings, and the
            // second puts only the id.
            val existingObjectId = identity.getKey(obj)
            if (existingObjectId != -1) {
                parcel.writeInt(existingObjectId)
            } else {
                val objectId = identity.put(obj)
                parcel.writeInt(objectId)
                // The order photoUrl, reviewMessage, name must match the setField calls in read.
                // If the two orders differ, the values land in the wrong fields.
                parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, obj, "photoUrl"))
                parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, obj, "reviewMessage"))
                parcel.writeString(org.parceler.InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, obj, "name"))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): ReviewItemNetwork {
            val id = parcel.readInt()
            // An id that is already known is resolved, not read again. The isReserved branch stops on an
            // instance loop instead of returning a half-built object.
            if (identity.containsKey(id)) {
                return if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identity.get<Any>(id) as ReviewItemNetwork
                }
            } else {
                // The new instance is registered under the reservation as soon as it is built. It
                // is registered under the id read from the parcel only after its three fields are
                // set.
                val reservation = identity.reserve()
                // The no-argument constructor works because every property of ReviewItemNetwork
                // has a null default.
                return ReviewItemNetwork().apply {
                    identity.put(reservation, this)
                    org.parceler.InjectionUtil.setField(ReviewItemNetwork::class.java, this, "photoUrl", parcel.readString())
                    org.parceler.InjectionUtil.setField(ReviewItemNetwork::class.java, this, "reviewMessage", parcel.readString())
                    org.parceler.InjectionUtil.setField(ReviewItemNetwork::class.java, this, "name", parcel.readString())
                    identity.put(id, this)
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`ReviewItemNetwork$$Parcelable`> = object : Parcelable.Creator<`ReviewItemNetwork$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ReviewItemNetwork$$Parcelable` {
                // Each parcel is read with a new IdentityCollection, as writeToParcel writes with a new one, so
                // ids only match within one parcel.
                return `ReviewItemNetwork$$Parcelable`(read(parcel, IdentityCollection()))
            }

            // Returns an array of nulls with the requested length. Parcelable.Creator requires
            // this method.
            override fun newArray(size: Int): Array<`ReviewItemNetwork$$Parcelable`?> {
                return arrayOfNulls<`ReviewItemNetwork$$Parcelable`>(size)
            }

        }
    }
}
