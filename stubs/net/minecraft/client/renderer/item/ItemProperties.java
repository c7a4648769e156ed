// Stand-in for Minecraft's ItemProperties: model properties by item and name.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<List<Object>, Property> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, Property property) {
        PROPERTIES.put(List.of(item, name), property);
    }

    public static Property getProperty(Item item, ResourceLocation name) {
        // Per item only; Minecraft checks its generic properties before the per-item ones.
        return PROPERTIES.get(List.of(item, name));
    }

    public interface Property {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }
}
