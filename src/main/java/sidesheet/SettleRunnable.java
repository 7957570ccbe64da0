/*
 * Runnable that asks a SideSheetBehavior to settle its view into a target state. It does nothing
 * when viewRef yields no view by the time it runs.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int targetState;

    @Override
    public final void run() {
        View view = (View)sheet.viewRef.get();
        if (view != null) {
            sheet.startSettling(view, targetState, false);
        }

    }

    public SettleRunnable(SideSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }
}
