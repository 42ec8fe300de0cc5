/*
 * Parcelable set of DRM scheme entries that is kept sorted and has no duplicate UUIDs. The class
 * is its own comparator: entries whose UUID equals PlayerConstants.DEFAULT_UUID sort last, and the
 * others sort by UUID order. Equality compares the sorted arrays element by element, and the hash
 * is computed lazily.
 */
package app.util2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmSchemes implements Comparator, Parcelable {
  public static final Creator<DrmSchemes> CREATOR = new DrmSchemesCreator();

  public final DrmSchemeEntry[] schemeDatas;
  public final int schemeDataCount;
  public int hashCache;

  /**
   * When cloneEntries is false, the caller's array is sorted in place and kept. After sorting,
   * equal UUIDs sit next to each other, so a single pass over neighbours finds any duplicate.
   */
  public DrmSchemes(boolean cloneEntries, DrmSchemeEntry... entries) {
    if (cloneEntries) {
      entries = entries.clone();
    }
    Arrays.sort(entries, this);
    for (int i = 1; i < entries.length; i++) {
      if (entries[i - 1].uuid.equals(entries[i].uuid)) {
        throw new IllegalArgumentException("Duplicate data for uuid: " + entries[i].uuid);
      }
    }
    this.schemeDatas = entries;
    this.schemeDataCount = entries.length;
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    DrmSchemeEntry first = (DrmSchemeEntry) obj;
    DrmSchemeEntry second = (DrmSchemeEntry) obj2;
    // Example: for entries A (default UUID) and B (any other UUID), compare(A, B) is 1 and
    // compare(B, A) is -1, so A ends up after B.
    UUID uuid = PlayerConstants.DEFAULT_UUID;
    if (uuid.equals(first.uuid)) {
      return uuid.equals(second.uuid) ? 0 : 1;
    }
    return uuid.equals(second.uuid) ? -1 : first.uuid.compareTo(second.uuid);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedArray(this.schemeDatas, 0);
  }

  /**
   * No sort or duplicate check runs here; the order is whatever writeToParcel stored, which is the
   * sorted order.
   */
  public DrmSchemes(Parcel parcel) {
    this.schemeDatas = parcel.createTypedArray(DrmSchemeEntry.CREATOR);
    this.schemeDataCount = this.schemeDatas.length;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || DrmSchemes.class != obj.getClass()) {
      return false;
    }
    return Arrays.equals(this.schemeDatas, ((DrmSchemes) obj).schemeDatas);
  }

  @Override
  public final int hashCode() {
    // A computed hash of 0 is indistinguishable from "not yet computed", so in that case it is
    // recomputed on every call.
    if (this.hashCache == 0) {
      this.hashCache = Arrays.hashCode(this.schemeDatas);
    }
    return this.hashCache;
  }
}
