/*
 * At the start of each dropItem call, pushes the player along the negated unit vector from
 * method_5663, scaled by the dropped item's weight and stack size. A per-player timestamp allows
 * at most one full-strength push per 10 units of field_6012. Drops in between get a tenth of the
 * push.
 */
package com.bn0367.thirdlaw.mixin;

import com.bn0367.thirdlaw.ItemWeights;
import com.bn0367.thirdlaw.ThirdLaw;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class OppositeReactionMixin {
    @Shadow @Final class_1661 field_7514;
    @Unique
    int lastreactedtime = 0;
    @Inject(at = @At("HEAD"), method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;")
    private void itemReaction(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        class_1657 player = field_7514.field_7546;
        // Runs only when the item rule is on and either the air rule is off or method_24828
        // returns false.
        if (player != null && player.method_37908().method_8450().method_8355(ThirdLaw.SHOULD_ENABLE_ITEM_REACTION) && (!player.method_37908().method_8450().method_8355(ThirdLaw.IN_AIR_REQUIRED) || !player.method_24828())) {
            class_243 velocity = player.method_5663();
            velocity = velocity.method_1029();
            // Unlisted items weigh 0.5. Dropping 64 items gives 0.5 × −log10(65) ≈ −0.91, and
            // dropping one gives 0.5 × −log10(2) ≈ −0.15. An empty stack gives zero.
            velocity = velocity.method_1021(ItemWeights.Weights.getOrDefault(stack.method_7909().toString(),0.5f) * -Math.log10(stack.method_7947()+1));
            if (player.field_6012 - lastreactedtime > 10) {
                player.method_60491(velocity);
                player.field_6037 = true;
                lastreactedtime = player.field_6012;
            } else {
                player.method_60491(velocity.method_1021(0.1));
                player.field_6037 = true;
            }
        }
    }
}
