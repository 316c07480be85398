/*
 * Moves a Setting, including its list of BlockSetting, in and out of an Android Parcel. The list
 * elements are handled by BlockSetting$$Parcelable's static read and write, using the same
 * IdentityCollection as the parent. A BlockSetting that appears more than once in the same pass is
 * therefore written in full once and restored as one shared instance. A list is written as its
 * size, or -1 for null, followed by one record per element.
 */
package com.bratevan.net.mvp.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Setting$$Parcelable
    implements Parcelable, ParcelWrapper<Setting>
{

    private Setting setting;
    public static final android.os.Parcelable.Creator<Setting$$Parcelable> CREATOR = new Creator<Setting$$Parcelable>() {

        @Override
        public Setting$$Parcelable createFromParcel(Parcel parcel)
        {
            // Unparcelling entry point; the new collection scopes shared references to this parcel
            // alone.
            return new Setting$$Parcelable(Setting$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Setting$$Parcelable[] newArray(int i)
        {
            return new Setting$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(setting, parcel, flags, new IdentityCollection());
    }


    public Setting$$Parcelable(Setting wrappedSetting)
    {
        setting = wrappedSetting;
    }

    public Setting getParcel()
    {
        return setting;
    }

    public static Setting read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // An already-read instance is referenced by its identity key
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Setting)identityCollection.get(identity);
        }
        // Reserved before nested reads, so a BlockSetting record cannot resolve back to this
        // still-unfinished Setting without triggering the loop exception.
        int reservedIdentity = identityCollection.reserve();
        Setting readSetting = new Setting();
        identityCollection.put(reservedIdentity, readSetting);
        readSetting.blockId = parcel.readString();
        int size = parcel.readInt();
        java.util.ArrayList arrayList;
        // A negative size restores a null list, and 0 restores an empty one; a size of 2 is
        // followed by two BlockSetting records.
        if(size < 0)
        {
            arrayList = null;
        } else
        {
            arrayList = new ArrayList(size);
            for(int index = 0; index < size; index++)
                arrayList.add(com.bratevan.net.mvp.models.setting.BlockSetting$$Parcelable.read(parcel, identityCollection));

        }
        readSetting.blockSettings = arrayList;
        // blockTitle comes after the list because write emits it last; reordering either side
        // misreads every later field.
        readSetting.blockTitle = parcel.readString();
        // Mapping the parcel's key to the finished object lets later references return it.
        identityCollection.put(identity, readSetting);
        return readSetting;
    }

    public static void write(Setting writtenSetting, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int identity = identityCollection.getKey(writtenSetting);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityCollection.put(writtenSetting));
            parcel.writeString(writtenSetting.blockId);
            // -1 tells read the list was null, as distinct from an empty list of size 0.
            if(writtenSetting.blockSettings == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The size is written first so read can presize the list and know how many element
                // records follow.
                parcel.writeInt(writtenSetting.blockSettings.size());
                java.util.Iterator iterator = writtenSetting.blockSettings.iterator();
                while(iterator.hasNext()) 
                {
                    BlockSetting blocksetting = (BlockSetting)iterator.next();
                    com.bratevan.net.mvp.models.setting.BlockSetting$$Parcelable.write(blocksetting, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(writtenSetting.blockTitle);
        }
    }
}
