package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

// Stand-in for YACL's category: its options in the order they were added.
public class ConfigCategory {
  final List<Option<?>> options;

  private ConfigCategory(List<Option<?>> options) { this.options = options; }

  public static Builder createBuilder() { return new Builder(); }

  public static class Builder {
    private final List<Option<?>> options = new ArrayList<>();

    /**
     * Name and tooltip are dropped in this stub, unlike YACL, which shows them on the category's
     * tab.
     */
    public Builder name(class_2561 name) { return this; }
    public Builder tooltip(class_2561 tooltip) { return this; }
    public Builder option(Option<?> option) { options.add(option); return this; }
    public ConfigCategory build() { return new ConfigCategory(options); }
  }
}
