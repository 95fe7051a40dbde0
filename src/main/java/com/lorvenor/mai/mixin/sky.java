/*
 * Replaces method_28109 of the mixed-in class so that, near sunrise and sunset, it returns an RGBA
 * array whose colour comes from the configured easing and gradient. At other times it returns
 * null.
 */
package com.lorvenor.mai.mixin;

import com.lorvenor.mai.config.config_manager;
import com.lorvenor.mai.lib.colorutils;

import net.minecraft.class_5294;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_5294.class)
public class sky {
    @Overwrite
    public float[] method_28109(float sunLevel, float tickDelta) {
        // sunLevel is multiplied by 2π, so one full unit of sunLevel is one full cycle.
        float cs = (float) Math.cos(sunLevel * 6.2831855F);
        if (cs >= -0.4 && cs <= 0.4) {
            float t = cs * 1.25F + 0.5F;
            // Alpha peaks at 1 when cs is 0 (t=0.5) and falls to 0.0001 at the band edges, where
            // 0.01 is squared.
            float s = 1.0F - (1.0F - (float) Math.sin(t * (float)Math.PI)) * 0.99F;
            s *= s;

            // progress through the sunrise/sunset band, from 1 down to 0
            double st = 1 - (0.4 + cs) * 1.25;
            double x = config_manager.easing.eze(st);
            float[] colori = colorutils.gradient(x, config_manager.colors);
            // Divides each gradient channel by 255.
            return new float[]{colori[0] / 255, colori[1] / 255, colori[2] / 255, s};
        } else {
            return null;
        }

    }
}
