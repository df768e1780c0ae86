package ads.mediation.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads parcelables written with a presence flag. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A zero flag stands for null; otherwise the value follows. */
    public static <T extends Parcelable> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
