/*
 * Reads and writes a small line-based config format. ir trims each line, turns it into a token
 * tagged with its depth, and folds each nested section into a numbered block. The recursive
 * parsers then walk the top-level tokens and follow block indices to build a tree of DastValue
 * nodes, whose root is always an object. DastBuilder writes text in the same format and indents
 * nested sections.
 */
package com.lorvenor.mai.lib;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class dast {
  /*
   * Line based config format:
   *  lines starting with '~' are comments
   *  '#[name]' opens a named array, '#name' opens a named object
   *  '#end' closes the innermost array or object
   *  other lines are entries; inside objects they are 'key:value'
   */
  public static DastValue file(String path) {
    ArrayList<String> strings = new ArrayList<>();
    try {
      File fle = new File(path);
      Scanner read = new Scanner(fle);
      while (read.hasNextLine()) {
        strings.add(read.nextLine().trim());
      }
      read.close();
      return parse(strings);
    } catch (FileNotFoundException e) {
      System.out.println(prettyprint.assemble("/@c;/red/An error occurred. (file not found, this could be because of a typo or nonexistent path)/*r/"));
      e.printStackTrace();
      System.exit(0);
    }
    return null;
  }
  /**
   * Same as the path form, but takes an already resolved File.
   */
  public static DastValue file(File fle) {
    ArrayList<String> strings = new ArrayList<>();
    try {
      Scanner read = new Scanner(fle);
      while (read.hasNextLine()) {
        strings.add(read.nextLine().trim());
      }
      read.close();
      return parse(strings);
    } catch (FileNotFoundException e) {
      System.out.println(prettyprint.assemble("/@c;/red/An error occurred. (file not found, this could be because of a typo or nonexistent path)/*r/"));
      e.printStackTrace();
      System.exit(0);
    }
    return null;
  }

  /**
   * Parses text held in memory, splitting on LF or CRLF; ir trims each line later.
   */
  public static DastValue direct(String dst) {
    ArrayList<String> lines = new ArrayList<>();
    for (String line: dst.split("\r?\n")) {
      lines.add(line);
    }
    return parse(lines);
  }

  /**
   * Parsing of the folded top-level body starts at index 0, because that body has no header,
   * unlike blocks.
   */
  private static DastValue parse(ArrayList<String> lines) {
    Module mod = dast.ir(lines);
    return DastValue.of(dast.recusive_parse_obj(mod, mod.body, 0));
  }



  /**
   * END comes from '#end', the two headers open an array or an object, and ENTRY covers every
   * other line that is not blank or a comment.
   */
  enum TokenType {
    END,
    ARRAY_HEADER,
    OBJECT_HEADER,
    ENTRY,
  }
  /**
   * One significant line, with its 1-based position in the input and its nesting depth; value is
   * the line text, the header name, or, after folding, a block index as an Integer.
   */
  public static class Token {
    public final TokenType type;
    public final int line;
    public final int depth;
    public final Object value;
    public Token(TokenType type, int line, int depth, String value) {
      this.type = type;
      this.line = line;
      this.depth = depth;
      this.value = value;
    }
    public Token(TokenType type, int line, int depth, Integer value) {
      this.type = type;
      this.line = line;
      this.depth = depth;
      this.value = value;
    }
    public Token(TokenType type, int line, int depth, Object value) {
      this.type = type;
      this.line = line;
      this.depth = depth;
      this.value = value;
    }
    public String toString() {
      return "(line:"+this.line+
          ", depth:"+this.depth+
          ", type:"+this.type+
          ", value:'"+this.value+
          "')";
    }
  }
  /**
   * Output of ir: body holds the top-level tokens after folding, each block keeps its header at
   * index 0 followed by its contents, and max_depth is the deepest nesting seen.
   */
  public static class Module {
    public final int max_depth;
    public final ArrayList<Token> body;
    public final ArrayList<ArrayList<Token>> blocks;
    public Module(ArrayList<ArrayList<Token>> blocks, ArrayList<Token> body, int max_depth) {
      this.max_depth = max_depth;
      this.body = body;
      this.blocks = blocks;
    }
    public String toString() {
      String end = "";
      end += "module {\n";
      end += "blocks {\n  ";
      String temp = "";
      for (ArrayList<Token> block: this.blocks) {
        String temp2 = "";
        temp+="[";
        for (Token token: block)  {
          temp2 += "\n"+token;
        }
        temp += temp2.replaceAll("\n", "\n  ");
        temp += "\n"+"] ";
      }
      end += temp.replaceAll("\n", "\n  ");
      end += "\n}\nbody {";
      temp = "";
      for (Token token: this.body) {
        temp += "\n"+token;
      }
      end += temp.replaceAll("\n", "\n  ");
      end += "\n}\nmax_depth: "+this.max_depth;
      return end.replaceAll("\n", "\n  ")+"\n}";
    }
  }

  private static Module ir(ArrayList<String> lines) {
    int ln = 1;
    int depth = 0;
    int max_depth = 0;
    ArrayList<Token> tokens = new ArrayList<>();
    for (String lin: lines) {
      String line = lin.trim().strip();
      // Comment and blank lines add no token but still advance ln.
      if (line.startsWith("~") || !(line.length()>0));
      else if (line.startsWith("#end")) tokens.add(new Token(TokenType.END, ln, --depth, "end"));
      else if (line.startsWith("#[")) tokens.add(new Token(TokenType.ARRAY_HEADER, ln, ++depth, line.substring(2, line.length()-1)));
      else if (line.startsWith("#")) tokens.add(new Token(TokenType.OBJECT_HEADER, ln, ++depth, line.substring(1)));
      else tokens.add(new Token(TokenType.ENTRY, ln, depth, line));
      if (depth>max_depth) max_depth = depth;
      ln++;
    }

    // fold each nesting level, deepest first, into a block and replace it
    // with a single header token whose value is the block's index
    int pdepth = 0;
    ArrayList<Token> nokens = new ArrayList<>();
    ArrayList<ArrayList<Token>> blocks = new ArrayList<>();
    for (int i = max_depth; i > 0; i--) {
      ArrayList<Token> temp = new ArrayList<>();
      nokens.clear();
      for (Token token: tokens) {
        if (token.depth == i) {
          temp.add(token);
        } else {
          // When the walk leaves level i, the collected run becomes a block and the token that
          // ended it, the section's '#end', is dropped. In its place goes a header one level up
          // that carries the block index. For example, a top-level '#[colors]', 'A', 'B', '#end'
          // becomes block 0, and the body holds a single ARRAY_HEADER with value 0. Every section
          // therefore needs its '#end'.
          if (token.depth!=pdepth && pdepth == i) {
            blocks.add(dast.dup_block(temp));
            nokens.add(new Token(temp.get(0).type, temp.get(0).line, i-1, blocks.size()-1));
            temp.clear();
          } else nokens.add(token);
        }
        pdepth = token.depth;
      }
      // Copied because nokens is cleared and refilled on the next level.
      tokens = dast.dup_block(nokens);
      pdepth = 0;
    }
    return new Module(blocks, tokens, max_depth);
  }

  /**
   * Tree node: the factory used decides which one of object, array or value is filled and sets
   * type to match.
   */
  public static class DastValue {
    public final HashMap<String, DastValue> object;
    public final ArrayList<DastValue> array;
    public final String value;
    public final DastType type;
    private DastValue(HashMap<String, DastValue> object, ArrayList<DastValue> array, String value, DastType type) {
      this.object = object;
      this.array = array;
      this.value = value;
      this.type = type;
    }
    public static DastValue of(HashMap<String, DastValue> object) { return new DastValue(object, null, null, DastType.OBJECT); }
    public static DastValue of(ArrayList<DastValue> array) { return new DastValue(null, array, null, DastType.ARRAY); }
    public static DastValue of(String value) { return new DastValue(null, null, value, DastType.VALUE); }

    public static enum DastType { OBJECT, ARRAY, VALUE }

    /**
     * Returns null both for a missing key and for a node that is not an object, since has checks
     * the type first.
     */
    public DastValue get(String str) {
      if (!this.has(str)) return null;
      return this.object.get(str);
    }
    public DastValue get_or(String str, DastValue or) {
      if (!this.has(str)) return or;
      return this.object.get(str);
    }
    public boolean has(String str) {
      if (this.type != DastType.OBJECT) return false;
      return this.object != null && this.object.containsKey(str);
    }
    public HashMap<String, DastValue> obj() {
      return this.object;
    }
    public ArrayList<DastValue> arr() {
      return this.array;
    }
    public String val() { return this.value; }
    /**
     * Children are indented two spaces per nesting level by rewriting every newline inside the
     * nested text.
     */
    public String toString() {
      if (this.type == DastType.VALUE) {
        return this.value;
      } else if (this.type == DastType.ARRAY){
        String end = "[";
        for (DastValue dastValue : this.array) {
          end+="\n"+dastValue;
        }
        return end.replaceAll("\n", "\n  ")+"\n] ";
      } else if (this.type == DastType.OBJECT){
        String end = "{";
        for (Map.Entry<String, DastValue> entry : this.object.entrySet()) {
          end+="\n"+entry.getKey()+":"+entry.getValue();
        }
        return end.replaceAll("\n", "\n  ")+"\n} ";
      } else return "IMPOSIBLE STATE";
    }
  }

  /**
   * An entry splits at the first ':', so 'a:b:c' gives key 'a' with value 'b:c'; an entry without
   * ':' leaves one element, and reading data[1] throws. A header fetches its block, takes the name
   * from index 0 and parses from index 1. A repeated key overwrites the earlier one.
   */
  private static HashMap<String, DastValue> recusive_parse_obj(Module mod, ArrayList<Token> ops, int start) {
    HashMap<String, DastValue> out = new HashMap<>();
    // Math.min keeps a start past the end from indexing out of range and just yields an empty
    // result.
    for (int i = Math.min(start, ops.size()); i < ops.size(); i++) {
      Token token = ops.get(i);
      if (token.type == TokenType.ENTRY) {
        String[] data = ((String)token.value).split(":", 2);
        out.put(data[0], DastValue.of(data[1]));
      } else {
        if (token.type == TokenType.OBJECT_HEADER) {
          ArrayList<Token> block = mod.blocks.get((Integer)token.value);
          out.put((String)block.get(0).value, DastValue.of(dast.recusive_parse_obj(mod, block, 1)));
        } else if (token.type == TokenType.ARRAY_HEADER) {
          ArrayList<Token> block = mod.blocks.get((Integer)token.value);
          out.put((String)block.get(0).value, DastValue.of(dast.recusive_parse_arr(mod, block, 1)));
        }
      }
    }
    return out;
  }
  /**
   * Same walk as the object form, but each entry is kept whole, in order, including any ':'.
   */
  private static ArrayList<DastValue> recusive_parse_arr(Module mod, ArrayList<Token> ops, int start) {
    ArrayList<DastValue> out = new ArrayList<>();
    for (int i = Math.min(start, ops.size()); i < ops.size(); i++) {
      Token token = ops.get(i);
      if (token.type == TokenType.ENTRY) {
        out.add(DastValue.of((String)token.value));
      } else {
        if (token.type == TokenType.OBJECT_HEADER) {
          ArrayList<Token> block = mod.blocks.get((Integer)token.value);
          out.add(DastValue.of(dast.recusive_parse_obj(mod, block, 1)));
        } else if (token.type == TokenType.ARRAY_HEADER) {
          ArrayList<Token> block = mod.blocks.get((Integer)token.value);
          out.add(DastValue.of(dast.recusive_parse_arr(mod, block, 1)));
        }
      }
    }
    return out;
  }

  /**
   * Builds new Token objects with the same fields, so later clear() calls on the source list leave
   * the copy intact.
   */
  private static ArrayList<Token> dup_block(ArrayList<Token> block) {
    ArrayList<Token> ret = new ArrayList<>();
    for (Token token: block) {
      ret.add(new Token(token.type, token.line, token.depth, token.value));
    }
    return ret;
  }




  /**
   * Each item is written with a leading newline, so built text starts with a line break; nested
   * text is indented two spaces per level, and the parser removes this when it trims lines.
   */
  public static class DastBuilder {
    private String building = "";
    public DastBuilder array(String name, DastBuilder inner) {
      this.building += "\n#["+name+"]";
      this.building += inner.build().replaceAll("\n", "\n  ");
      this.building += "\n#end";
      return this;
    }
    public DastBuilder object(String name, DastBuilder inner) {
      this.building += "\n#"+name;
      this.building += inner.build().replaceAll("\n", "\n  ");
      this.building += "\n#end";
      return this;
    }
    /**
     * The parser splits on the first ':' only, so a value may contain ':' and read back intact,
     * but a key may not.
     */
    public DastBuilder key_value(String key, String val) {
      this.building += "\n"+key + ":" + val;
      return this;
    }
    public DastBuilder entry(String entry) {
      this.building += "\n"+entry;
      return this;
    }
    public DastBuilder comment(String comment) {
      this.building += "\n~"+comment;
      return this;
    }
    /**
     * Each newline adds a blank line, which the parser skips.
     */
    public DastBuilder space(int times) {
      this.building += "\n".repeat(times);
      return this;
    }
    public DastBuilder space() {
      this.building += "\n";
      return this;
    }

    public String build() {
      return this.building;
    }
  }
}
