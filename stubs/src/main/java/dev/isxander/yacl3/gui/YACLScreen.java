package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;

import java.util.List;

import net.minecraft.class_437;

// Stand-in for YACL's screen: every option of every category in order; save applies them in turn.
public class YACLScreen extends class_437 {
  public final List<Option<?>> options;

  public YACLScreen(List<Option<?>> options) { this.options = options; }

  public void save() {
    for (Option<?> option: options) option.applyValue();
  }
}
