/*
 * Parcelable wrapper for a scheme UUID. writeToParcel writes the most and then the least
 * significant 64 bits, and CREATOR reads them back in that order, so the two must stay in step.
 * Equality and hashing go by the uuid alone.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * The data for one scheme, named by its uuid; entries with equal uuids are equal.
 */
public final class DrmSchemeEntry implements Parcelable {
    public static final Creator<DrmSchemeEntry> CREATOR = new Creator<DrmSchemeEntry>() {
        @Override
        public DrmSchemeEntry createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so the first readLong is the
            // most significant half, matching the write order.
            return new DrmSchemeEntry(new UUID(parcel.readLong(), parcel.readLong()));
        }

        @Override
        public DrmSchemeEntry[] newArray(int size) {
            return new DrmSchemeEntry[size];
        }
    };

    public final UUID uuid;

    public DrmSchemeEntry(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrmSchemeEntry && uuid.equals(((DrmSchemeEntry) obj).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
    }
}
