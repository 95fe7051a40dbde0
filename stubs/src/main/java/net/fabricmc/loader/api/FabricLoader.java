package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for Fabric Loader. The game directory is the working directory, or the one the system
 * property game_dir names.
 */
public class FabricLoader {
  private static final FabricLoader instance = new FabricLoader();

  public static FabricLoader getInstance() { return instance; }

  // config/ of the game directory, created when missing
  public Path getConfigDir() {
    try {
      return Files.createDirectories(Path.of(System.getProperty("game_dir", "."), "config"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
