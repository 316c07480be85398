/*
 * Converts a NotificationDataModel to and from an Android Parcel. write and read list the fields
 * in one fixed order; any change to one side must be made to the other, or every later field is
 * misread. Strings go through writeString, nullable Integers use a flag int, and vibrate and badge
 * are written as plain ints. The nested User passes through the same IdentityCollection as this
 * model, so an object shared within one parcel is written once and restored as one instance.
 */
package com.bratevan.net.mvp.models.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratevan.net.mvp.models.gcm.NotificationDataModel>
{

  /**
   * The wrapped model exactly as given to the constructor, returned as-is by getParcel.
   */
  private com.bratevan.net.mvp.models.gcm.NotificationDataModel notificationDataModel$$0;
  /**
   * Android calls this to rebuild the wrapper; a new IdentityCollection means keys are scoped to
   * this single parcel.
   */
  public static final Creator<NotificationDataModel$$Parcelable> CREATOR = new Creator<NotificationDataModel$$Parcelable>() {


    public NotificationDataModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new NotificationDataModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public NotificationDataModel$$Parcelable[] newArray(int size) {
      return new NotificationDataModel$$Parcelable[size];
    }

  };

  public NotificationDataModel$$Parcelable(com.bratevan.net.mvp.models.gcm.NotificationDataModel notificationDataModel$$2) {
    notificationDataModel$$0 = notificationDataModel$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(notificationDataModel$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The first int is the identity key. A model already in the map is written as that key only. A
   * new model gets a key from put, which is written before its fields so read can register it.
   */
  public static void write(com.bratevan.net.mvp.models.gcm.NotificationDataModel notificationDataModel$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0.getKey(notificationDataModel$$3);
    if (key$$0 != -1) {
      parcel$$2.writeInt(key$$0);
    } else {
      parcel$$2.writeInt(identityMap$$0.put(notificationDataModel$$3));
      // writeString accepts null, and readString on the read side gives the values back in the
      // same order.
      parcel$$2.writeString(notificationDataModel$$3 . sound);
      parcel$$2.writeString(notificationDataModel$$3 . testRndString);
      parcel$$2.writeString(notificationDataModel$$3 . icon);
      // Written without a null flag, so read consumes exactly one int here.
      parcel$$2.writeInt(notificationDataModel$$3 . vibrate);
      parcel$$2.writeString(notificationDataModel$$3 . title);
      parcel$$2.writeString(notificationDataModel$$3 . body);
      // Flag encoding for a nullable Integer: -1 alone for null, or 1 then the value. For example,
      // initMemberId 42 writes 1, 42.
      if (notificationDataModel$$3 . initMemberId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(notificationDataModel$$3 . initMemberId);
      }
      parcel$$2.writeString(notificationDataModel$$3 . bigPicture);
      parcel$$2.writeString(notificationDataModel$$3 . pushType);
      if (notificationDataModel$$3 . pushId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(notificationDataModel$$3 . pushId);
      }
      // A plain int with no flag, matched by the single readInt in read.
      parcel$$2.writeInt(notificationDataModel$$3 . badge);
      // Shares identityMap$$0 with the User writer so a User already written in this parcel is
      // sent as its key only.
      com.bratevan.net.mvp.models.user.User$$Parcelable.write(notificationDataModel$$3 . user, parcel$$2, flags, identityMap$$0);
      parcel$$2.writeString(notificationDataModel$$3 . secureAuthHash);
      if (notificationDataModel$$3 . memberId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(notificationDataModel$$3 . memberId);
      }
      parcel$$2.writeString(notificationDataModel$$3 . clickAction);
    }
  }

  public com.bratevan.net.mvp.models.gcm.NotificationDataModel getParcel() {
    return notificationDataModel$$0;
  }

  /**
   * Reverses write. A known key returns the instance built earlier; a key that is still reserved
   * means a construction loop, and the method throws.
   */
  public static com.bratevan.net.mvp.models.gcm.NotificationDataModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    int key$$1 = id$$1;
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratevan.net.mvp.models.gcm.NotificationDataModel) identityMap$$1.get(key$$1);
    }
    // The empty model is registered under a reserved key before the nested User read.
    int key$$0 = identityMap$$1.reserve();
    NotificationDataModel notificationDataModel$$1 = new NotificationDataModel();
    identityMap$$1.put(key$$0, notificationDataModel$$1);
    notificationDataModel$$1 . sound = parcel$$3 . readString();
    notificationDataModel$$1 . testRndString = parcel$$3 . readString();
    notificationDataModel$$1 . icon = parcel$$3 . readString();
    notificationDataModel$$1 . vibrate = parcel$$3 . readInt();
    notificationDataModel$$1 . title = parcel$$3 . readString();
    notificationDataModel$$1 . body = parcel$$3 . readString();
    // The flag is read first, and the value only when the flag is not negative. For example, -1
    // gives null, and 1 then 42 gives 42.
    notificationDataModel$$1 . initMemberId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    notificationDataModel$$1 . bigPicture = parcel$$3 . readString();
    notificationDataModel$$1 . pushType = parcel$$3 . readString();
    notificationDataModel$$1 . pushId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    notificationDataModel$$1 . badge = parcel$$3 . readInt();
    notificationDataModel$$1 . user = com.bratevan.net.mvp.models.user.User$$Parcelable.read(parcel$$3, identityMap$$1);
    notificationDataModel$$1 . secureAuthHash = parcel$$3 . readString();
    notificationDataModel$$1 . memberId = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    notificationDataModel$$1 . clickAction = parcel$$3 . readString();
    // Stores the finished model under the key taken from the parcel so that later references to
    // that key return this instance.
    identityMap$$1.put(id$$1, notificationDataModel$$1);
    return notificationDataModel$$1;
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

}
