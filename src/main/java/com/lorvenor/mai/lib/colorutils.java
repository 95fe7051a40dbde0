/*
 * Color helpers for hex strings such as #RRGGBB or #RRGGBBAA, and for blending along a list of
 * such colors.
 */
package com.lorvenor.mai.lib;

public class colorutils {
  /**
   * Returns b at progress 0 and a at 1, the reverse of the usual lerp argument order.
   */
  public static float[] clerp (float[] a, float[] b, double progress) {
    return new float[] {
      (float)((a[0]-b[0])*progress + b[0]),
      (float)((a[1]-b[1])*progress + b[1]),
      (float)((a[2]-b[2])*progress + b[2]),
      (float)((a[3]-b[3])*progress + b[3])
    };
  }

  public static String rgbhex(int r, int g, int b, int a) {
    return String.format("#%02x%02x%02x%02x", r, g, b, a).toUpperCase();
  }
  /**
   * The color channels come back as 0-255 floats, but alpha is divided down to 0-1, and it is 0
   * when only six digits are given.
   */
  public static float[] hexrgb(String color) {
    return new float[] {
      Integer.valueOf(color.substring(1,3), 16),
      Integer.valueOf(color.substring(3,5), 16),
      Integer.valueOf(color.substring(5,7), 16),
      color.length()>7?Integer.valueOf(color.substring(7, 9), 16)/255f:0
    };
  }

  public static void cstr(float[] f) {
    String end = "f("+f.length+") [";
    for (int i = 0; i < f.length; i++) {
      end+=f[i]+": "+(f[i]/255.0f)+(i+1<f.length ? ", ":"");
    }
    System.out.println(end+"]");
  }

  public static String prephex(String in) {
    if (!in.startsWith("#")) in = "#"+in;
    return in.toUpperCase();
  }

  /**
   * With three colors and t = 0.75, the scaled position is 1.5, so b is index 1, a is index 2 and
   * q = 0.5. At t = 1, both indices clamp to the last color and q is 0.
   */
  public static float[] gradient(double t, String[] colors) {
    float[] a = hexrgb(prephex(colors[Math.min((int)Math.floor(t*(colors.length-1))+1, colors.length-1)]));
    float[] b = hexrgb(prephex(colors[(int)Math.floor(t*(colors.length-1))]));
    double q = (t*(colors.length-1)) - Math.floor(t*(colors.length-1));
    return clerp(a, b, q);
  }
}
