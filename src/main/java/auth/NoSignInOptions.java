/*
 * Options type with one shared INSTANCE. Every instance equals every other, and all of them share
 * one hash built from a fixed array of false and null values, so equals and hashCode agree.
 */
package auth;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoSignInOptions implements Api.ApiOptions {
    public static final NoSignInOptions INSTANCE = new NoSignInOptions();

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoSignInOptions)) {
            return false;
        }
        java.util.Objects.requireNonNull(obj);
        // Each Objects.equal(null, null) call is true, so any NoSignInOptions compared with
        // another returns true.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }
}
