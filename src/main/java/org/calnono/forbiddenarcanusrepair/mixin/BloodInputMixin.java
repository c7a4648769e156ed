/*
 * Replaces how a blood test tube stack is valued as forge input. The original getInputValue never
 * runs, and the result depends only on the stack's blood, ignoring the essence type and the random
 * source.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.BloodInput;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BloodInput.class)
public class BloodInputMixin {
    // 输入值为血液量的十分之一，非空时至少为 10
    @Inject(method = "getInputValue", at = @At("HEAD"), remap = false, cancellable = true)
    private void getInputValue(EssenceType inputType, ItemStack stack, RandomSource random, CallbackInfoReturnable<Integer> cir) {
        cir.cancel();
        int value = BloodTestTubeItem.getBlood(stack);

        // Integer division floors, so 55 blood gives 5, which is raised to 10, while 3000 gives
        // 300; an empty tube gives 0.
        value = value == 0 ? 0 : Math.max(value / 10, 10);

        cir.setReturnValue(value);
    }
}
