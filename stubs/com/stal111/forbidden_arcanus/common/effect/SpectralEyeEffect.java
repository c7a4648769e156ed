// Stand-in for Forbidden Arcanus's SpectralEyeEffect: its tick is counted in place of its work.
package com.stal111.forbidden_arcanus.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class SpectralEyeEffect extends MobEffect {
    public int ticks;

    public void m_6742_(LivingEntity entity, int amplifier) {
        ticks++;
    }
}
