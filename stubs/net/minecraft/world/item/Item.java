// Stand-in for Minecraft's Item. Stand-ins in stubs/ hold only what the mod calls, by SRG name.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Item {
    public Item(Properties properties) {
    }

    // the base item adds no line
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
    }
}
