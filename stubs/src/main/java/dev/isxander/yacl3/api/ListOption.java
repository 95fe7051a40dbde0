package dev.isxander.yacl3.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

// Stand-in for YACL's list option, built as an option whose value is the whole list.
public interface ListOption {
  static <T> Builder<T> createBuilder() { return new Builder<>(); }

  class Builder<T> {
    private final Option.Builder<List<T>> option = Option.createBuilder();

    public Builder<T> name(class_2561 name) { option.name(name); return this; }
    public Builder<T> description(OptionDescription description) { return this; }
    public Builder<T> binding(List<T> fallback, Supplier<List<T>> getter, Consumer<List<T>> setter) {
      option.binding(fallback, getter, setter);
      return this;
    }
    /**
     * Controller and initial are ignored in this stub, unlike YACL, which uses them for each
     * entry's widget and for new entries.
     */
    public Builder<T> controller(Function<Option<T>, ?> controller) { return this; }
    public Builder<T> initial(T initial) { return this; }
    public Option<List<T>> build() { return option.build(); }
  }
}
