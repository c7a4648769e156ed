// Stand-in for Forbidden Arcanus's ModMobEffects.
package com.stal111.forbidden_arcanus.core.init;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class ModMobEffects {
    public static final Supplier<MobEffect> SPECTRAL_VISION = Optional.of(new MobEffect())::get;
}
