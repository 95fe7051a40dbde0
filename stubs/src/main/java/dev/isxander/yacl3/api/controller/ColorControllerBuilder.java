package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

// Stand-in for YACL's colour picker controller; it has no behaviour here.
public class ColorControllerBuilder {
  public static ColorControllerBuilder create(Option<Color> option) { return new ColorControllerBuilder(); }
}
