// Stand-in for Minecraft's Player: drops and messages are kept in lists.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    public double x, y, z;
    private final Inventory inventory = new Inventory();
    private final Level level;

    public Player(Level level) {
        this.level = level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Empty stacks are recorded too, while Minecraft's drop returns null and spawns nothing
        // for them.
        drops.add(stack);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
