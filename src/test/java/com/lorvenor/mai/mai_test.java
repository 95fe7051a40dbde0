/*
 * Runs the mod end to end through the host stub, each test in its own game directory: the start
 * that seeds and reads the config file, the sky colour, and the config screen whose save rewrites
 * the file.
 */
package com.lorvenor.mai;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvenor.mai.config.config_manager;
import com.lorvenor.mai.config.defaults;
import com.lorvenor.mai.lib.easings;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import host.game;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The mod through the entrypoints and mixin that fabric.mod.json and mai.mixins.json name.
class mai_test {
  @TempDir Path game_dir;

  /**
   * FabricLoader reads game_dir for its config folder, so setting it before each test sends
   * mai.dta into that test's fresh temporary directory.
   */
  @BeforeEach
  void point_the_loader_here() { System.setProperty("game_dir", game_dir.toString()); }

  Path config() { return game_dir.resolve("config/mai.dta"); }

  @Test
  void client_start_seeds_and_reads_the_config() throws Exception {
    // With no file yet, the first start writes the second preset and loads it.
    game.start();
    assertEquals(defaults.version_2_preset, Files.readString(config()));
    assertArrayEquals(new String[] {"FFEB3B", "E91E63", "2222FE"}, config_manager.colors);
    assertEquals("iocubic", config_manager.easing_str);
    assertEquals(easings.iocubic(0.3), config_manager.easing.eze(0.3));

    // A file with only colours gives the easing linear.
    Files.writeString(config(), "#[colors]\nFF0000\n#end\n");
    game.start();
    assertEquals("linear", config_manager.easing_str);
    assertArrayEquals(new String[] {"FF0000"}, config_manager.colors);
  }

  @Test
  void sky_gives_the_gradient_inside_the_band_only() throws Exception {
    game.start();
    List<float[]> colors = game.sky_colors(0.25f, 0f);
    // Angle 0.25 gives the preset's second colour, E91E63, scaled to 0 to 1, with alpha 1; angle 0
    // is outside the band and gives null.
    assertArrayEquals(new float[] {0xE9/255f, 0x1E/255f, 0x63/255f, 1}, colors.get(0), 1e-4f);
    assertNull(colors.get(1));
  }

  @Test
  @SuppressWarnings("unchecked")
  void config_screen_saves_to_the_file() throws Exception {
    game.start();
    YACLScreen screen = game.config_screen();
    Option<String> easing = (Option<String>) screen.options.get(0);
    Option<List<Color>> colors = (Option<List<Color>>) screen.options.get(1);
    assertEquals("easing", easing.name.toString());
    assertEquals("iocubic", easing.pendingValue());
    assertEquals(List.of(new Color(0xFFEB3B), new Color(0xE91E63), new Color(0x2222FE)), colors.pendingValue());

    easing.requestSet("invcube");
    colors.requestSet(List.of(new Color(0x123456), Color.WHITE));
    screen.save();
    // Easing is swapped for the identity, so the check below proves reload rebuilt it from the
    // file.
    config_manager.easing = a->a;
    config_manager.reload();
    assertEquals("invcube", config_manager.easing_str);
    // Colours are written back as lowercase hex without a hash.
    assertArrayEquals(new String[] {"123456", "ffffff"}, config_manager.colors);
    assertEquals(easings.invcube(0.3), config_manager.easing.eze(0.3));
  }
}
