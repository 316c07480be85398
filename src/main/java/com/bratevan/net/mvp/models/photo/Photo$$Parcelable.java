/*
 * Converts a Photo to and from an Android Parcel, one field at a time, so it can be passed in
 * Intents or Bundles. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. These two must visit fields in exactly the same order, because
 * the parcel holds no field names. Each object is prefixed by an int key, so a photo already seen
 * is stored as that key alone and read back as the same instance. Each nullable Integer is written
 * as -1 for null, or as 1 followed by its value.
 */
package com.bratevan.net.mvp.models.photo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.utils.models.MyPhotoItemModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Photo$$Parcelable
implements Parcelable, ParcelWrapper<Photo>
{

    /**
     * The wrapped photo, set once by the constructor and handed back by getParcel.
     */
    private Photo photo$$0;
    public static final Parcelable.Creator<Photo$$Parcelable> CREATOR = new Parcelable.Creator<Photo$$Parcelable>() {
        public Photo$$Parcelable createFromParcel(Parcel parcel) {
            return new Photo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Photo$$Parcelable[] newArray(int size) {
            return new Photo$$Parcelable[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        write(photo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Photo photo, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written in this parcel. Any other value means it
        // went earlier, so only its key is written and read resolves the key to the instance it
        // already built.
        int key = identityCollection.getKey(photo);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        int newKey = identityCollection.put(photo);
        parcel.writeInt(newKey);
            // This order must match read field for field. Swapping two writes would shift every
            // later read onto the wrong field. Booleans go out as 1 or 0.
            parcel.writeString(photo.thumb500x500);
            parcel.writeInt(((photo.isDeleting) ? 1 : 0));
            parcel.writeString(photo.thumb120x180);
            parcel.writeInt(photo.photoId);
            parcel.writeString(photo.photo);
            parcel.writeString(photo.message);
            parcel.writeParcelable(photo.uri, flags);
            parcel.writeInt(((photo.isLocal) ? 1 : 0));
            if(photo.approve == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(photo.approve.intValue());
            }
            MyPhotoItemModel.MyPhotoItemType viewType = photo.viewType;
            // The enum travels as its constant name and is rebuilt with valueOf, which throws if
            // the name is not a constant of MyPhotoItemType.
            parcel.writeString(viewType != null ? viewType.name() : null);
            parcel.writeFloat(photo.progress);
            parcel.writeString(photo.tag);
            if(photo.isAvatar == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(photo.isAvatar.intValue());
            }
            parcel.writeString(photo.thumb250x250);
            if(photo.selected == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(photo.selected.intValue());
            }
            if(photo.order == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(photo.order.intValue());
            }
        }

    public int describeContents()
    {
        return 0;
    }

    public Photo getParcel()
    {
        return photo$$0;
    }

    public Photo$$Parcelable(Photo photo)
    {
        photo$$0 = photo;
    }

    public static Photo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int key = parcel.readInt();
        // A known key returns the instance built earlier. A key that is only reserved belongs to
        // an object still being filled in, and that cycle cannot be resolved.
        if(identityCollection.containsKey(key))
        {
            if(identityCollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Photo)identityCollection.get(key);
        }
        // The slot is reserved and filled before any field is read, so a nested reference back to
        // this photo would find it in the collection.
        int reservedKey = identityCollection.reserve();
        Photo photo = new Photo();
        identityCollection.put(reservedKey, photo);
        photo.thumb500x500 = parcel.readString();
        boolean deleting = parcel.readInt() == 1;
        photo.isDeleting = deleting;
        photo.thumb120x180 = parcel.readString();
        photo.photoId = parcel.readInt();
        photo.photo = parcel.readString();
        photo.message = parcel.readString();
        photo.uri = (Uri)parcel.readParcelable(Photo$$Parcelable.class.getClassLoader());
        boolean local = parcel.readInt() == 1;
        photo.isLocal = local;
        int approveFlag = parcel.readInt();
        // Only the sign of the marker is tested. The -1 written for null gives null, while any
        // flag of 0 or more reads one more int. For example, approve 0 is written as 1,0 and read
        // back as Integer 0.
        java.lang.Integer approve = approveFlag >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        photo.approve = approve;
        String viewTypeName = parcel.readString();
        MyPhotoItemModel.MyPhotoItemType viewType;
        if(viewTypeName == null)
        {
            viewType = null;
        } else
        {
            viewType = MyPhotoItemModel.MyPhotoItemType.valueOf(viewTypeName);
        }
        photo.viewType = viewType;
        photo.progress = parcel.readFloat();
        photo.tag = parcel.readString();
        int isAvatarFlag = parcel.readInt();
        java.lang.Integer isAvatar = isAvatarFlag >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        photo.isAvatar = isAvatar;
        photo.thumb250x250 = parcel.readString();
        int selectedFlag = parcel.readInt();
        java.lang.Integer selected = selectedFlag >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        photo.selected = selected;
        int orderFlag = parcel.readInt();
        java.lang.Integer order = orderFlag >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        photo.order = order;
        // Maps the key read from the parcel to the finished photo, so later references to that key
        // return this same instance.
        identityCollection.put(key, photo);
        return photo;
    }
}
