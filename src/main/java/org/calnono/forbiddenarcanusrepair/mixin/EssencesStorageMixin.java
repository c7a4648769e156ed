/*
 * Keeps stored essence amounts from going negative. put is replaced so each value is clamped at
 * zero before it reaches the underlying EnumMap. modify is rerouted through that put, so changes
 * made by a modifier are clamped too.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesStorage;

import java.util.EnumMap;
import java.util.function.UnaryOperator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EssencesStorage.class)
public class EssencesStorageMixin extends EnumMap<EssenceType, Integer> {
    public EssencesStorageMixin(Class<EssenceType> keyType) {
        super(keyType);
    }

    @Inject(method = "put(Lcom/stal111/forbidden_arcanus/common/block/entity/forge/essence/EssenceType;Ljava/lang/Integer;)Ljava/lang/Integer;", at = @At("HEAD"), remap = false, cancellable = true)
    private void onPut(EssenceType key, Integer value, CallbackInfoReturnable<Integer> cir) {
        cir.cancel();

        // -5 is stored as 0, and a null value throws when unboxed. The previous mapping is
        // returned, as put normally does.
        int clampedValue = Math.max(0, value);

        cir.setReturnValue(super.put(key, clampedValue));
    }

    @Inject(method = "modify", at = @At("HEAD"), remap = false, cancellable = true)
    private void modify(EssenceType type, UnaryOperator<Integer> modifier, CallbackInfo ci) {
        ci.cancel();
        // The current value, which is null for a missing key, goes to the modifier. Its result is
        // unboxed, so a null result throws; otherwise it is written with put, which clamps it.
        int newValue = modifier.apply(this.get(type));
        this.put(type, newValue);
    }

}
