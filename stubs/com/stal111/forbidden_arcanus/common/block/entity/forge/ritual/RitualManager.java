// Stand-in for Forbidden Arcanus's RitualManager: its own save and load keep nothing.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public class RitualManager {
    private int counter;
    private int lightningCounter;
    @Nullable
    private Ritual activeRitual;

    public boolean isRitualActive() {
        return activeRitual != null;
    }

    public void setActiveRitual(@Nullable Ritual ritual) {
        activeRitual = ritual;
    }

    public CompoundTag save(CompoundTag tag) {
        return tag;
    }

    public void load(CompoundTag tag) {
    }
}
