/*
 * Moves a SettingCategoryModel in and out of an Android Parcel: an int categoryId and a nullable
 * Integer iconRes. Unlike the other wrappers, read cannot create the object first, because it is
 * built through a two-argument constructor. read therefore reads both values, then constructs the
 * object, and only then registers it in the IdentityCollection. As elsewhere, a leading identity
 * int lets a repeated instance be written as a key and read back as the same object.
 */
package com.bratevan.net.mvp.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingCategoryModel$$Parcelable
    implements Parcelable, ParcelWrapper<SettingCategoryModel>
{

    private SettingCategoryModel settingCategoryModel;
    public static final android.os.Parcelable.Creator<SettingCategoryModel$$Parcelable> CREATOR = new Creator<SettingCategoryModel$$Parcelable>() {

        @Override
        public SettingCategoryModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new SettingCategoryModel$$Parcelable(SettingCategoryModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SettingCategoryModel$$Parcelable[] newArray(int i)
        {
            return new SettingCategoryModel$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(settingCategoryModel, parcel, flags, new IdentityCollection());
    }


    public SettingCategoryModel$$Parcelable(SettingCategoryModel settingcategorymodel)
    {
        settingCategoryModel = settingcategorymodel;
    }

    public SettingCategoryModel getParcel()
    {
        return settingCategoryModel;
    }

    public static SettingCategoryModel read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An already-read instance is referenced by its identity key
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SettingCategoryModel)identityCollection.get(identity);
        }
        // The key is reserved before construction; nothing nested is read here, so the reserved
        // state is never observed.
        int reservedIdentity = identityCollection.reserve();
        // The values are read before the constructor runs because they are its arguments; they
        // follow write's order, categoryId first.
        int categoryId = parcel.readInt();
        Integer iconRes;
        SettingCategoryModel settingcategorymodel;
        // A negative marker means null; otherwise the next int is the icon value, so the ints 1
        // then 7 give iconRes 7.
        if(parcel.readInt() < 0)
            iconRes = null;
        else
            iconRes = Integer.valueOf(parcel.readInt());
        settingcategorymodel = new SettingCategoryModel(categoryId, iconRes);
        // Both the reserved key and the parcel's key map to the new object, so either lookup
        // returns this instance.
        identityCollection.put(reservedIdentity, settingcategorymodel);
        identityCollection.put(identity, settingcategorymodel);
        return settingcategorymodel;
    }

    public static void write(SettingCategoryModel settingcategorymodel, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int identity = identityCollection.getKey(settingcategorymodel);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The key from put is written before the fields so read can register the object under
            // the same key.
            parcel.writeInt(identityCollection.put(settingcategorymodel));
            parcel.writeInt(settingcategorymodel.categoryId);
            // -1 stands for a null iconRes; 1 followed by the value stands for a present one.
            if(settingcategorymodel.iconRes == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(settingcategorymodel.iconRes.intValue());
            }
        }
    }
}
