/*
 * Tests StateChangeListener, which sets a SideSheetBehavior's state for a view, together with
 * ExpandedOffsetCalculator. laidOutSheet lays out a 30-pixel view in a frame inside a fresh
 * activity. It then sets the behaviour's view reference and widths by hand so the offset math has
 * known inputs: parent 100, child 30, inner margin 10. The tests use state 3 as the target and
 * states 1 and 2 as values that are refused without a view, and they observe state 5 while a
 * settle waits for layout.
 */
package sidesheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateChangeListenerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own behaviour.
     */
    private final SideSheetBehavior<View> sheet = new SideSheetBehavior<>();

    private View laidOutSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(30, 30));
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.viewRef = new WeakReference<>(view);
        sheet.parentWidth = 100;
        sheet.childWidth = 30;
        sheet.innerMargin = 10;
        return view;
    }

    @Test
    public void expandSettlesLaidOutSheetAtExpandedOffset() {
        View view = laidOutSheet();
        // The expanded offset is 100 − 30 − 10 = 60, so the view settles with its left edge at 60
        // and the state becomes 3.
        assertTrue(new StateChangeListener(sheet, 3).perform(view, null));
        assertEquals(3, sheet.state);
        assertEquals(60, view.getLeft());
    }

    @Test
    public void expandedOffsetIsNeverBelowZero() {
        // 100 − 80 − 40 = −20, which calculateOffset clamps to 0.
        sheet.parentWidth = 100;
        sheet.childWidth = 80;
        sheet.innerMargin = 40;
        assertEquals(0, new ExpandedOffsetCalculator(sheet).calculateOffset());
    }

    @Test
    public void withoutViewDraggingAndSettlingAreRefusedAndOthersRecorded() {
        String[] names = {"DRAGGING", "SETTLING"};
        // Without a view, states 1 and 2 throw IllegalArgumentException with the state's name in
        // the message, while state 3 is simply recorded.
        for (int state = 1; state <= 2; state++) {
            StateChangeListener command = new StateChangeListener(sheet, state);
            assertEquals("STATE_" + names[state - 1] + " should not be set externally.",
                    assertThrows(IllegalArgumentException.class, () -> command.perform(null, null)).getMessage());
        }
        new StateChangeListener(sheet, 3).perform(null, null);
        assertEquals(3, sheet.state);
    }

    @Test
    public void pendingLayoutPostsTheSettle() {
        View view = laidOutSheet();
        // Requesting layout on the parent leaves a layout pending, so perform posts the settle
        // instead of running it. The state reads 5 until the looper runs the post.
        view.getParent().requestLayout();
        new StateChangeListener(sheet, 3).perform(view, null);
        assertEquals(5, sheet.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, sheet.state);
    }
}
