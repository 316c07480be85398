package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around ProfileTemplate. write and read must handle the same fields in the same order.
 */
public class ProfileTemplate$$Parcelable implements Parcelable, ParcelWrapper<ProfileTemplate> {

  public static final Parcelable.Creator<ProfileTemplate$$Parcelable> CREATOR = new Parcelable.Creator<ProfileTemplate$$Parcelable>() {
    @Override
    public ProfileTemplate$$Parcelable createFromParcel(Parcel parcel) {
      return new ProfileTemplate$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProfileTemplate$$Parcelable[] newArray(int size) {
      return new ProfileTemplate$$Parcelable[size];
    }
  };

  private ProfileTemplate profileTemplate$$0;

  public ProfileTemplate$$Parcelable(ProfileTemplate profileTemplate$$2) {
    profileTemplate$$0 = profileTemplate$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(profileTemplate$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ProfileTemplate profileTemplate$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(profileTemplate$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(profileTemplate$$1));
      parcel$$1.writeString(profileTemplate$$1.type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProfileTemplate getParcel() {
    return profileTemplate$$0;
  }

  public static ProfileTemplate read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProfileTemplate) identityMap$$0.get(identity$$0);
    } else {
      ProfileTemplate profileTemplate$$4;
      int reservation$$0 = identityMap$$0.reserve();
      profileTemplate$$4 = new ProfileTemplate();
      identityMap$$0.put(reservation$$0, profileTemplate$$4);
      profileTemplate$$4.type = parcel$$3.readString();
      ProfileTemplate profileTemplate$$3 = profileTemplate$$4;
      identityMap$$0.put(identity$$0, profileTemplate$$3);
      return profileTemplate$$3;
    }
  }
}
