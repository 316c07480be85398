package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around WelcomeMessage. write and read must handle the same fields in the same order.
 */
public class WelcomeMessage$$Parcelable implements Parcelable, ParcelWrapper<WelcomeMessage> {

  public static final Parcelable.Creator<WelcomeMessage$$Parcelable> CREATOR = new Parcelable.Creator<WelcomeMessage$$Parcelable>() {
    @Override
    public WelcomeMessage$$Parcelable createFromParcel(Parcel parcel) {
      return new WelcomeMessage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WelcomeMessage$$Parcelable[] newArray(int size) {
      return new WelcomeMessage$$Parcelable[size];
    }
  };

  private WelcomeMessage welcomeMessage$$0;

  public WelcomeMessage$$Parcelable(WelcomeMessage welcomeMessage$$2) {
    welcomeMessage$$0 = welcomeMessage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(welcomeMessage$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(WelcomeMessage welcomeMessage$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(welcomeMessage$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(welcomeMessage$$1));
      parcel$$1.writeString(welcomeMessage$$1.text);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WelcomeMessage getParcel() {
    return welcomeMessage$$0;
  }

  public static WelcomeMessage read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WelcomeMessage) identityMap$$0.get(identity$$0);
    } else {
      WelcomeMessage welcomeMessage$$4;
      int reservation$$0 = identityMap$$0.reserve();
      welcomeMessage$$4 = new WelcomeMessage();
      identityMap$$0.put(reservation$$0, welcomeMessage$$4);
      welcomeMessage$$4.text = parcel$$3.readString();
      WelcomeMessage welcomeMessage$$3 = welcomeMessage$$4;
      identityMap$$0.put(identity$$0, welcomeMessage$$3);
      return welcomeMessage$$3;
    }
  }
}
