/*
 * Moves one Location through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. The first time an instance is
 * written, a key goes out followed by its fields; a repeat writes only the key, and read returns
 * the instance it already built for that key.
 */
package belrevia.core.utils.domain.models.my_profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps Location for Android Parcel transport. write and read must handle the same fields in
 * the same order, or every later value shifts.
 */
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{

    private Location location$$0;
    public final static Creator<Location$$Parcelable> CREATOR = new Creator<Location$$Parcelable>() {


        public Location$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Location$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size] ;
        }

    }
    ;

    public Location$$Parcelable(Location location$$2) {
        location$$0 = location$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(location$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Location location$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written in this collection; then a new key from
        // put precedes the fields, otherwise the key alone stands for it.
        int identity = identityCollection$$0 .getKey(location$$1);
        if (identity!= -1) {
            parcel$$1 .writeInt(identity);
        } else {
            parcel$$1 .writeInt(identityCollection$$0 .put(location$$1));
            parcel$$1 .writeInt(location$$1 .getGeoId());
            parcel$$1 .writeString(location$$1 .getRegionName());
            parcel$$1 .writeString(location$$1 .getRegionNameTag());
        }
    }

    @Override
    public Location getParcel() {
        return location$$0;
    }

    public static Location read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3 .readInt();
        // A key already seen returns its instance; one still reserved means that instance is
        // mid-build, so reading stops with an exception.
        if (identityCollection$$1 .containsKey(identity$$0)) {
            if (identityCollection$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location) identityCollection$$1 .get(identity$$0));
        }
        // Reserving first marks the instance as being built before its fields are read.
        int key$$0 = identityCollection$$1 .reserve();
        int geoId$$0 = parcel$$3 .readInt();
        String regionName$$0 = parcel$$3 .readString();
        String regionNameTag$$0 = parcel$$3 .readString();
        Location location$$3 = new Location(geoId$$0, regionName$$0, regionNameTag$$0);
        // Stored under both keys so a later occurrence of the same parcel key returns this
        // instance.
        identityCollection$$1 .put(key$$0, location$$3);
        identityCollection$$1 .put(identity$$0, location$$3);
        return location$$3;
    }

    public int describeContents() {
        return  0;
    }

}
