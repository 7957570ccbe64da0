/*
 * Carries a view's base saved state plus a map of named Bundles through a Parcel. writeToParcel
 * writes the super state, then the entry count, then a key array and a Bundle array in matching
 * index order. The Parcel constructor reads them back in that same order and pairs each key with
 * the bundle at the same index. CREATOR uses the class-loader constructor when Android supplies a
 * loader and passes null otherwise.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The count has to be read first because it sizes both arrays; the read order must mirror
    // writeToParcel exactly or keys and bundles misalign.
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    // keys's length will equal size.
    Bundle[] children = new Bundle[size];
    source.readTypedArray(children, Bundle.CREATOR);
    // Sized to the count so the puts below never grow the map.
    states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      states.put(keys[i], children[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(getSuperState(), flags);
    int size = states.size();
    out.writeInt(size);
    String[] keys = new String[size];
    Bundle[] children = new Bundle[size];
    // Keys and values are copied out by the same index, so position i in both arrays is one entry,
    // which the reading constructor depends on.
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      children[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(children, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }
}
