/*
 * Single-method hook that the ad managers call when an ad step ends.
 */
package com.melnevio.shareapp.ads;

public interface AdCallback {
    void onComplete();
}
