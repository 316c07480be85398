/*
 * Wraps a ProfileVerifiedDetails so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to write each instance once and refer back to it by key afterwards.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Those two methods must handle the fields in the same order: phone, phoneVerifiedLink,
 * phoneVerifiedNumber, photo, socialNetworks, socialNetworksVerified, email.
 */
package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileVerifiedDetails$$Parcelable implements Parcelable, ParcelWrapper<ProfileVerifiedDetails> {

  public static final Parcelable.Creator<ProfileVerifiedDetails$$Parcelable> CREATOR = new Parcelable.Creator<ProfileVerifiedDetails$$Parcelable>() {
    @Override
    public ProfileVerifiedDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new ProfileVerifiedDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProfileVerifiedDetails$$Parcelable[] newArray(int size) {
      return new ProfileVerifiedDetails$$Parcelable[size];
    }
  };

  private ProfileVerifiedDetails profileVerifiedDetails$$0;

  public ProfileVerifiedDetails$$Parcelable(ProfileVerifiedDetails profileVerifiedDetails$$2) {
    profileVerifiedDetails$$0 = profileVerifiedDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(profileVerifiedDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * This method is static and takes the caller's IdentityCollection, matching how the other
   * wrappers here call their nested types' write.
   */
  public static void write(ProfileVerifiedDetails profileVerifiedDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(profileVerifiedDetails$$1);
    // An instance already written in this parcel is emitted as its key alone, and read returns the
    // same object for that key.
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new key, which is written before the field
      // data.
      parcel$$1.writeInt(identityCollection$$0.put(profileVerifiedDetails$$1));
      parcel$$1.writeInt(profileVerifiedDetails$$1.phone);
      parcel$$1.writeString(profileVerifiedDetails$$1.phoneVerifiedLink);
      parcel$$1.writeString(profileVerifiedDetails$$1.phoneVerifiedNumber);
      parcel$$1.writeInt(profileVerifiedDetails$$1.photo);
      parcel$$1.writeInt(profileVerifiedDetails$$1.socialNetworks);
      // The list is written as a length followed by its strings, and -1 marks null so read can
      // tell null from empty. For example, null gives -1, an empty list gives 0, and ["a","b"]
      // gives 2, "a", "b".
      if (profileVerifiedDetails$$1.socialNetworksVerified == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(profileVerifiedDetails$$1.socialNetworksVerified.size());
        for (String string$$0 : profileVerifiedDetails$$1.socialNetworksVerified) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeInt(profileVerifiedDetails$$1.email);
    }
  }

  @Override
  public ProfileVerifiedDetails getParcel() {
    return profileVerifiedDetails$$0;
  }

  public static ProfileVerifiedDetails read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$2)) {
      // A key that is reserved but not yet filled means an object is needed during its own
      // construction, which cannot be resolved.
      if (identityCollection$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProfileVerifiedDetails) identityCollection$$1.get(identity$$2);
    } else {
      // The new instance is stored under a reserved key before its fields are read.
      int key$$0 = identityCollection$$1.reserve();
      ProfileVerifiedDetails profileVerifiedDetails$$3 = (new ProfileVerifiedDetails());
      identityCollection$$1.put(key$$0, profileVerifiedDetails$$3);
      profileVerifiedDetails$$3.phone = parcel$$2.readInt();
      profileVerifiedDetails$$3.phoneVerifiedLink = parcel$$2.readString();
      profileVerifiedDetails$$3.phoneVerifiedNumber = parcel$$2.readString();
      profileVerifiedDetails$$3.photo = parcel$$2.readInt();
      profileVerifiedDetails$$3.socialNetworks = parcel$$2.readInt();
      int int$$0 = parcel$$2.readInt();
      java.util.ArrayList<String> string$$1;
      // A negative count restores null, and any other count n reads exactly n strings, so a count
      // of 0 gives an empty list.
      if (int$$0 < 0) {
        string$$1 = null;
      } else {
        string$$1 = new ArrayList<String>(int$$0);
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          string$$1.add(parcel$$2.readString());
        }
      }
      profileVerifiedDetails$$3.socialNetworksVerified = string$$1;
      profileVerifiedDetails$$3.email = parcel$$2.readInt();
      // Recording the instance under the key read from the parcel lets later back-references in
      // the same parcel return this object.
      identityCollection$$1.put(identity$$2, profileVerifiedDetails$$3);
      return profileVerifiedDetails$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
