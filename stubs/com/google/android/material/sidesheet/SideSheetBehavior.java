package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's side sheet behaviour: the members the sidesheet classes call are not
 * public in Material, and its resources don't link against the API 29 framework here. It keeps
 * the sheet's sizes and state and moves the view to the state's offset.
 */
public class SideSheetBehavior<V extends View> {
    /** Parent width, child width and inner margin. */
    public int m, l, n;
    public WeakReference<V> o;
    public int state = 5;

    public void t(int state) {
        this.state = state;
    }

    /** Settles the view to the left offset of the state: hidden (5) past the parent's edge, else expanded. */
    public void v(View view, int state, boolean animate) {
        int left = state == 5 ? m : Math.max(0, m - l - n);
        view.offsetLeftAndRight(left - view.getLeft());
        t(state);
    }
}
