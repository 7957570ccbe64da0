package auth;

import com.google.android.gms.common.api.Api;

/**
 * Marker type that adds no members to Api.Client.
 */
public interface ScopedSignInOptions extends Api.Client {
}
