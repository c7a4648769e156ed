// Stand-in for Minecraft's CompoundTag: a missing value reads as "" or 0.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, value);
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public String m_128461_(String key) {
        return (String) getOrDefault(key, "");
    }

    public int m_128451_(String key) {
        // Non-int values throw here; Minecraft returns 0 instead.
        return (int) getOrDefault(key, 0);
    }
}
