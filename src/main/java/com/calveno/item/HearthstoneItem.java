/*
 * Holding right-click runs a 200-tick cast that teleports the player home when it completes. While
 * the hold lasts, onUseTick writes the ticks held into the stack's custom data as "CastProgress",
 * and isBarVisible and getBarWidth read that value to draw a progress bar. Both releaseUsing and
 * finishUsingItem reset the progress to 0. Only a completed cast on the server teleports the
 * player to the target from HearthTarget.resolve, adds nausea, sound and particles, and starts the
 * cooldown that use checks before any new cast.
 */
package com.calveno.item;

import com.calveno.HearthTarget;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * The Hearthstone: a bound stone that returns you to your hearth or spawn.
 * Uses a 10-second "bow-style" cast time (right-click and hold).
 */
public class HearthstoneItem extends Item {

    /**
     * At 20 ticks per second this is 10 seconds; it is also the divisor that scales the progress
     * bar.
     */
    private static final int CAST_TIME_TICKS = 200; // 10 seconds of hold

    public HearthstoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // The game counts use down from this value and calls finishUsingItem when it reaches zero.
        return CAST_TIME_TICKS;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // While the 24000-tick cooldown from the last completed cast runs, no hold starts.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(itemstack);
        }

        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemstack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity entityLiving, ItemStack stack, int count) {
        // count is the number of ticks remaining, so progress rises as it falls; with 150
        // remaining, ticksHeld is 50.
        int ticksHeld = CAST_TIME_TICKS - count;
        // This runs on both sides, so the stack itself carries the progress the bar is drawn from.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("CastProgress", ticksHeld));

        if (!level.isClientSide && entityLiving instanceof ServerPlayer sp) {
            // Every 10 ticks, so twice a second, two particles appear at chest height.
            if (ticksHeld % 10 == 0) {
                ((ServerLevel) level).sendParticles(ParticleTypes.REVERSE_PORTAL,
                        sp.getX(), sp.getY() + 1.0, sp.getZ(), 2, 0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        // A cast let go early only clears the progress, which hides the bar; there is no teleport
        // and no cooldown.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("CastProgress", 0));
        super.releaseUsing(stack, level, entityLiving, timeLeft);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entityLiving) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("CastProgress", 0));
        if (!level.isClientSide && entityLiving instanceof ServerPlayer serverPlayer) {

            HearthTarget.Target target = HearthTarget.resolve(serverPlayer, serverPlayer.getYRot());
            serverPlayer.teleportTo(target.level(), target.pos().x, target.pos().y, target.pos().z,
                    target.yaw(), 0.0F);
            // Clearing the fall distance stops a fall that was under way before the teleport from
            // doing damage on landing.
            serverPlayer.fallDistance = 0.0F;

            // 100 ticks is 5 seconds of nausea at the lowest level, with its particles hidden.
            serverPlayer.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0, false, false));

            BlockPos landed = BlockPos.containing(target.pos());
            // A null player means every nearby player hears it, the caster included.
            target.level().playSound(null, landed, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
            spawnPurpleSmokeCircle(target.level(), landed);

            // 24000 ticks is 20 minutes of real time; the cooldown is only set when the teleport
            // actually ran.
            serverPlayer.getCooldowns().addCooldown(this, 24000);
        }
        // The stone is returned unchanged, so it is never used up.
        return stack;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().getInt("CastProgress") > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        int progress = cd != null ? cd.copyTag().getInt("CastProgress") : 0;
        // The width runs from 0 to 13; 100 ticks held gives 6.5, which rounds to 7.
        return Math.round((13.0f * progress) / CAST_TIME_TICKS);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0x00AAFF; // Light blue
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The stack's data changes every tick while held, so re-equipping is only animated on a
        // slot change, which keeps the item from bobbing during the cast.
        return slotChanged;
    }

    /**
     * 24 points, one every 15 degrees, on a circle of radius 1.5 around the block's centre, 0.2
     * above its base.
     */
    private void spawnPurpleSmokeCircle(ServerLevel level, BlockPos pos) {
        double radius = 1.5;
        for (int angle = 0; angle < 360; angle += 15) {
            double rad = angle * Math.PI / 180.0;
            double x = pos.getX() + 0.5 + radius * Math.cos(rad);
            double z = pos.getZ() + 0.5 + radius * Math.sin(rad);
            double y = pos.getY() + 0.2;
            // Use witch/dragon_breath for purple smoke
            level.sendParticles(ParticleTypes.WITCH, x, y, z, 3, 0, 0, 0, 0.02);
            level.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 1, 0, 0, 0, 0.01);
        }
    }
}
