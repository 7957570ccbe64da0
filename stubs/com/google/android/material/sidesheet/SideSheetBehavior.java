package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's side sheet behaviour: the members the sidesheet classes call are not
 * public in Material, and its resources don't link against the API 29 framework here. It keeps
 * the sheet's sizes and state and moves the view to the state's offset.
 */
public class SideSheetBehavior<V extends View> {
    public int parentWidth, childWidth, innerMargin;
    public WeakReference<V> viewRef;
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Settles the view to the left offset of the state: hidden (5) past the parent's edge, else expanded. */
    public void startSettling(View view, int state, boolean animate) {
        int left = state == 5 ? parentWidth : Math.max(0, parentWidth - childWidth - innerMargin);
        view.offsetLeftAndRight(left - view.getLeft());
        setStateInternal(state);
    }
}
