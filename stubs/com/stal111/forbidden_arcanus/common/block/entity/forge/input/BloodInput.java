// Stand-in for Forbidden Arcanus's BloodInput: a tube is worth its blood.
package com.stal111.forbidden_arcanus.common.block.entity.forge.input;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class BloodInput {
    public int getInputValue(EssenceType type, ItemStack stack, RandomSource random) {
        return BloodTestTubeItem.getBlood(stack);
    }
}
