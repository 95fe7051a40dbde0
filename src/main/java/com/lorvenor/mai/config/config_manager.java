/*
 * Holds the mod's color list and easing curve as static state, loaded from and saved to mai.dta in
 * the loader's config directory. reload creates that file from the second preset when it is
 * absent, parses it with dast, and fills colors, easing_str and easing. commit turns the current
 * fields back into the same line format and overwrites the file. The settings screen sets these
 * fields directly and then calls commit.
 */
package com.lorvenor.mai.config;

import com.lorvenor.mai.Mai;
import com.lorvenor.mai.lib.dast;
import com.lorvenor.mai.lib.dast.DastBuilder;
import com.lorvenor.mai.lib.dast.DastValue;
import com.lorvenor.mai.lib.dast.DastValue.DastType;
import com.lorvenor.mai.lib.easings;
import com.lorvenor.mai.lib.prettyprint;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;

public class config_manager {
  public static String[] colors = new String[] {};
  public static String easing_str = "";
  /**
   * Starts as the identity curve; an easing name that matches no known prefix leaves whatever
   * curve was set before.
   */
  public static easings.ease easing = (a->a);


  public static void reload() {
    File fle = FabricLoader.getInstance().getConfigDir().resolve("mai.dta").toFile();
    if (!fle.exists()) {
      try {
        fle.createNewFile();
        FileOutputStream writer = new FileOutputStream(fle);
        // A fresh install gets the three-color preset with iocubic easing.
        writer.write(defaults.version_2_preset.getBytes());
        writer.close();
      } catch (Exception e) {
        Mai.LOGGER.error(prettyprint.assemble("/@c;/red/An error occurred. (either some io error or a security manager)/*r/"));
        e.printStackTrace();
        System.exit(0);
      }
    }
    DastValue dst = dast.file(fle);
    if (dst.has("colors")) {
      ArrayList<DastValue> clr_list = dst.get("colors").arr();
      // The array is sized to the whole list, so an entry that is not a plain value leaves a null
      // slot at its index instead of being skipped.
      colors = new String[clr_list.size()];
      for (int i = 0; i < clr_list.size(); i++) {
        if (clr_list.get(i).type == DastType.VALUE) {
          colors[i] = clr_list.get(i).val();
        } else Mai.LOGGER.error(prettyprint.assemble("/@c;/red/An error occurred. Invalid config entry in 'colors'/*r/"));
      }
    } else Mai.LOGGER.error(prettyprint.assemble("/@c;/red/An error occurred. Missing config entry 'colors'/*r/"));

    if (dst.has("easing")) {
      if (dst.get("easing").type == DastType.VALUE) {
        easing_str = dst.get("easing").val();
        // The prefix checks run in order and a later match overwrites an earlier one; text after
        // the name is ignored, so the first preset's 'cubic(0.420, ...)' selects plain cubic.
        if (easing_str.startsWith("cubic"))
          easing = (easings::cubic);
        if (easing_str.startsWith("iocubic"))
          easing = (easings::iocubic);
        if (easing_str.startsWith("invcubic"))
          easing = (easings::invcubic);
        if (easing_str.startsWith("invtesra"))
          easing = (easings::invtesra);
        if (easing_str.startsWith("invcube"))
          easing = (easings::invcube);
        if (easing_str.startsWith("linear"))
          easing = (a->a);
      } else Mai.LOGGER.error(prettyprint.assemble("/@c;/red/An error occurred. Invalid config entry of 'easing'/*r/"));
    } else {
      // Only a missing key falls back to linear; a key that is present but not a value logs an
      // error and keeps the previous curve.
      easing_str = "linear";
      easing = (a->a);
      Mai.LOGGER.warn(prettyprint.assemble("/@c;/yellow/An error occurred. Missing config entry 'easing' defaulting to 'linear'/*r/"));
    }
  }

  public static void commit() {
    File fle = FabricLoader.getInstance().getConfigDir().resolve("mai.dta").toFile();
    DastBuilder color_genr = new DastBuilder();
    for (String colr: colors) {
      color_genr.entry(colr);
    }
    // The file is rebuilt from the fields alone, so any hand-added keys or comments are replaced;
    // the first comment records the write time.
    String genr = new DastBuilder()
      .comment("auto genterated code at: "+new SimpleDateFormat("dd/MM/yyyy_HH:mm:ss").format(Calendar.getInstance().getTime())).space()
      .comment("the easing to use when interpolating between colors")
        .key_value("easing", easing_str).space()
      .comment("the colors to interpolate between")
        .array("colors", color_genr)
    .build();
    try {
      // createNewFile does nothing when the file exists; FileOutputStream then truncates it before
      // the new text is written.
      fle.createNewFile();
      FileOutputStream writer = new FileOutputStream(fle);
      writer.write(genr.getBytes());
      writer.close();
    } catch (Exception e) {
      Mai.LOGGER.error(prettyprint.assemble("/@c;/red/An error occurred. (either some io error or a security manager)/*r/"));
      e.printStackTrace();
      System.exit(0);
    }
  }
}
