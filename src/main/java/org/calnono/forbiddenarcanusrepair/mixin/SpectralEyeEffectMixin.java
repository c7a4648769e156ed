/*
 * Lets the spectral eye effect's tick logic run only while the entity still has a SPECTRAL_VISION
 * effect instance. Otherwise the original applyEffectTick is cancelled before it does anything.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.effect.SpectralEyeEffect;
import com.stal111.forbidden_arcanus.core.init.ModMobEffects;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SpectralEyeEffect.class)
public abstract class SpectralEyeEffectMixin {

    @Inject(method = "applyEffectTick", at = @At("HEAD"), cancellable = true)
    private void applyEffectTick(LivingEntity entity, int amplifier, CallbackInfo ci) {
        // A null lookup means no such effect is active on the entity.
        if (entity.m_21124_(ModMobEffects.SPECTRAL_VISION.get()) == null) {
            ci.cancel();
        }
    }
}
