package com.bratevan.net.mvp.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around ShareToFriend. write and read must handle the same fields in the same order.
 */
public class ShareToFriend$$Parcelable implements Parcelable, ParcelWrapper<ShareToFriend> {

  public static final Parcelable.Creator<ShareToFriend$$Parcelable> CREATOR = new Parcelable.Creator<ShareToFriend$$Parcelable>() {
    @Override
    public ShareToFriend$$Parcelable createFromParcel(Parcel parcel) {
      return new ShareToFriend$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ShareToFriend$$Parcelable[] newArray(int size) {
      return new ShareToFriend$$Parcelable[size];
    }
  };

  private ShareToFriend shareToFriend$$0;

  public ShareToFriend$$Parcelable(ShareToFriend shareToFriend$$2) {
    shareToFriend$$0 = shareToFriend$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(shareToFriend$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ShareToFriend shareToFriend$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$1 = identityCollection$$0.getKey(shareToFriend$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(shareToFriend$$1));
      parcel$$1.writeString(shareToFriend$$1.subject);
      parcel$$1.writeString(shareToFriend$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ShareToFriend getParcel() {
    return shareToFriend$$0;
  }

  public static ShareToFriend read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ShareToFriend) identityMap$$0.get(identity$$0);
    } else {
      ShareToFriend shareToFriend$$4;
      int reservation$$0 = identityMap$$0.reserve();
      shareToFriend$$4 = new ShareToFriend();
      identityMap$$0.put(reservation$$0, shareToFriend$$4);
      shareToFriend$$4.subject = parcel$$3.readString();
      shareToFriend$$4.message = parcel$$3.readString();
      ShareToFriend shareToFriend$$3 = shareToFriend$$4;
      identityMap$$0.put(identity$$0, shareToFriend$$3);
      return shareToFriend$$3;
    }
  }
}
