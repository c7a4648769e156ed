// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public void addEffect(MobEffectInstance instance) {
        effects.put(instance.effect(), instance);
    }

    // null when the entity does not have it
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }
}
