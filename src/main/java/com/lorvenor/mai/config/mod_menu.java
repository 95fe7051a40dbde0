/*
 * Supplies the Mod Menu settings screen through YetAnotherConfigLib, with one category holding a
 * text option for the easing name and a list option for colors. Each getter first calls
 * config_manager.reload, so the screen shows what is on disk. Each setter writes config_manager's
 * fields and then calls commit to save them. The easing setter repeats reload's prefix matching so
 * that the new curve takes effect without another reload.
 */
package com.lorvenor.mai.config;

import com.lorvenor.mai.lib.colorutils;
import com.lorvenor.mai.lib.easings;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class mod_menu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
 return parentScreen -> YetAnotherConfigLib.createBuilder()
	.title(class_2561.method_30163("Mai"))
	.category(ConfigCategory.createBuilder()
		.name(class_2561.method_30163("Mai"))

  .tooltip(class_2561.method_30163("All the config options for mai"))

  .option(Option.<String>createBuilder()
		.name(class_2561.method_30163("easing"))
		.description(OptionDescription.of(class_2561.method_30163("all easing curves and their mathimatical representation\n'cubic'      : y=x^3\n'iocubic'    : x < 0.5 ? 4*x^3 : 1-(-2*x+2)^3 / 2\n'invcubic'   : y=-(x^3)+1\n'invtesra'   : y=(x-1)^4\n'invcube'    : -(x-1)^3\n'linear'     : y=x")))
		.binding("linear", 
      ()->{config_manager.reload();return config_manager.easing_str;}, 
      str-> {
        // An unknown name is still stored and committed, but the current curve stays in place
        // until a name matches.
        config_manager.easing_str = str;
        if (config_manager.easing_str.startsWith("cubic"))
          config_manager.easing = (easings::cubic);
        if (config_manager.easing_str.startsWith("iocubic"))
          config_manager.easing = (easings::iocubic);
        if (config_manager.easing_str.startsWith("invcubic"))
          config_manager.easing = (easings::invcubic);
        if (config_manager.easing_str.startsWith("invtesra"))
          config_manager.easing = (easings::invtesra);
        if (config_manager.easing_str.startsWith("invcube"))
          config_manager.easing = (easings::invcube);
        if (config_manager.easing_str.startsWith("linear"))
          config_manager.easing = (a->a);
        config_manager.commit();
      }
    )
    .controller(StringControllerBuilder::create)
		.build())

  .option(ListOption.<Color>createBuilder()
		.name(class_2561.method_30163("Colors"))
		.description(OptionDescription.of(class_2561.method_30163("a list of colors and the order that they apear during sunset and sunrise")))
		.binding(List.of(Color.BLACK),
      ()->{
        config_manager.reload(); 
        ArrayList<Color> clrs = new ArrayList<>();
        for (String color: config_manager.colors) {
          // Stored colors have no '#', so prephex adds it before hexrgb reads the hex pairs; the
          // 0-255 channels are then scaled for the float Color constructor, e.g. "FFEB3B" gives
          // 255, 235, 59, which becomes about 1.0, 0.92, 0.23.
          float[] clr = colorutils.hexrgb(colorutils.prephex(color));
         clrs.add(new Color(clr[0]/255.0f, clr[1]/255.0f, clr[2]/255.0f));
						}
       return clrs;
      },
      lst-> {
        config_manager.colors = new String[lst.size()];
        for (int i = 0; i < lst.size(); i++) {
          // getRGB puts alpha in the top byte, so an opaque yellow prints as "ffffeb3b"; keeping
          // the last six digits drops alpha and stores "ffeb3b", which prephex later uppercases.
          String buf = Integer.toHexString(lst.get(i).getRGB());
          config_manager.colors[i] = buf.substring(buf.length()-6);
        }
        config_manager.commit();
      }
    )
    .controller(opt->ColorControllerBuilder.create(opt))
    .initial(Color.BLACK)
		.build())
		.build())
	.build()
		.generateScreen(parentScreen);
 } 
}
