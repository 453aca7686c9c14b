/*
 * Six constants naming the modes that a BackpressureSupport annotation can record.
 */
package app.meta;

public enum BufferMode {
  PASS_THROUGH,
  FULL,
  SPECIAL,
  UNBOUNDED_IN,
  ERROR,
  NONE
}
