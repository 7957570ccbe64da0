package sidesheet;

/** Abstract class used to calculate an offset for a side sheet. */
public abstract class OffsetCalculator {
  /**
   * Returns the offset; the expanded implementation never returns a value below zero.
   */
  public abstract int calculateOffset();
}
