/*
 * Flattens an EntityBase into an Android Parcel and rebuilds it. Parceler's IdentityCollection
 * makes an instance met twice in one pass get written once and then referred to by its number.
 * CREATOR.createFromParcel and writeToParcel each start a fresh IdentityCollection and call the
 * static read and write, which other wrappers can also call with a shared map. The seven fields
 * must be read in exactly the order they were written, since the parcel holds no field names.
 */
package com.bratevan.net.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntityBase$$Parcelable
    implements Parcelable, ParcelWrapper<com.bratevan.net.models.entities.EntityBase>
{

  /**
   * The wrapped entity, set by the constructor and returned unchanged by getParcel.
   */
  private com.bratevan.net.models.entities.EntityBase entityBase$$0;
  public static final Parcelable.Creator<EntityBase$$Parcelable> CREATOR = new Parcelable.Creator<EntityBase$$Parcelable>() {
    @Override
    public com.bratevan.net.models.entities.EntityBase$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new EntityBase$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.bratevan.net.models.entities.EntityBase$$Parcelable[] newArray(int size) {
      return new EntityBase$$Parcelable[size];
    }

  };

  public EntityBase$$Parcelable(com.bratevan.net.models.entities.EntityBase entityBase$$2) {
    entityBase$$0 = entityBase$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(entityBase$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.bratevan.net.models.entities.EntityBase entityBase$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet in this map; any other value means it was already
    // written in this pass, so only its number goes out.
    int identity$$0 = identityMap$$0 .getKey(entityBase$$2);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new number, which is written first so read can
      // detect repeats; the booleans that follow go out as 1 or 0.
      parcel$$1 .writeInt(identityMap$$0 .put(entityBase$$2));
      parcel$$1 .writeInt(((boolean) entityBase$$2 .userError)?1:0);
      parcel$$1 .writeString(entityBase$$2 .alertMessage);
      parcel$$1 .writeInt(((int) entityBase$$2 .code));
      parcel$$1 .writeInt(((boolean) entityBase$$2 .nextPage)?1:0);
      parcel$$1 .writeInt(((boolean) entityBase$$2 .error)?1:0);
      parcel$$1 .writeInt(((int) entityBase$$2 .status));
      parcel$$1 .writeString(entityBase$$2 .alertTitle);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.bratevan.net.models.entities.EntityBase getParcel() {
    return entityBase$$0;
  }

  public static com.bratevan.net.models.entities.EntityBase read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.bratevan.net.models.entities.EntityBase) identityMap$$1 .get(identity$$1));
    }
    // The reserve-then-put sequence keeps this map's numbering in step with the writer's, and
    // storing the instance before its fields are read lets a later reference resolve to it.
    int key$$0 = identityMap$$1 .reserve();
    com.bratevan.net.models.entities.EntityBase entityBase$$1 = new com.bratevan.net.models.entities.EntityBase();
    identityMap$$1 .put(key$$0, entityBase$$1);
    // Only 1 reads as true; any other int, such as 0, gives false.
    entityBase$$1 .userError = ((parcel$$3 .readInt()==1)?true:false);
    entityBase$$1 .alertMessage = parcel$$3 .readString();
    entityBase$$1 .code = parcel$$3 .readInt();
    entityBase$$1 .nextPage = ((parcel$$3 .readInt()==1)?true:false);
    entityBase$$1 .error = ((parcel$$3 .readInt()==1)?true:false);
    entityBase$$1 .status = parcel$$3 .readInt();
    entityBase$$1 .alertTitle = parcel$$3 .readString();
    identityMap$$1 .put(identity$$1, entityBase$$1);
    return entityBase$$1;
  }

}
