/*
 * Tests DrmSchemes for ordering, parceling, equality and duplicate checks. It uses two UUIDs whose
 * most significant bits are 1 and -1, plus PlayerConstants.DEFAULT_UUID.
 */
package app.util2;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmSchemesTest {
    /**
     * X and Y differ only in the sign of the high word, so an ordering that puts Y first is
     * comparing signed values.
     */
    private static final UUID X = new UUID(1, 0), Y = new UUID(-1, 0), DEFAULT = PlayerConstants.DEFAULT_UUID;

    private static DrmSchemeEntry e(UUID uuid) {
        return new DrmSchemeEntry(uuid);
    }

    @Test
    public void sortedParcelledAndEqual() {
        DrmSchemeEntry[] entries = {e(X), e(Y)};
        DrmSchemes schemes = new DrmSchemes(true, entries);
        assertEquals(X, entries[0].uuid);
        // With the flag true, the schemes' own array is expected to be sorted with Y first while
        // the caller's array keeps X first, so the sort works on a copy.
        assertEquals(Y, schemes.schemeDatas[0].uuid);
        Parcel parcel = Parcel.obtain();
        schemes.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DrmSchemes back = DrmSchemes.CREATOR.createFromParcel(parcel);
        assertEquals(schemes, back);
        assertEquals(schemes.hashCode(), back.hashCode());
        // A different flag with a different entry set must not be equal.
        assertNotEquals(schemes, new DrmSchemes(false, e(X)));
    }

    @Test
    public void defaultLastAndDuplicatesRefused() {
        DrmSchemes schemes = new DrmSchemes(false, e(DEFAULT), e(X), e(Y));
        // With the flag false, the default UUID is still expected to move to the end while X and Y
        // keep their given order.
        assertEquals(DEFAULT, schemes.schemeDatas[2].uuid);
        assertEquals(X, schemes.schemeDatas[1].uuid);
        try {
            new DrmSchemes(false, e(X), e(Y), e(X));
            fail();
        } catch (IllegalArgumentException ex) {
            assertEquals("Duplicate data for uuid: " + X, ex.getMessage());
        }
        // A repeated default UUID is refused as well.
        assertThrows(IllegalArgumentException.class, () -> new DrmSchemes(false, e(DEFAULT), e(X), e(DEFAULT)));
    }
}
