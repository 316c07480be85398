/*
 * Serializes a PollModel into a Parcel and rebuilds it. write emits an identity key, then the
 * fields in a fixed order, handing each Answer and the pollData to their own write methods with
 * the shared identity map and flags. read mirrors that order step for step and calls the matching
 * read methods. Sharing one map across the nested calls lets an object that appears more than once
 * in the tree be emitted once and restored as a single instance.
 */
package com.bratevan.net.mvp.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class PollModel$$Parcelable
    implements Parcelable, ParcelWrapper<PollModel>
{

    /**
     * A fresh identity map per unparcel keeps keys scoped to one parcel.
     */
    public final static Parcelable.Creator<PollModel$$Parcelable> CREATOR = new Parcelable.Creator<PollModel$$Parcelable>() {


        public PollModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PollModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PollModel$$Parcelable[] newArray(int size) {
            return new PollModel$$Parcelable[size] ;
        }

    }
    ;
    private PollModel pollModel$$0;

    public PollModel$$Parcelable(PollModel pollModel$$2) {
        pollModel$$0 = pollModel$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pollModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an unseen instance; a seen one is written as its key alone.
     */
    public static void write(PollModel pollModel$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = (identityMap$$0 .getKey(pollModel$$2));
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(pollModel$$2)));
            // The nullable Integer writes -1 for null, or 1 then the value, so an answer id of 7
            // writes 1,7.
            if ((pollModel$$2 .userAnswerId == null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((Integer) pollModel$$2 .userAnswerId).intValue());
            }
            // The list writes -1 for null, otherwise its size followed by each answer, so an empty
            // list writes 0 and reads back empty rather than null.
            if ((pollModel$$2 .answers == null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt((pollModel$$2 .answers.size()));
                for (Answer answer$$0 : pollModel$$2 .answers) {
                    Answer$$Parcelable.write (answer$$0, parcel$$1 , flags$$0, identityMap$$0);
                }
            }
            // pollData comes after the answers and before the alert strings; read calls the
            // PollData read at the same point, so the two must move together.
            PollData$$Parcelable.write (pollModel$$2 .pollData, parcel$$1 , flags$$0, identityMap$$0);
            parcel$$1 .writeString(pollModel$$2 .alertMessage);
            parcel$$1 .writeString(pollModel$$2 .alertCode);
            // Stored as 1 or 0.
            parcel$$1 .writeInt(((pollModel$$2 .nextPage)?1 :0));
            parcel$$1 .writeString(pollModel$$2 .alertTitle);
            parcel$$1 .writeString(pollModel$$2 .errorLevel);
        }
    }

    public PollModel getParcel() {
        return pollModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Consumes values in exactly the order write produced them; any mismatch misreads every later
     * field.
     */
    public static PollModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2 .readInt();
        // A known identity returns the instance already built; a reserved entry is still under
        // construction and is reported as a loop.
        if (identityMap$$2 .containsKey(identity$$2)) {
            if ((identityMap$$2 .isReserved(identity$$2))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PollModel) identityMap$$2 .get(identity$$2));
        } else {
            // The new model is registered under a reserved key before its fields are read, then
            // stored under the parcel identity at the end.
            int key$$0 = (identityMap$$2 .reserve());
            PollModel pollModel$$3 = new PollModel();
            identityMap$$2 .put(key$$0, pollModel$$3);
            int v$$0 = parcel$$2 .readInt();
            Integer value$$0;
            // Any negative flag means null; otherwise the following int is the value.
            if ((v$$0 < 0)) {
                value$$0 = null;
            } else {
                value$$0 = parcel$$2 .readInt();
            }
            pollModel$$3 .userAnswerId = value$$0;
            int count$$0 = parcel$$2 .readInt();
            ArrayList<Answer> answers$$0;
            // A negative count gives a null list and zero gives an empty one.
            if ((count$$0 < 0)) {
                answers$$0 = null;
            } else {
                answers$$0 = new ArrayList<Answer>(count$$0);
                for (int i$$1 = 0; (i$$1 < count$$0); i$$1 ++) {
                    Answer answer$$1 = Answer$$Parcelable.read(parcel$$2, identityMap$$2);
                    answers$$0 .add(answer$$1);
                }
            }
            pollModel$$3 .answers = answers$$0;
            pollModel$$3 .pollData = PollData$$Parcelable.read(parcel$$2, identityMap$$2);
            pollModel$$3 .alertMessage = parcel$$2 .readString();
            pollModel$$3 .alertCode = parcel$$2 .readString();
            // Only 1 reads back as true.
            pollModel$$3 .nextPage = (((parcel$$2 .readInt() == 1)?true :false));
            pollModel$$3 .alertTitle = parcel$$2 .readString();
            pollModel$$3 .errorLevel = parcel$$2 .readString();
            // Later references to this identity in the same parcel return this instance.
            identityMap$$2 .put(identity$$2, pollModel$$3);
            return pollModel$$3;
        }
    }

}
