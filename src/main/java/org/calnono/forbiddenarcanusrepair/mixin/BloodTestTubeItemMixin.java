/*
 * Raises the blood test tube's capacity to FIX_MAX_BLOOD and replaces its blood collection, add
 * and tooltip logic. collectBlood turns a damage amount into blood, then findTubes sorts the
 * inventory's tubes into filled and empty lists. fillExistingTubes tops up filled tubes in scan
 * order, and fillNewTubes turns empty tubes into filled ones for whatever remains, reporting any
 * leftover. addBlood is intercepted so that every addition, including the ones made here, is
 * capped at the same capacity, and the interface method lets client code read that capacity.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;
import com.stal111.forbidden_arcanus.core.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.forbiddenarcanusrepair.IBloodTestTubeItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BloodTestTubeItem.class)
public abstract class BloodTestTubeItemMixin extends Item implements IBloodTestTubeItem {

    /**
     * Capacity of one tube, used for filling, clamping, the tooltip and the interface value.
     */
    @Unique
    private static final int FIX_MAX_BLOOD = 30000;

    /**
     * Blood gained per point of damage; 7.5 damage yields 150 blood.
     */
    @Unique
    private static final float BLOOD_PER_DAMAGE = 20;

    /**
     * Shadowed static accessors bind to the target class's own methods, so these bodies are never
     * what runs. addBlood resolves to the target method, which onAddBlood intercepts.
     */
    @Shadow(remap = false)
    public static int getBlood(ItemStack stack) {
        return 0;
    }

    @Shadow(remap = false)
    public static void addBlood(ItemStack stack, int blood) {

    }

    @Shadow(remap = false)
    public static ItemStack setBlood(ItemStack stack, int blood) {
        return null;
    }

    public BloodTestTubeItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * Reports FIX_MAX_BLOOD so ClientSetupMixin scales the tube's fill property by 30000 instead
     * of its fallback.
     */
    @Override
    public int forbiddenarcanusrepair$getMaxBlood() {
        return FIX_MAX_BLOOD;
    }

    @Inject(method = "collectBlood", at = @At("HEAD"), remap = false, cancellable = true)
    private static void collectBlood(Player player, float damage, CallbackInfo ci) {
        // The original collection never runs; everything below replaces it.
        ci.cancel();

        // 增加安全上限检查，防止溢出
        long potentialBlood = (long)(BLOOD_PER_DAMAGE * damage);
        // The float product is truncated to long and then clamped into int range. Negative damage
        // ends up as 0 and returns early.
        int bloodToAdd = (int)Math.min(potentialBlood, Integer.MAX_VALUE);
        bloodToAdd = Math.max(bloodToAdd, 0); // 确保不为负数

        if(bloodToAdd == 0) return;

        // 分类库存中的试管
        List<ItemStack> existingTubes = new ArrayList<>();
        List<ItemStack> emptyTubes = new ArrayList<>();
        findTubes(player, existingTubes, emptyTubes);

        // 优先填充已有血液的试管
        bloodToAdd = fillExistingTubes(player, existingTubes, bloodToAdd);
        if(bloodToAdd <= 0) return;

        // 处理剩余血液，将空试管转换为血液试管
        fillNewTubes(player, emptyTubes, bloodToAdd);
    }

    @Unique
    private static void findTubes(Player player, List<ItemStack> existingTubes, List<ItemStack> emptyTubes) {
        Inventory inventory = player.m_150109_();
        // 主物品栏与副手
        for(ItemStack stack : inventory.f_35974_) {
            if(stack.m_41720_() == ModItems.BLOOD_TEST_TUBE.get()) {
                existingTubes.add(stack);
            } else if(stack.m_41720_() == ModItems.TEST_TUBE.get()) {
                emptyTubes.add(stack);
            }
        }
        for(ItemStack stack : inventory.f_35976_) {
            if(stack.m_41720_() == ModItems.BLOOD_TEST_TUBE.get()) {
                existingTubes.add(stack);
            } else if(stack.m_41720_() == ModItems.TEST_TUBE.get()) {
                emptyTubes.add(stack);
            }
        }
    }

    @Unique
    private static int fillExistingTubes(Player player, List<ItemStack> existingTubes, int bloodToAdd) {
        for(ItemStack stack : existingTubes) {
            int currentBlood = getBlood(stack);
            int remainingCapacity = FIX_MAX_BLOOD - currentBlood;

            if(remainingCapacity > 0) {
                int actualAdd = Math.min(bloodToAdd, remainingCapacity);
                addBlood(stack, actualAdd);
                bloodToAdd -= actualAdd;

                spawnBloodParticles(player);

                if(bloodToAdd <= 0) {
                    return 0;
                }
            }
        }
        return bloodToAdd;
    }

    @Unique
    private static void fillNewTubes(Player player, List<ItemStack> emptyTubes, int bloodToAdd) {
        for(ItemStack emptyTube : emptyTubes) {
            if(bloodToAdd <= 0) break;

            // 计算可以使用的空试管数量
            int tubesAvailable = emptyTube.m_41613_();
            // 65000 blood needs ceil(65000/30000) = 3 tubes. A stack of 2 gives two tubes of
            // 30000, leaving 5000 for the next stack.
            int tubesToUse = (int)Math.ceil((double)bloodToAdd / FIX_MAX_BLOOD);
            tubesToUse = Math.min(tubesToUse, tubesAvailable);

            // 使用计算出的试管数量
            for(int i = 0; i < tubesToUse && bloodToAdd > 0; i++) {
                int bloodForThisTube = Math.min(bloodToAdd, FIX_MAX_BLOOD);
                // A fresh tube is built for each unit, so each new tube carries its own blood
                // amount.
                ItemStack bloodTube = new ItemStack(ModItems.BLOOD_TEST_TUBE.get());
                ItemStack stack = setBlood(bloodTube, bloodForThisTube);

                // setBlood 返回 null 时沿用原试管
                if (stack == null) {
                    stack = bloodTube;
                }

                // 消耗一个空试管
                emptyTube.m_41774_(1);

                // If the new tube cannot be placed in the inventory, it is dropped instead of
                // being discarded.
                if(!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }

                bloodToAdd -= bloodForThisTube;

                spawnBloodParticles(player);
            }
        }

        // 如果还有剩余血液无法容纳
        if(bloodToAdd > 0) {
            // Only reached when blood is left after every empty stack has been used up; the player
            // is sent the wasted amount.
            player.m_213846_(Component.m_130674_("试管容量不足,有%d的血液浪费了".formatted(bloodToAdd)));
        }
    }

    @Unique
    private static void spawnBloodParticles(Player player) {
        // Particles are only sent from a server level, and nothing happens on the client. Ten
        // particles appear 1.5 above the player's Y position, spread 0.5 on each axis, at speed
        // 0.1.
        if(player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123800_,
                    player.m_20185_(),
                    player.m_20186_() + 1.5,
                    player.m_20189_(),
                    10,
                    0.5,
                    0.5,
                    0.5,
                    0.1
            );
        }
    }

    // 将试管中的血液量限制在 FIX_MAX_BLOOD 以内
    @Inject(method = "addBlood", at = @At("HEAD"), remap = false, cancellable = true)
    private static void onAddBlood(ItemStack stack, int blood, CallbackInfo ci) {
        // Replaces addBlood. The sum is capped, so 29000 plus 2000 stores 30000 and the excess is
        // dropped without notice.
        ci.cancel();
        setBlood(stack, Math.min(getBlood(stack) + blood, FIX_MAX_BLOOD));
    }

    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true)
    private void appendHoverText(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // Replaces the tooltip. The base Item text is added first, then one gray line with the
        // blood essence label and current/capacity, such as 1200/30000.
        ci.cancel();
        super.m_7373_(stack, worldIn, tooltip, flag);
        tooltip.add(Component.m_237115_("forbidden_arcanus.essence.blood").m_130946_(": %d/%d".formatted(getBlood(stack), FIX_MAX_BLOOD)).m_130940_(ChatFormatting.GRAY));
    }
}
