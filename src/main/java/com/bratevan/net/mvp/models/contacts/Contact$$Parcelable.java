/*
 * Converts a Contact to and from an Android Parcel. write and read must handle the fields in the
 * same order: contactStatus, unreadMessages, totalMessages, lastMessage, typing, user, order. Both
 * pass one IdentityCollection to the nested Message and User writers and readers. Because of that,
 * an object met twice in one parcel is written once and then referenced by its integer key, and
 * reading gives back the same shared instance. writeToParcel and CREATOR each start a fresh
 * collection, so keys only have meaning within one parcel operation.
 */
package com.bratevan.net.mvp.models.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Contact$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratevan.net.mvp.models.contacts.Contact>
{

  /**
   * The wrapped Contact exactly as passed to the constructor; getParcel returns this same
   * reference.
   */
  private com.bratevan.net.mvp.models.contacts.Contact contact$$0;
  /**
   * Android calls this to rebuild the wrapper. It reads with a new IdentityCollection, so identity
   * keys never carry over between parcels.
   */
  public static final Creator<Contact$$Parcelable> CREATOR = new Creator<Contact$$Parcelable>() {


    public Contact$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Contact$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public Contact$$Parcelable[] newArray(int size) {
      return new Contact$$Parcelable[size];
    }

  };

  public Contact$$Parcelable(com.bratevan.net.mvp.models.contacts.Contact contact$$2) {
    contact$$0 = contact$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(contact$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The first int is always an identity key. If the contact is already in the map, only that key
   * is written, which stops cycles and repeated objects from being written again. Otherwise put
   * assigns a new key, and that key is written before the fields so read can register the instance
   * under it.
   */
  public static void write(com.bratevan.net.mvp.models.contacts.Contact contact$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0.getKey(contact$$3);
    if (key$$0 != -1) {
      parcel$$2.writeInt(key$$0);
    } else {
      parcel$$2.writeInt(identityMap$$0.put(contact$$3));
      // A nullable Integer is written as a flag: -1 alone for null, or 1 followed by the value.
      // For example, null writes -1, and 5 writes 1 then 5.
      if (contact$$3 . contactStatus == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(contact$$3 . contactStatus);
      }
      if (contact$$3 . unreadMessages == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(contact$$3 . unreadMessages);
      }
      if (contact$$3 . totalMessages == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(contact$$3 . totalMessages);
      }
      // Passes the shared identity map so that a Message or User also reachable elsewhere in this
      // parcel is written once.
      com.bratevan.net.mvp.models.messages.Message$$Parcelable.write(contact$$3 . lastMessage, parcel$$2, flags, identityMap$$0);
      // The boolean becomes 1 or 0; read treats only 1 as true.
      parcel$$2.writeInt(contact$$3 . typing ? 1 : 0);
      com.bratevan.net.mvp.models.user.User$$Parcelable.write(contact$$3 . user, parcel$$2, flags, identityMap$$0);
      if (contact$$3 . order == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(contact$$3 . order);
      }
    }
  }

  public com.bratevan.net.mvp.models.contacts.Contact getParcel() {
    return contact$$0;
  }

  /**
   * Mirrors write. A key already in the map returns the instance built earlier, unless that key is
   * still reserved, which means the object is part of a construction loop, and then it throws.
   */
  public static com.bratevan.net.mvp.models.contacts.Contact read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int id$$1 = parcel$$3.readInt();
    int key$$1 = id$$1;
    if (identityMap$$1.containsKey(key$$1)) {
      if (identityMap$$1.isReserved(key$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bratevan.net.mvp.models.contacts.Contact) identityMap$$1.get(key$$1);
    }
    // The empty Contact is registered before the nested Message and User reads; at the end it is
    // stored under the key read from the parcel so later back-references find this instance.
    int key$$0 = identityMap$$1.reserve();
    com.bratevan.net.mvp.models.contacts.Contact contact$$1 = new com.bratevan.net.mvp.models.contacts.Contact();
    identityMap$$1.put(key$$0, contact$$1);
    // The flag is read first, and the value int is read only when the flag is not negative. For
    // example, -1 gives null, and 1 then 7 gives 7.
    contact$$1 . contactStatus = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    contact$$1 . unreadMessages = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    contact$$1 . totalMessages = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    contact$$1 . lastMessage = com.bratevan.net.mvp.models.messages.Message$$Parcelable.read(parcel$$3, identityMap$$1);
    contact$$1 . typing = parcel$$3 . readInt() == 1;
    contact$$1 . user = com.bratevan.net.mvp.models.user.User$$Parcelable.read(parcel$$3, identityMap$$1);
    contact$$1 . order = ((parcel$$3.readInt() < 0) ? null : parcel$$3.readInt());
    identityMap$$1.put(id$$1, contact$$1);
    return contact$$1;
  }

  /**
   * Returns 0 because nothing written needs special handling such as file descriptors.
   */
  public int describeContents() {
    return 0;
  }

}
