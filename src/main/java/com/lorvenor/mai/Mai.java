/*
 * Client entry point: when the client starts, it loads the mod's settings from disk so that the
 * shared color and easing state is filled before anything reads it.
 */
package com.lorvenor.mai;

import com.lorvenor.mai.config.config_manager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class Mai implements ClientModInitializer {
  public static final Logger LOGGER = LoggerFactory.getLogger("mai");
  
	@Override
	public void onInitializeClient() {
    config_manager.reload();
	}
}
