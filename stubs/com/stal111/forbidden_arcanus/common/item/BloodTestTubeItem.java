// Stand-in for Forbidden Arcanus's BloodTestTubeItem: blood kept in the stack's tag, capacity 3000.
package com.stal111.forbidden_arcanus.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BloodTestTubeItem extends Item {
    public BloodTestTubeItem(Properties properties) {
        super(properties);
    }

    public static int getBlood(ItemStack stack) {
        return stack.tag.m_128451_("Blood");
    }

    public static ItemStack setBlood(ItemStack stack, int blood) {
        stack.tag.m_128405_("Blood", blood);
        return stack;
    }

    public static void addBlood(ItemStack stack, int blood) {
        setBlood(stack, getBlood(stack) + blood);
    }

    // called when a player deals damage: the first blood tube gets the damage as blood
    public static void collectBlood(Player player, float damage) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof BloodTestTubeItem) {
                addBlood(stack, (int) damage);
                return;
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_130674_(getBlood(stack) + "/3000"));
    }
}
