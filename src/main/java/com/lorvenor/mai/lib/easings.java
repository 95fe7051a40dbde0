/*
 * Curves that map progress in 0..1 to a shaped value, plus Bezier helpers; config_manager stores
 * the chosen curve as an ease.
 */
package com.lorvenor.mai.lib;

public class easings {
  public static double cubic(double a) {
    return a*a*a;
  }
  public static double iocubic(double a) {
    // At 0.25 this gives 4 * 0.015625 = 0.0625; at 0.75, 1 - 0.5^3 / 2 = 0.9375.
    return a < 0.5 ? 4 * a * a * a : 1 - Math.pow(-2 * a + 2, 3) / 2;
  }
  public static double invcubic(double a) {
    return -(a * a * a) + 1;
  }
  public static double invtesra(double a) {
    return Math.pow(a - 1, 4);
  }
  public static double invcube(double a) {
    return -Math.pow(a - 1, 3);
  }

  public static double cubicbezier(double y0, double y1, double y2, double y3, double t) {
    return Math.pow(1 - t,3) * y0 + 
          3 * Math.pow(1 - t,2) * t * y1 +
          3 * (1 - t) * Math.pow(t,2) * y2 +
            Math.pow(t, 3) * y3;
  }

  public static double lerp(double a, double b, double t) {
    return a + t * (b - a);
  }

  /**
   * Repeated lerps of the four control values, which equal cubicbezier with the same arguments.
   */
  public static double bez(double a, double b, double c, double d, double t) {
    return lerp(
      lerp(
        lerp(a, b, t),
        lerp(b, c, t), t), 
      lerp(
        lerp(b, c, t), 
        lerp(c, d, t), t), t);
  }

  public static interface ease { public double eze(double progress); }
}
