/*
 * Round-trips ExtendableSavedState through a Parcel: CREATOR reads a hand-written parcel, one more
 * keyed bundle is added, and writing and reading again must keep both bundles and the parent
 * state.
 */
package app.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("v", value);
        return bundle;
    }

    @Test
    public void parcelRoundTripKeepsKeyedBundlesAndParentState() {
        Parcel parcel = Parcel.obtain();
        // Written in the order CREATOR reads it: parent state, entry count, key array, then a
        // bundle array of the same length.
        parcel.writeParcelable(bundle("parent"), 0);
        parcel.writeInt(1);
        parcel.writeStringArray(new String[]{"first"});
        parcel.writeTypedArray(new Bundle[]{bundle("one")}, 0);
        // Rewinds so the read starts at the first written byte; without it, reading would begin
        // past the end.
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        state.states.put("second", bundle("two"));

        parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.states.size());
        assertEquals("one", back.states.get("first").getString("v"));
        assertEquals("two", back.states.get("second").getString("v"));
        assertEquals("parent", ((Bundle) back.getSuperState()).getString("v"));
    }
}
