/*
 * Adds a client-side item property for blood test tubes once the mod's client setup has finished.
 * The property, named amount, is the stack's blood as a fraction of the tube's capacity.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.client.ClientSetup;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;
import com.stal111.forbidden_arcanus.core.init.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.calnono.forbiddenarcanusrepair.IBloodTestTubeItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientSetup.class)
public class ClientSetupMixin {

    /**
     * Injected at RETURN, so it runs after the original setup body rather than replacing it.
     */
    @Inject(method = "onClientSetup", at = @At("RETURN"), remap = false)
    private void onClientSetup(CallbackInfo ci) {
        ItemProperties.register(ModItems.BLOOD_TEST_TUBE.get(), new ResourceLocation("amount"), (itemStack, level, entity, seed) -> {
            // 3000 is used only when the item does not implement IBloodTestTubeItem. With
            // BloodTestTubeItemMixin applied the capacity is 30000, so 15000 blood reads as 0.5.
            int maxBlood = 3000; // 默认值
            Item item = itemStack.m_41720_();
            if (item instanceof IBloodTestTubeItem iBloodTestTubeItem) {
                maxBlood = iBloodTestTubeItem.forbiddenarcanusrepair$getMaxBlood(); // 获取自定义的最大值
            }
            return (float) BloodTestTubeItem.getBlood(itemStack) / maxBlood; // 使用自定义的最大值计算进度
        });
    }
}
