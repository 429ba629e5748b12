/*
 * At the start of each projectile tick, pushes the projectile's owner along the normalised result
 * of method_22882 applied to the owner's method_5663 vector. This happens only when the owner is a
 * class_1309 and field_28646 is false. Nothing here sets field_28646, so the push repeats every
 * tick while it stays false.
 */
package com.bn0367.thirdlaw.mixin;

import com.bn0367.thirdlaw.ItemWeights;
import com.bn0367.thirdlaw.ThirdLaw;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileReactionMixin {
    @Shadow private boolean field_28646;

    @Shadow @Nullable public abstract class_1297 method_24921();

    @Inject(at = @At("HEAD"), method = "tick")
    private void projectileReaction(CallbackInfo ci) {
        if (method_24921() instanceof class_1309 owner) {
            if (!field_28646 && owner.method_37908().method_8450().method_8355(ThirdLaw.SHOULD_ENABLE_PROJECTILE_REACTION) && (!owner.method_37908().method_8450().method_8355(ThirdLaw.IN_AIR_REQUIRED) || !owner.method_24828())) {
                class_243 velocity = owner.method_5663().method_22882();
                velocity = velocity.method_1029();
                // Unlisted projectile classes use 0.1. The key is the word class plus this
                // instance's runtime class name, which matches the keys loaded from the
                // projectiles arrays.
                velocity = velocity.method_1021(ItemWeights.ProjectileWeights.getOrDefault(getClass().toString(),0.1f));
                owner.method_60491(velocity);
                owner.field_6037 = true;
            }
        }
    }
}
