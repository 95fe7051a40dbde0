/*
 * Ready-made config texts, built with DastBuilder in the format that dast parses; reload writes
 * version_2_preset when no config file exists. Both presets set the same two keys, easing and
 * colors, and differ in the curve and the number of colors.
 */
package com.lorvenor.mai.config;

import com.lorvenor.mai.lib.dast.DastBuilder;

public class defaults { 
  public static String version_1_preset = new DastBuilder()
    .comment("generated from preset_1").space()

    .comment("the easing to use when interpolating between colors")
    .key_value("easing", "cubic(0.420, 0.835, 0.580, 0.085)").space()

    .comment("the colors to interpolate between")
    .array("colors", new DastBuilder()
        .entry("FFEB3B")
        .entry("E91E63")
    )
  .build();

  public static String version_2_preset = new DastBuilder()
    .comment("generated from preset_2").space()

    .comment("the easing to use when interpolating between colors")
    .key_value("easing", "iocubic").space()

    .comment("the colors to interpolate between")
    .array("colors", new DastBuilder()
        .entry("FFEB3B")
        .entry("E91E63")
        .entry("2222FE")
    )
  .build();
}
