package auth;

import apis.ServiceApi;

/**
 * Marker type that adds no members to ServiceApi.Connection.
 */
public interface ScopedSignInOptions extends ServiceApi.Connection {
}
