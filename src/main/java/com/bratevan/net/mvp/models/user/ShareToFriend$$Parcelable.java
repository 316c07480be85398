/*
 * Converts a ShareToFriend to and from an Android Parcel and wraps it for Parcelable APIs. write
 * emits an identity int and, only for an instance new to the pass, the subject and then the
 * message. read takes them back in that order. The shared IdentityCollection turns repeated
 * references into one restored object.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Flattens a ShareToFriend into a Parcel; write and read keep the same field order.
 */
public class ShareToFriend$$Parcelable
    implements Parcelable, ParcelWrapper<ShareToFriend>
{

    private ShareToFriend shareToFriend$$0;
    /**
     * Each rebuild starts a fresh IdentityCollection, so ids are resolved only within one parcel
     * read.
     */
    public static final android.os.Parcelable.Creator<ShareToFriend$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ShareToFriend$$Parcelable>() {

        public ShareToFriend$$Parcelable createFromParcel(Parcel parcel) {
            return new ShareToFriend$$Parcelable(ShareToFriend$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ShareToFriend$$Parcelable[] newArray(int size) {
            return new ShareToFriend$$Parcelable[size] ;
        }

    }
    ;

    public ShareToFriend$$Parcelable(ShareToFriend shareToFriend) {
        shareToFriend$$0 = shareToFriend;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ShareToFriend$$Parcelable.write(shareToFriend$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The collection is passed in so other writes in the same pass can share it; getKey gives -1
     * for an instance not yet written.
     */
    public static void write(ShareToFriend shareToFriend, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(shareToFriend);
        if (identity != -1) {
            // Already written, so only the back-reference id goes out and no strings follow.
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(shareToFriend)));
            // Subject before message; writeString carries null, so either field may be null.
            parcel .writeString(shareToFriend .subject);
            parcel .writeString(shareToFriend .message);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ShareToFriend getParcel() {
        return shareToFriend$$0;
    }

    /**
     * The read order must mirror write exactly, or subject and message swap and later parcel data
     * shifts.
     */
    public static ShareToFriend read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved but unfilled id means a reference back into an object still being built.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ShareToFriend) identityCollection .get(identity));
        } else {
            // The instance is placed under a reserved slot before its strings are read, and under
            // the parcel's id once filled.
            int reservedIdentity = identityCollection .reserve();
            ShareToFriend shareToFriend = new ShareToFriend();
            identityCollection .put(reservedIdentity, shareToFriend);
            // Two strings read in write order: subject first, then message.
            shareToFriend.subject = parcel .readString();
            shareToFriend.message = parcel .readString();
            identityCollection .put(identity, shareToFriend);
            return shareToFriend;
        }
    }
}
