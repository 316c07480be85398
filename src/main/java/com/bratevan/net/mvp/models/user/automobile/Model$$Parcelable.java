/*
 * Flattens a Model's highlight, id and title into an Android Parcel and rebuilds it. This happens
 * either on its own through writeToParcel and CREATOR, or inside a Manufacturer's model list
 * through the static write and read. Within one parcel, an IdentityCollection makes a Model met a
 * second time travel as just its identity int and come back as the same instance.
 */
package com.bratevan.net.mvp.models.user.automobile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Model$$Parcelable
    implements Parcelable, ParcelWrapper<Model>
{

    private Model model$$0;
    public static final android.os.Parcelable.Creator<Model$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Model$$Parcelable>() {


        public Model$$Parcelable createFromParcel(Parcel parcel) {
            return new Model$$Parcelable(Model$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Model$$Parcelable[] newArray(int size) {
            return new Model$$Parcelable[size] ;
        }

    }
    ;

    public Model$$Parcelable(Model model) {
        model$$0 = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per call means identities only collapse repeats within one parcel.
        Model$$Parcelable.write(model$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Model model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(model);
        // -1 means this model is new to the collection; otherwise only the earlier identity is
        // written.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt((identityCollection .put(model)));
            // The field order highlight, id, title must match read exactly.
            parcel .writeInt(model .highlight);
            parcel .writeInt(model .id);
            parcel .writeString(model .title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Model getParcel() {
        return model$$0;
    }

    public static Model read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // An identity that is reserved but not yet filled in means the parcel refers back to
            // an instance still under construction.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Model) identityCollection .get(identity));
        } else {
            // The model is stored under a reserved slot before its fields are read, and again
            // under the parcel's identity afterwards, so later references resolve to it.
            int reservedIdentity = identityCollection .reserve();
            Model model = new Model();
            identityCollection .put(reservedIdentity, model);
            model.highlight = parcel .readInt();
            model.id = parcel .readInt();
            model.title = parcel .readString();
            identityCollection .put(identity, model);
            return model;
        }
    }
}
