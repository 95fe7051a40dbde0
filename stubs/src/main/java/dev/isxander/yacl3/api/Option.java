package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's option: a name bound to a getter and a setter, and the pending value that a
 * screen edits, which starts as what the getter gives.
 */
public class Option<T> {
  public final class_2561 name;
  private final Supplier<T> getter;
  private final Consumer<T> setter;
  private T pending;

  Option(class_2561 name, Supplier<T> getter, Consumer<T> setter) {
    this.name = name;
    this.getter = getter;
    this.setter = setter;
    this.pending = getter.get();
  }

  public static <T> Builder<T> createBuilder() { return new Builder<>(); }

  public T pendingValue() { return pending; }

  public void requestSet(T value) { pending = value; }

  // Hands the pending value to the setter when it differs from what the getter gives now.
  public void applyValue() {
    if (!Objects.equals(pending, getter.get())) setter.accept(pending);
  }

  public static class Builder<T> {
    private class_2561 name;
    private Supplier<T> getter;
    private Consumer<T> setter;

    public Builder<T> name(class_2561 name) { this.name = name; return this; }
    public Builder<T> description(OptionDescription description) { return this; }
    public Builder<T> binding(T fallback, Supplier<T> getter, Consumer<T> setter) {
      this.getter = getter;
      this.setter = setter;
      return this;
    }
    public Builder<T> controller(Function<Option<T>, ?> controller) { return this; }
    public Option<T> build() { return new Option<>(name, getter, setter); }
  }
}
