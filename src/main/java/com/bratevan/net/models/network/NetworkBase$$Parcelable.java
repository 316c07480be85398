/*
 * Wraps a NetworkBase so Android can pass it through a Parcel, flattening its five fields into a
 * fixed sequence and rebuilding them with the Parceler identity scheme. CREATOR builds a wrapper
 * by calling read with a fresh IdentityCollection, and writeToParcel calls write with another
 * fresh one, so each top-level pass tracks instances on its own. write and read must keep the same
 * order: alertMessage, alertCode, nextPage as an int, alertTitle, errorLevel. An instance met
 * again in one pass is written as just its identity int and read back as the same object.
 */
package com.bratevan.net.models.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NetworkBase$$Parcelable
    implements Parcelable, ParcelWrapper<NetworkBase>
{

    /**
     * The wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
     */
    private NetworkBase networkBase$$0;
    public static final Parcelable.Creator<NetworkBase$$Parcelable> CREATOR = new Parcelable.Creator<NetworkBase$$Parcelable>() {


        public NetworkBase$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NetworkBase$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NetworkBase$$Parcelable[] newArray(int size)
        {
            return new NetworkBase$$Parcelable[size];
        }

    }
;

    public NetworkBase$$Parcelable(NetworkBase networkBase)
    {
        networkBase$$0 = networkBase;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(networkBase$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(NetworkBase networkBase, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // A key of -1 means this instance has not been written in this pass, so its fields follow;
        // any other key means only that int is written, keeping shared references shared.
        int key = identityCollection.getKey(networkBase);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        } else
        {
            int identity = identityCollection.put(networkBase);
            parcel.writeInt(identity);
            parcel.writeString(networkBase.alertMessage);
            parcel.writeString(networkBase.alertCode);
            int nextPageValue;
            // Parcel gets the boolean as an int, 1 for true and 0 for false; read treats only 1 as
            // true, so any other value comes back false.
            if(networkBase.nextPage)
                nextPageValue = 1;
            else
                nextPageValue = 0;
            parcel.writeInt(nextPageValue);
            parcel.writeString(networkBase.alertTitle);
            parcel.writeString(networkBase.errorLevel);
            return;
        }
    }

    public NetworkBase getParcel()
    {
        return networkBase$$0;
    }

    public static NetworkBase read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A known identity is either still reserved, meaning its object is mid-build and cannot be
        // handed out, or finished, in which case the same object is returned instead of a copy.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (NetworkBase)identityCollection.get(identity);
        } else
        {
            // The new object is registered under a reserved key before any field is read, and
            // under the written identity only at the end, so later references to that identity in
            // the same pass resolve to this object.
            int reservation = identityCollection.reserve();
            NetworkBase networkBase = new NetworkBase();
            identityCollection.put(reservation, networkBase);
            networkBase.alertMessage = parcel.readString();
            networkBase.alertCode = parcel.readString();
            int nextPageValue = parcel.readInt();
            boolean nextPage = false;
            if(nextPageValue == 1)
                nextPage = true;
            networkBase.nextPage = nextPage;
            networkBase.alertTitle = parcel.readString();
            networkBase.errorLevel = parcel.readString();
            identityCollection.put(identity, networkBase);
            return networkBase;
        }
    }
}
