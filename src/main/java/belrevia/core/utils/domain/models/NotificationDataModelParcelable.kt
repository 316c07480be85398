/*
 * Carries a NotificationDataModel through an Android Parcel by wrapping it in a Parcelable that
 * Parceler can unwrap with getParcel. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection and hand it to write and read, which use it to track instances by int handle:
 * an instance already seen is written as its handle alone, and one already read is returned from
 * the collection. Fields are accessed reflectively through InjectionUtil by property name in a
 * fixed sequence. read must consume them in exactly the order write produced them, because a
 * Parcel carries no field names.
 */
package belrevia.core.utils.domain.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one model for its whole lifetime; getParcel returns that same instance, and writeToParcel
 * serializes it.
 */
class `NotificationDataModel$$Parcelable`(
    private val notificationDataModel: NotificationDataModel
) : Parcelable, ParcelWrapper<NotificationDataModel> {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * A new IdentityCollection per call scopes handles to this one write, and createFromParcel
     * likewise starts with an empty one, so handles only have to agree within a single parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(notificationDataModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): NotificationDataModel =
        notificationDataModel

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that the
     * Android Parcelable contract requires.
     */
    companion object CREATOR
        : Parcelable.Creator<`NotificationDataModel$$Parcelable`> {
        override fun createFromParcel(source: Parcel): `NotificationDataModel$$Parcelable` =
            `NotificationDataModel$$Parcelable`(read(source, IdentityCollection()))

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
        // typed array reads.
        override fun newArray(size: Int): Array<`NotificationDataModel$$Parcelable`?> =
            arrayOfNulls(size)

        // Reads the leading handle and then either returns a known instance or builds a new one.
        // To build one, it reads a string per String field and, for each nullable Int field, a
        // marker int followed by the value only when the marker is non-negative.
        @JvmStatic
        fun read(
            source: Parcel,
            identityCollection: IdentityCollection
        ): NotificationDataModel {
            val notificationDataModel: NotificationDataModel
            // This int is the handle that write emitted, either a back-reference or the fresh key
            // returned by put.
            val parcelableHandle: Int = source.readInt()

            // When containsKey(handle) holds, no field data follows for that handle. The instance is
            // taken from the collection, unless isReserved(handle) also holds, in which case reading
            // stops with ParcelerRuntimeException.
            if (identityCollection.containsKey(parcelableHandle)) {
                if (identityCollection.isReserved(parcelableHandle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(parcelableHandle) as NotificationDataModel
                }
            }
            // A handle is reserved and bound to the empty instance before any field is read, so
            // the collection already holds the object while its fields are filled.
            val newHandle: Int = identityCollection.reserve()
            // The all-default constructor leaves every property null; each property, including the
            // val ones, is then overwritten by reflection.
            notificationDataModel = NotificationDataModel()
            identityCollection.put(newHandle, notificationDataModel)
            // Strings come in write order (initUsername, sound, testRndString, icon), and a null
            // written by writeString comes back as null.
            var parcelableField: String? = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "initUsername", parcelableField
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "sound", parcelableField
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "testRndString", parcelableField
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "icon", parcelableField
            )

            // A marker of -1 means null and no value follows; otherwise write emitted 1 and then
            // the value. For vibrate = 200 the parcel holds 1, 200 and this yields 200, and for
            // null it holds only -1. Reading the value only after the marker check keeps every
            // later field aligned.
            var vibrate: java.lang.Integer? = null
            if (source.readInt() >= 0) {
                vibrate = source.readInt() as java.lang.Integer?
            }
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "vibrate", vibrate
            )
            // title and body follow vibrate, as in the write sequence.
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "title", parcelableField
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "body", parcelableField
            )
            // initMemberId uses the same -1/1 marker scheme as vibrate.
            var initMemberId: java.lang.Integer? = null
            if (source.readInt() >= 0) {
                initMemberId = source.readInt() as java.lang.Integer?
            }
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "initMemberId", initMemberId
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "bigPicture", parcelableField
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "pushType", parcelableField
            )
            // pushId and then badge each use the marker scheme; a pushId written as null stays
            // null, which isOwn treats as 0.
            var pushId: java.lang.Integer? = null
            if (source.readInt() >= 0) {
                pushId = source.readInt() as java.lang.Integer?
            }
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "pushId", pushId
            )
            var badge: java.lang.Integer? = null
            if (source.readInt() >= 0) {
                badge = source.readInt() as java.lang.Integer?
            }
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "badge", badge
            )
            // secureAuthHash, memberId and clickAction close the sequence, and clickAction is the
            // last value that write emits.
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "secureAuthHash", parcelableField
            )
            var memberId: java.lang.Integer? = null
            if (source.readInt() >= 0) {
                memberId = source.readInt() as java.lang.Integer?
            }
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "memberId", memberId
            )
            parcelableField = source.readString()
            InjectionUtil.setField(
                NotificationDataModel::class.java, notificationDataModel,
                "clickAction", parcelableField
            )
            // The model is also bound under the handle taken from the parcel, so a later
            // occurrence of parcelableHandle in the same read returns this instance instead of
            // reading fields.
            identityCollection.put(parcelableHandle, notificationDataModel)
            return notificationDataModel
        }

        // If getKey(model) returns anything other than -1, only that int is written and no
        // fields follow. Otherwise the int from put(model) is written, followed by all fifteen
        // fields.
        @JvmStatic
        fun write(
            notificationDataModel: NotificationDataModel, dest: Parcel, flags: Int,
            identityCollection: IdentityCollection
        ) {
            // NotificationDataModel does not override equals, so only the very same object is
            // recognized as already written; two models with equal contents get separate handles.
            val parcelableHandle =
                identityCollection.getKey(notificationDataModel)
            if (parcelableHandle != -1) {
                dest.writeInt(parcelableHandle)
            } else {
                // put returns the new handle, which read receives as parcelableHandle. The field
                // order after it must stay identical to read's, because any mismatch shifts every
                // later value.
                dest.writeInt(identityCollection.put(notificationDataModel))
                // getField fetches the value by property name through reflection, and the String?
                // cast lets a null pass through to writeString.
                var parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "initUsername"
                ) as String?
                dest.writeString(parcelableField)
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "sound"
                ) as String?
                dest.writeString(parcelableField)
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "testRndString"
                ) as String?
                dest.writeString(parcelableField)
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "icon"
                ) as String?
                dest.writeString(parcelableField)
                // The null check comes first: a null writes -1 alone, and otherwise 1 is followed
                // by the value, so vibrate = 200 becomes the ints 1, 200. The field is fetched a
                // second time to get the value.
                if (InjectionUtil.getField(
                        java.lang.Integer::class.java,
                        NotificationDataModel::class.java,
                        notificationDataModel, "vibrate"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        InjectionUtil.getField(
                            java.lang.Integer::class.java,
                            NotificationDataModel::class.java,
                            notificationDataModel, "vibrate"
                        ) as Int
                    )
                }
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "title"
                ) as String?
                dest.writeString(parcelableField)
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "body"
                ) as String?
                dest.writeString(parcelableField)
                // initMemberId, like every nullable Int here, must keep its marker before its
                // value, because read always consumes the marker first.
                if (InjectionUtil.getField(
                        java.lang.Integer::class.java,
                        NotificationDataModel::class.java,
                        notificationDataModel, "initMemberId"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        InjectionUtil.getField(
                            java.lang.Integer::class.java,
                            NotificationDataModel::class.java,
                            notificationDataModel, "initMemberId"
                        ) as Int
                    )
                }
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "bigPicture"
                ) as String?
                dest.writeString(parcelableField)
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "pushType"
                ) as String?
                dest.writeString(parcelableField)
                // A stored pushId of 0 is written as 1, 0 and read back as 0, which keeps it
                // distinct from null, written as -1.
                if (InjectionUtil.getField(
                        java.lang.Integer::class.java,
                        NotificationDataModel::class.java,
                        notificationDataModel, "pushId"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        InjectionUtil.getField(
                            java.lang.Integer::class.java,
                            NotificationDataModel::class.java,
                            notificationDataModel, "pushId"
                        ) as Int
                    )
                }
                // badge uses the same scheme and is written right after pushId, as read expects.
                if (InjectionUtil.getField(
                        java.lang.Integer::class.java,
                        NotificationDataModel::class.java,
                        notificationDataModel, "badge"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        InjectionUtil.getField(
                            java.lang.Integer::class.java,
                            NotificationDataModel::class.java,
                            notificationDataModel, "badge"
                        ) as Int
                    )
                }
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "secureAuthHash"
                ) as String?
                dest.writeString(parcelableField)
                // memberId follows secureAuthHash, and read checks its marker the same way.
                if (InjectionUtil.getField(
                        java.lang.Integer::class.java,
                        NotificationDataModel::class.java,
                        notificationDataModel, "memberId"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        InjectionUtil.getField(
                            java.lang.Integer::class.java,
                            NotificationDataModel::class.java,
                            notificationDataModel, "memberId"
                        ) as Int
                    )
                }
                // clickAction is the final field; nothing is appended after it, so read returns as
                // soon as it has been consumed.
                parcelableField = InjectionUtil.getField(
                    String::class.java,
                    NotificationDataModel::class.java,
                    notificationDataModel, "clickAction"
                ) as String?
                dest.writeString(parcelableField)
            }
        }
    }
}
