// Stand-in for Forbidden Arcanus's FARegistries.
package com.stal111.forbidden_arcanus.core.registry;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class FARegistries {
    public static final ResourceKey<Registry<Ritual>> RITUAL = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation("forbidden_arcanus:ritual"));
}
