package auth;

import apis.ServiceApi;

import common.ObjectEquality;

import java.util.Arrays;
import java.util.Objects;

/**
 * Every instance hashes to the same constant, and equals treats any two instances as equal, so all
 * of them act as one value.
 */
public final class NoSignInOptions implements ServiceApi.Options {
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
        Objects.requireNonNull((NoSignInOptions) obj);
        return ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null);
    }
}
