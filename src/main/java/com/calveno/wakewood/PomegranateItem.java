/*
 * On finishing eating, copies the position held in the stack's STOLEN_FROM component into the
 * player's TEMP_HEARTH attachment. Stacks without the component, and entities that are not server
 * players, leave the hearth as it was.
 */
package com.calveno.wakewood;

import com.calveno.ModAttachments;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * When eaten, whatever hearth point was riding in the item ({@code STOLEN_FROM})
 * becomes the player's temporary hearth.
 */
public class PomegranateItem extends Item {

    public PomegranateItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // This is read before super, because eating can shrink the stack, even down to empty.
        GlobalPos stolenFrom = stack.get(WakewoodComponents.STOLEN_FROM.get());
        ItemStack result = super.finishUsingItem(stack, level, entity);

        if (stolenFrom != null && entity instanceof ServerPlayer player) {
            player.setData(ModAttachments.TEMP_HEARTH.get(), stolenFrom);
        }
        return result;
    }
}
