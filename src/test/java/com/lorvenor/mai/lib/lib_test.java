/*
 * Unit tests for the mod's helpers: the dast reader on a hand-written text and on the first
 * preset, the gradient at its ends and between stops, the ends of each easing, and the console
 * colour markup.
 */
package com.lorvenor.mai.lib;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvenor.mai.config.defaults;
import com.lorvenor.mai.lib.dast.DastValue;

import java.util.List;

import org.junit.jupiter.api.Test;

class lib_test {
  @Test
  void dast_parses_nesting_and_reads_back_the_builder() {
    // #name opens a nested section, #[name] opens a list and #end closes the innermost one.
    DastValue dst = dast.direct("~comment\nname:a:b\n#sky\n  #[colors]\n    FF0000\n    k:v\n  #end\n  mode: fast\n#end\n");
    // Only the first colon splits key from value, so the rest stays whole.
    assertEquals("a:b", dst.get("name").val());
    DastValue sky = dst.get("sky");
    // The space after the colon is kept in the value.
    assertEquals(" fast", sky.get("mode").val());
    // List entries stay whole, even one that holds a colon.
    assertEquals(List.of("FF0000", "k:v"), sky.get("colors").arr().stream().map(DastValue::val).toList());
    assertNull(dst.get("missing"));

    DastValue preset = dast.direct(defaults.version_1_preset);
    assertEquals("cubic(0.420, 0.835, 0.580, 0.085)", preset.get("easing").val());
    assertEquals(List.of("FFEB3B", "E91E63"), preset.get("colors").arr().stream().map(DastValue::val).toList());
  }

  @Test
  void gradient_spans_all_colors() {
    String[] colors = {"FF0000", "00FF00", "0000FF"};
    assertArrayEquals(new float[] {255, 0, 0, 0}, colorutils.gradient(0, colors));
    assertArrayEquals(new float[] {0, 255, 0, 0}, colorutils.gradient(0.5, colors));
    // Stops sit at 0, 0.5 and 1, so 0.75 is halfway from green to blue: 255 times 0.5 gives 127.5
    // for each.
    assertArrayEquals(new float[] {0, 127.5f, 127.5f, 0}, colorutils.gradient(0.75, colors));
    assertArrayEquals(new float[] {0, 0, 255, 0}, colorutils.gradient(1, colors));
  }

  @Test
  void easings_run_between_their_ends() {
    for (easings.ease up: new easings.ease[] {easings::cubic, easings::iocubic}) {
      assertEquals(0, up.eze(0), 1e-9);
      assertEquals(1, up.eze(1), 1e-9);
    }
    for (easings.ease down: new easings.ease[] {easings::invcubic, easings::invtesra, easings::invcube}) {
      assertEquals(1, down.eze(0), 1e-9);
      assertEquals(0, down.eze(1), 1e-9);
    }
    assertEquals(0.5, easings.iocubic(0.5), 1e-9);
    assertEquals(easings.bez(0, 0.2, 1, 1, 0.3), easings.cubicbezier(0, 0.2, 1, 1, 0.3), 1e-9);
  }

  @Test
  void prettyprint_colors_the_callers_messages() {
    assertEquals("\u001b[31mAn error occurred. Missing config entry 'colors'\u001b[0m",
      prettyprint.assemble("/@c;/red/An error occurred. Missing config entry 'colors'/*r/"));
    assertEquals("\u001b[33mAn error occurred. Missing config entry 'easing' defaulting to 'linear'\u001b[0m",
      prettyprint.assemble("/@c;/yellow/An error occurred. Missing config entry 'easing' defaulting to 'linear'/*r/"));
  }
}
