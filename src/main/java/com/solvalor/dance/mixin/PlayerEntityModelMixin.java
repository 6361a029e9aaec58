/*
 * Hooks the end of the player model's setAngles. When DanceManager reports a dance other than NONE
 * for the entity's UUID, DanceAnimations rewrites the pose of six base parts from a progress
 * value. Each outer-layer part then copies its base part's new pose. Players with no dance keep
 * the pose that setAngles produced.
 */
package com.solvalor.dance.mixin;

import com.solvalor.dance.DanceAnimations;
import com.solvalor.dance.DanceManager;
import com.solvalor.dance.DanceType;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {
    
    @Shadow public class_630 field_3483;
    @Shadow public class_630 field_3486;
    @Shadow public class_630 field_3484;
    @Shadow public class_630 field_3479;
    @Shadow public class_630 field_3482;
    
    public PlayerEntityModelMixin(class_630 root) {
        super(root);
    }
    
    /**
     * At TAIL this runs after setAngles has set its own angles, so the values written here replace
     * them for the frame.
     */
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", 
            at = @At("TAIL"))
    private void onSetAngles(T livingEntity, float limbAngle, float limbDistance, 
                             float animationProgress, float headYaw, float headPitch, 
                             CallbackInfo ci) {
        
        // Other entities drawn with this model are left unchanged.
        if (livingEntity instanceof class_1657 player) {
            DanceType danceType = DanceManager.getActiveDance(player.method_5667());
            
            if (danceType != DanceType.NONE) {
                // Uses the fractional part of animationProgress as the partial tick; for example
                // 153.4f gives 153.4 - 153 = 0.4.
                float tickDelta = animationProgress - (int) animationProgress;
                float progress = DanceManager.getDanceProgress(player.method_5667(), tickDelta);
                
                // Apply the dance animation, overriding vanilla animations
                DanceAnimations.applyDance(
                    danceType, 
                    progress, 
                    this.field_3398, 
                    this.field_3391, 
                    this.field_27433, 
                    this.field_3401, 
                    this.field_3397, 
                    this.field_3392
                );
                
                // Copy the pose onto the outer layer parts (hat, jacket, sleeves, pants)
                this.field_3394.method_17138(this.field_3398);
                // These copies must come after applyDance, because they copy the base parts'
                // already-danced pose; done first, the outer layers would keep the pose from
                // setAngles while the base parts dance.
                this.field_3483.method_17138(this.field_3391);
                this.field_3484.method_17138(this.field_27433);
                this.field_3486.method_17138(this.field_3401);
                this.field_3482.method_17138(this.field_3397);
                this.field_3479.method_17138(this.field_3392);
            }
        }
    }
}
