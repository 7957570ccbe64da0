/*
 * Accessibility command that moves a SideSheetBehavior to a fixed state. States 1 and 2, named
 * DRAGGING and SETTLING in the message, are refused with an exception. For any other state, the
 * sheet's view is settled through SettleRunnable. That step is deferred with view.post when the
 * parent has a layout pending and the view is already laid out. With no view, the state is set
 * directly.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Objects;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class StateChangeListener implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    @Override
    public final boolean perform(View host, AccessibilityViewCommand.CommandArguments arguments) {
        Objects.requireNonNull(sheet);
        if (state != 1 && state != 2) {
            // viewRef may be null or may hold no view; either case falls to the branch below.
            if (sheet.viewRef != null && sheet.viewRef.get() != null) {
                View view = (View)sheet.viewRef.get();
                SettleRunnable action = new SettleRunnable(sheet, state);
                ViewParent parent = view.getParent();
                boolean postNeeded = false;
                // Posting happens only when both hold; a view not yet laid out is settled at once.
                if (parent != null && parent.isLayoutRequested()) {
                    if (ViewCompat.isLaidOut(view)) {
                        postNeeded = true;
                    }
                }

                // Wait for the pending layout before settling.
                if (postNeeded) {
                    view.post(action);
                } else {
                    action.run();
                }
            } else {
                // With no view available, setStateInternal receives the state instead of a settle.
                sheet.setStateInternal(state);
            }

            // Reports the command as handled in both branches.
            return true;
        } else {
            StringBuilder builder = new StringBuilder("STATE_");
            String stateName = state == 1 ? "DRAGGING" : "SETTLING";
            String message = builder.append(stateName).append(" should not be set externally.").toString();
            // Example: state 2 gives the message "STATE_SETTLING should not be set externally."
            throw new IllegalArgumentException(message);
        }
    }

    public StateChangeListener(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
