package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.awt.Color;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;

/**
 * Stand-in host: plays Minecraft with Fabric Loader and Mod Menu, doing their part for this mod
 * and no more. It starts the client entrypoints of fabric.mod.json, asks the sky mixin of
 * mai.mixins.json for the sunrise/sunset colour over one day, and opens the Mod Menu config
 * screen, sets the edits given as arguments (option name=value), saves it and shows both again.
 */
public class game {
  public static void main(String[] args) throws Exception {
    start();
    sweep();
    YACLScreen screen = config_screen();
    show(screen);
    if (args.length == 0) return;
    for (String arg: args) {
      String[] edit = arg.split("=", 2);
      for (Option<?> option: screen.options)
        if (option.name.toString().equals(edit[0])) set(option, edit[1]);
    }
    screen.save();
    show(config_screen());
    sweep();
  }

  static JsonObject resource(String name) throws Exception {
    try (InputStreamReader reader = new InputStreamReader(game.class.getResourceAsStream("/"+name))) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  // Fabric's part: an instance of each class that fabric.mod.json names for the entrypoint.
  public static List<Object> entrypoints(String kind) throws Exception {
    List<Object> entries = new ArrayList<>();
    for (JsonElement name: resource("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(kind))
      entries.add(Class.forName(name.getAsString()).getConstructor().newInstance());
    return entries;
  }

  public static void start() throws Exception {
    for (Object entry: entrypoints("client")) ((ClientModInitializer) entry).onInitializeClient();
  }

  // The renderer's part: the sky mixin's colour for each sky angle, null outside the band.
  public static List<float[]> sky_colors(float... angles) throws Exception {
    JsonObject mixins = resource("mai.mixins.json");
    Class<?> sky = Class.forName(mixins.get("package").getAsString()+"."+mixins.getAsJsonArray("client").get(0).getAsString());
    Method overwrite = sky.getMethod("method_28109", float.class, float.class);
    Object instance = sky.getConstructor().newInstance();
    List<float[]> colors = new ArrayList<>();
    for (float angle: angles) colors.add((float[]) overwrite.invoke(instance, angle, 0f));
    return colors;
  }

  static void sweep() throws Exception {
    float[] angles = new float[48];
    for (int i = 0; i < angles.length; i++) angles[i] = i/48f;
    List<float[]> colors = sky_colors(angles);
    for (int i = 0; i < angles.length; i++)
      System.out.println("sky "+angles[i]+": "+(colors.get(i) == null ? "none" : Arrays.toString(colors.get(i))));
  }

  // Mod Menu's part: the screen of the modmenu entrypoint's factory.
  public static YACLScreen config_screen() throws Exception {
    return (YACLScreen) ((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(null);
  }

  static void show(YACLScreen screen) {
    for (Option<?> option: screen.options) System.out.println(option.name+" = "+text(option.pendingValue()));
  }

  static String text(Object value) {
    if (value instanceof Color color) return String.format("#%06X", color.getRGB() & 0xFFFFFF);
    if (value instanceof List<?> list) return list.stream().map(game::text).collect(Collectors.joining(","));
    return String.valueOf(value);
  }

  // A list option takes comma separated colours such as #FF0000; any other takes the text.
  @SuppressWarnings("unchecked")
  static void set(Option<?> option, String text) {
    Object value = option.pendingValue() instanceof List ? Arrays.stream(text.split(",")).map(Color::decode).toList() : text;
    ((Option<Object>) option).requestSet(value);
  }
}
