/*
 * Replaces how the forge's ritual state is written to and read from NBT, storing the active ritual
 * as its id in the server's RITUAL registry. save writes ActiveRitual, Counter and, when non-zero,
 * LightningCounter. load reads them back under the same names and resolves the id through the same
 * registry. Both cancel the original methods and reach the registry through the currently running
 * server, so they depend on a server being available when called.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RitualManager.class)
public abstract class RitualManagerMixin {


    /**
     * Shadowed state of the target manager; save reads these fields and load assigns them
     * directly.
     */
    @Shadow(remap = false)
    private int counter;
    @Shadow(remap = false)
    private int lightningCounter;
    @Shadow(remap = false)
    @Nullable
    private Ritual activeRitual;
    @Shadow(remap = false)
    public abstract boolean isRitualActive();
    @Shadow(remap = false)
    public abstract void setActiveRitual(@Nullable Ritual ritual);

    /**
     * Writes only while a ritual is active; otherwise the tag is returned unchanged. The ritual is
     * saved by its id in the server's RITUAL registry, and orElseThrow fails if it is not
     * registered.
     */
    @Inject(method = "save", at = @At("HEAD"), remap = false, cancellable = true)
    private void saveRitual(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir){
        if (this.isRitualActive()) {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

            tag.m_128359_("ActiveRitual", server.m_129783_().m_9598_().m_175515_(FARegistries.RITUAL).m_7854_(this.activeRitual).orElseThrow().m_135782_().toString());
            tag.m_128405_("Counter", this.counter);

            if (this.lightningCounter != 0) {
                tag.m_128405_("LightningCounter", this.lightningCounter);
            }
        }

        // Setting the return value cancels the original save, so the original body never runs.
        cir.setReturnValue(tag);
    }

    @Inject(method = "load", at = @At("HEAD"), remap = false, cancellable = true)
    private void loadRitual(CompoundTag tag, CallbackInfo ci){
        // Without ActiveRitual nothing is changed, and the original load is still skipped.
        if (tag.m_128441_("ActiveRitual")) {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

            this.setActiveRitual(server.m_129783_().m_9598_().m_175515_(FARegistries.RITUAL).m_7745_(ResourceLocation.parse(tag.m_128461_("ActiveRitual"))));

            // Counter is assigned after setActiveRitual, so the loaded value is the one kept.
            this.counter = tag.m_128451_("Counter");

            // LightningCounter is only written when non-zero, so a missing key leaves the current
            // field value unchanged.
            if (tag.m_128441_("LightningCounter")) {
                this.lightningCounter = tag.m_128451_("LightningCounter");
            }
        }
        ci.cancel();
    }

}
