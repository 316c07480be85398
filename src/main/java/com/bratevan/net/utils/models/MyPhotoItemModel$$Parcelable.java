/*
 * Flattens a MyPhotoItemModel into an Android Parcel and rebuilds it from one, as the wrapper the
 * Parceler library uses for this model. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write. Those two methods can also take a
 * shared collection when the model sits inside a larger object graph. write and read must handle
 * the same fields in the same order. The nested Photo goes through Photo$$Parcelable with the same
 * collection.
 */
package com.bratevan.net.utils.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bratevan.net.mvp.models.photo.Photo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyPhotoItemModel$$Parcelable implements Parcelable, ParcelWrapper<MyPhotoItemModel> {

    private MyPhotoItemModel myPhotoItemModel$$0;
    public static final Parcelable.Creator<MyPhotoItemModel$$Parcelable> CREATOR = new Parcelable.Creator<MyPhotoItemModel$$Parcelable>() {
        public MyPhotoItemModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new MyPhotoItemModel$$Parcelable(MyPhotoItemModel$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public MyPhotoItemModel$$Parcelable[] newArray(int size) {
            return new MyPhotoItemModel$$Parcelable[size];
        }
    };

    public MyPhotoItemModel$$Parcelable(MyPhotoItemModel photoItemModel$$3) {
        this.myPhotoItemModel$$0 = photoItemModel$$3;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        MyPhotoItemModel$$Parcelable.write(this.myPhotoItemModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(MyPhotoItemModel photoItemModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // An object already written to this parcel is emitted as its identity key alone; read then
        // sees a known key and returns the earlier instance instead of a copy.
        int identity$$0 = identityMap$$0.getKey(photoItemModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(photoItemModel$$1));
            parcel$$1.writeInt((photoItemModel$$1.isDeleting ? 1 : 0));
            MyPhotoItemModel.MyPhotoItemType type$$1 = photoItemModel$$1.viewType;
            // The enum is stored by name, so renaming or removing a constant makes Enum.valueOf in
            // read throw for parcels written earlier; a null type is written as a null string.
            parcel$$1.writeString((type$$1 == null ? null : type$$1.name()));
            Photo$$Parcelable.write(photoItemModel$$1.photo, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeFloat(photoItemModel$$1.progress);
            parcel$$1.writeString(photoItemModel$$1.tag);
            parcel$$1.writeString(photoItemModel$$1.message);
            parcel$$1.writeParcelable(photoItemModel$$1.uri, flags$$0);
            parcel$$1.writeInt((photoItemModel$$1.isLocal ? 1 : 0));
        }
    }

    public int describeContents() {
        return 0;
    }

    public MyPhotoItemModel getParcel() {
        return this.myPhotoItemModel$$0;
    }

    public static MyPhotoItemModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known key points either at a finished object, which is shared, or at one still
        // reserved mid-build, which means a cycle and stops deserialization.
        if (identityMap$$1.containsKey(Integer.valueOf(identity$$1))) {
            if (identityMap$$1.isReserved(Integer.valueOf(identity$$1))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyPhotoItemModel) identityMap$$1.get(Integer.valueOf(identity$$1));
        }
        // A slot is reserved and filled with the empty model before any field is read; the model
        // is stored under the key read from the parcel only after every field is set.
        int key$$0 = identityMap$$1.reserve();
        MyPhotoItemModel photoItemModel$$2 = new MyPhotoItemModel();
        identityMap$$1.put(key$$0, photoItemModel$$2);
        photoItemModel$$2.isDeleting = (parcel$$3.readInt() == 1);
        String string = parcel$$3.readString();
        photoItemModel$$2.viewType = (string == null ? null : Enum.valueOf(MyPhotoItemModel.MyPhotoItemType.class, string));
        photoItemModel$$2.photo = Photo$$Parcelable.read(parcel$$3, identityMap$$1);
        photoItemModel$$2.progress = parcel$$3.readFloat();
        photoItemModel$$2.tag = parcel$$3.readString();
        photoItemModel$$2.message = parcel$$3.readString();
        // The Uri is read with this class's class loader, pairing with the writeParcelable call in
        // write.
        photoItemModel$$2.uri = (Uri) parcel$$3.readParcelable(MyPhotoItemModel$$Parcelable.class.getClassLoader());
        photoItemModel$$2.isLocal = (parcel$$3.readInt() == 1);
        identityMap$$1.put(identity$$1, photoItemModel$$2);
        return photoItemModel$$2;
    }
}
