/*
 * Parcelable creator that passes the parcel to the DrmSchemes(Parcel) constructor, which does the
 * reading.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads DrmSchemes back from a parcel.
 */
public final class DrmSchemesCreator implements Parcelable.Creator<DrmSchemes> {
    @Override
    public DrmSchemes createFromParcel(Parcel parcel) {
        return new DrmSchemes(parcel);
    }

    @Override
    public DrmSchemes[] newArray(int size) {
        return new DrmSchemes[size];
    }
}
