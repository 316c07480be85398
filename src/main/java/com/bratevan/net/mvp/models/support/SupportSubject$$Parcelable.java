/*
 * Carries a SupportSubject tree through an Android Parcel. write walks the tree depth first and
 * read rebuilds it in the same order, sharing one IdentityCollection through the recursion so that
 * a subject met again anywhere in the tree is sent only as its key. Only id, title and subSubject
 * go into the parcel.
 */
package com.bratevan.net.mvp.models.support;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a SupportSubject into a Parcel; write and read keep the same field order.
 */
public class SupportSubject$$Parcelable
    implements Parcelable, ParcelWrapper<SupportSubject>
{

    private SupportSubject supportSubject$$0;
    /**
     * Each createFromParcel starts a fresh IdentityCollection, so keys never carry over between
     * parcels.
     */
    public static final android.os.Parcelable.Creator<SupportSubject$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SupportSubject$$Parcelable>() {

        public SupportSubject$$Parcelable createFromParcel(Parcel parcel) {
            return new SupportSubject$$Parcelable(SupportSubject$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SupportSubject$$Parcelable[] newArray(int size) {
            return new SupportSubject$$Parcelable[size] ;
        }

    }
    ;

    public SupportSubject$$Parcelable(SupportSubject supportSubject) {
        supportSubject$$0 = supportSubject;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        SupportSubject$$Parcelable.write(supportSubject$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SupportSubject supportSubject, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(supportSubject);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(supportSubject)));
            // A nullable Integer is sent as a flag, either -1 alone or 1 followed by the value, so
            // read knows whether a second int follows.
            if (supportSubject .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(supportSubject .id);
            }
            parcel .writeString(supportSubject .title);
            // -1 marks a null list and any other number is the size, so read can tell a null list
            // from an empty one with size 0.
            if (supportSubject .subSubject == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(supportSubject .subSubject .size());
                // Each child is written through the same IdentityCollection. Example: id 5 with
                // two leaf children gives key, 1, 5, title, 2, then for each child its key, flag,
                // id, title, -1.
                for (SupportSubject item : supportSubject .subSubject) {
                    SupportSubject$$Parcelable.write(item, parcel, flags, identityCollection);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public SupportSubject getParcel() {
        return supportSubject$$0;
    }

    /**
     * Reads in exactly the order write used. Any change on one side shifts every value read after
     * it.
     */
    public static SupportSubject read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SupportSubject) identityCollection .get(identity));
        } else {
            // Reserving before the children are read lets a child that refers back to this subject
            // hit the reserved check and fail instead of receiving a half-built object.
            int reservedIdentity = identityCollection .reserve();
            SupportSubject supportSubject = new SupportSubject();
            identityCollection .put(reservedIdentity, supportSubject);
            // The first readInt is the null flag, and a second int is read only when the flag is
            // not negative, which matches write.
            supportSubject.id = ((parcel .readInt() < 0) ? null : parcel .readInt());
            supportSubject.title = parcel .readString();
            int subSubjectSize = parcel .readInt();
            // A negative size leaves subSubject null, and 0 gives an empty list.
            if (subSubjectSize >= 0) {
                java.util.ArrayList<SupportSubject> subSubjectList = new java.util.ArrayList<SupportSubject>(subSubjectSize);
                for (int i = 0; i < subSubjectSize; i++) {
                    subSubjectList.add(SupportSubject$$Parcelable.read(parcel, identityCollection));
                }
                supportSubject.subSubject = subSubjectList;
            }
            // Stores the subject under the sender's key, so later references to it in this parcel
            // resolve to this instance.
            identityCollection .put(identity, supportSubject);
            return supportSubject;
        }
    }
}
