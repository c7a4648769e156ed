// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        // Invalid characters pass, unlike Minecraft.
        id = id.contains(":") ? id : "minecraft:" + id;
    }

    public static ResourceLocation parse(String id) {
        return new ResourceLocation(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
