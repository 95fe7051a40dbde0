package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

// Stand-in for YACL's config: the options of all its categories, and the screen that edits them.
public class YetAnotherConfigLib {
  private final List<Option<?>> options;

  private YetAnotherConfigLib(List<Option<?>> options) { this.options = options; }

  public static Builder createBuilder() { return new Builder(); }

  /**
   * The parent is ignored in this stub, unlike YACL, whose screen returns to it when closed.
   */
  public YACLScreen generateScreen(class_437 parent) { return new YACLScreen(options); }

  public static class Builder {
    private final List<Option<?>> options = new ArrayList<>();

    public Builder title(class_2561 title) { return this; }
    public Builder category(ConfigCategory category) { options.addAll(category.options); return this; }
    public YetAnotherConfigLib build() { return new YetAnotherConfigLib(options); }
  }
}
