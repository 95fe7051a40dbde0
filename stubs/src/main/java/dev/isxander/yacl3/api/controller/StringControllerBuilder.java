package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

// Stand-in for YACL's text field controller; it has no behaviour here.
public class StringControllerBuilder {
  public static StringControllerBuilder create(Option<String> option) { return new StringControllerBuilder(); }
}
