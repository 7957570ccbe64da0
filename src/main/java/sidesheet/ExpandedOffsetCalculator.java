package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Calculates an offset for the side sheet that is never below zero. */
public final class ExpandedOffsetCalculator extends OffsetCalculator {

  public final SideSheetBehavior<? extends View> sheet;

  public ExpandedOffsetCalculator(SideSheetBehavior<? extends View> sheet) {
    this.sheet = sheet;
  }

  @Override
  public int calculateOffset() {
    // Clamped at zero: with values 100, 80 and 40 the difference is -20, so 0 is returned.
    return Math.max(0, sheet.parentWidth - sheet.childWidth - sheet.innerMargin);
  }
}
