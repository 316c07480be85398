/*
 * Lets a PollData travel in an Android Parcel through Parceler. write first sends an identity key:
 * an object already written in this pass sends only its key, otherwise its fields follow in a
 * fixed order that read must take in the same order. read returns the object already built for a
 * repeated key, so shared references come back shared.
 */
package belrevia.core.utils.rest.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class PollData$$Parcelable
    implements Parcelable, ParcelWrapper<PollData>
{

    public final static Parcelable.Creator<PollData$$Parcelable> CREATOR = new Parcelable.Creator<PollData$$Parcelable>() {


        public PollData$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so keys only match within one
            // parcel.
            return new PollData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PollData$$Parcelable[] newArray(int size) {
            return new PollData$$Parcelable[size] ;
        }

    }
    ;
    private PollData pollData$$0;

    public PollData$$Parcelable(PollData pollData$$2) {
        pollData$$0 = pollData$$2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pollData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PollData pollData$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written in this pass.
        int identity$$0 = (identityMap$$0 .getKey(pollData$$2));
        if ((identity$$0 != -1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt((identityMap$$0 .put(pollData$$2)));
            parcel$$1 .writeString(pollData$$2 .pollPhoto);
            // pollId may be null, so a flag goes first: -1 then nothing, or 1 then the value; for
            // example 1, 42 reads back as pollId 42.
            if ((pollData$$2 .pollId == null)) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(((Integer) pollData$$2 .pollId).intValue());
            }
            // The order pollPhoto, pollId flag and value, userAnswerId, pollTitle, voted must stay
            // the same as in read.
            parcel$$1 .writeInt(pollData$$2 .userAnswerId);
            parcel$$1 .writeString(pollData$$2 .pollTitle);
            parcel$$1 .writeInt(pollData$$2 .voted);
        }
    }

    public PollData getParcel() {
        return pollData$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static PollData read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A reserved key belongs to an object still being built, so returning it would loop;
            // reading stops with an exception.
            if ((identityMap$$2 .isReserved(identity$$2))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PollData) identityMap$$2 .get(identity$$2));
        } else {
            int key$$0 = (identityMap$$2 .reserve());
            PollData pollData$$3 = new PollData();
            identityMap$$2 .put(key$$0, pollData$$3);
            pollData$$3 .pollPhoto = parcel$$2 .readString();
            int v$$0 = parcel$$2 .readInt();
            Integer value$$0;
            // Any negative flag reads as null, not only -1.
            if ((v$$0 < 0)) {
                value$$0 = null;
            } else {
                value$$0 = parcel$$2 .readInt();
            }
            pollData$$3 .pollId = value$$0;
            pollData$$3 .userAnswerId = parcel$$2 .readInt();
            pollData$$3 .pollTitle = parcel$$2 .readString();
            pollData$$3 .voted = parcel$$2 .readInt();
            // Stores the finished object under the key from the parcel, so a later repeat of that
            // key returns it.
            identityMap$$2 .put(identity$$2, pollData$$3);
            return pollData$$3;
        }
    }

}
