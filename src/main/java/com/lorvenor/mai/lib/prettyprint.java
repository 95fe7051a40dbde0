package com.lorvenor.mai.lib;

import java.util.List;

/**
 * Turns markup into coloured console text. The text is cut at '/': '@c;' makes the next piece a
 * colour name, written as its ANSI foreground escape, '*r' resets, and any other piece is text.
 */
public class prettyprint {
  static final List<String> colors = List.of("black", "red", "green", "yellow", "blue", "magenta", "cyan", "white");

  public static String assemble(String markup) {
    String end = "";
    boolean color = false;
    for (String piece: markup.split("/")) {
      if (color) end += "\u001b["+(30+colors.indexOf(piece))+"m";
      else if (piece.equals("*r")) end += "\u001b[0m";
      else if (!piece.equals("@c;")) end += piece;
      color = !color && piece.equals("@c;");
    }
    return end;
  }
}
