/*
 * Moves a SubSubject in and out of an Android Parcel. Its fields are a list of SupportSubject
 * stored in a field named subSubject, two nullable Integers (id and selected), and a title string.
 * The list elements go through SupportSubject$$Parcelable's static read and write with the shared
 * IdentityCollection. A SupportSubject that appears more than once in the same pass is written in
 * full once and restored as one shared instance. Fields travel in a fixed order: the list, then
 * id, title and selected.
 */
package com.bratevan.net.mvp.models.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubSubject$$Parcelable
    implements Parcelable, ParcelWrapper<SubSubject>
{

    private SubSubject subSubject;
    public static final android.os.Parcelable.Creator<SubSubject$$Parcelable> CREATOR = new Creator<SubSubject$$Parcelable>() {

        @Override
        public SubSubject$$Parcelable createFromParcel(Parcel parcel)
        {
            // Unparcelling entry point; the new collection limits shared references to this
            // parcel.
            return new SubSubject$$Parcelable(SubSubject$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SubSubject$$Parcelable[] newArray(int i)
        {
            return new SubSubject$$Parcelable[i];
        }

    }
;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(subSubject, parcel, flags, new IdentityCollection());
    }


    public SubSubject$$Parcelable(SubSubject subsubject)
    {
        subSubject = subsubject;
    }

    public SubSubject getParcel()
    {
        return subSubject;
    }

    public static SubSubject read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        // An already-read instance is referenced by its identity key
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (SubSubject)identitycollection.get(identity);
        }
        // Reserved and registered before the list is read, so a nested record that refers back to
        // this SubSubject throws the loop exception instead of recursing.
        int reservedIdentity = identitycollection.reserve();
        SubSubject subsubject = new SubSubject();
        identitycollection.put(reservedIdentity, subsubject);
        int size = parcel.readInt();
        java.util.ArrayList arraylist;
        // A negative size restores a null list; size 3 is followed by three SupportSubject
        // records.
        if(size < 0)
        {
            arraylist = null;
        } else
        {
            arraylist = new ArrayList(size);
            for(int index = 0; index < size; index++)
                arraylist.add(com.bratevan.net.mvp.models.support.SupportSubject$$Parcelable.read(parcel, identitycollection));

        }
        subsubject.subSubject = arraylist;
        // Null marker for id: a negative value leaves id null, and anything else means the next
        // int is the value.
        int idMarker = parcel.readInt();
        Integer id = null;
        if(idMarker >= 0)
            id = Integer.valueOf(parcel.readInt());
        subsubject.id = id;
        // title must be read between id and selected to match write's order.
        subsubject.title = parcel.readString();
        // The same marker scheme as id; the ints 1 then 4 give selected 4.
        int selectedMarker = parcel.readInt();
        Integer selected = null;
        if(selectedMarker >= 0)
            selected = Integer.valueOf(parcel.readInt());
        subsubject.selected = selected;
        // Registered under the parcel's key so later references return this object.
        identitycollection.put(identity, subsubject);
        return subsubject;
    }

    public static void write(SubSubject subsubject, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // -1 from getKey means this SubSubject has not yet been written in this pass, so its full
        // record follows.
        int identity = identitycollection.getKey(subsubject);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identitycollection.put(subsubject));
            // -1 marks a null list, distinct from size 0 for an empty one.
            if(subsubject.subSubject == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(subsubject.subSubject.size());
                java.util.Iterator iterator = subsubject.subSubject.iterator();
                while(iterator.hasNext()) 
                {
                    SupportSubject supportsubject = (SupportSubject)iterator.next();
                    com.bratevan.net.mvp.models.support.SupportSubject$$Parcelable.write(supportsubject, parcel, flags, identitycollection);
                }
            }
            // id and selected are each written as -1 when null, or as 1 followed by the value,
            // which is what read's marker check expects.
            if(subsubject.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(subsubject.id.intValue());
            }
            parcel.writeString(subsubject.title);
            if(subsubject.selected == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(subsubject.selected.intValue());
            }
        }
    }
}
