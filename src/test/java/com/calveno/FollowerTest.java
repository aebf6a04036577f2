/*
 * Checks which pets and leashed mobs travel with a rescued player to a respawn point in another
 * dimension. Also checks how the follower limit holds and what happens when a follower vanishes.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

class FollowerTest extends ModTest {
    @Test void ownedAndLeashedFollowersComeAcrossLevels() {
        var nether = server.getLevel(Level.NETHER);
        // The respawn point is in the Nether, so a follower must change level to follow.
        player.setRespawnPosition(Level.NETHER, new BlockPos(0, 70, 0), 0, false, false);
        var wolf = spawn(EntityType.WOLF, 2, 64, 0);
        wolf.setOwnerUUID(player.getUUID());
        var pig = spawn(EntityType.PIG, -2, 64, 0);
        pig.setLeashedTo(player, true);
        var sitter = spawn(EntityType.WOLF, 0, 64, 2);
        sitter.setOwnerUUID(player.getUUID());
        sitter.setInSittingPose(true);
        set(Config.haulSittingPets, false);
        die(player, DamageTypes.FALL);
        ticks(2);
        assertSame(nether, wolf.level());
        assertSame(nether, pig.level());
        // With haulSittingPets off, the sitting wolf stays in the overworld.
        assertSame(level, sitter.level());
        // The wolf ends up one block horizontally from the centre (0.5, 0.5) of the respawn
        // column.
        assertEquals(1.0, Math.hypot(wolf.getX() - 0.5, wolf.getZ() - 0.5), 1e-6);
        assertSame(player, pig.getLeashHolder());
        // Amplifier 4 means Resistance V.
        assertEquals(4, wolf.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
    }

    @Test void limitHoldsAndAVanishedFollowerRefundsItsLead() {
        set(Config.followerLimit, 1);
        var first = spawn(EntityType.PIG, 2, 64, 0);
        var second = spawn(EntityType.PIG, -2, 64, 0);
        first.setLeashedTo(player, true);
        second.setLeashedTo(player, true);
        die(player, DamageTypes.FALL);
        // The first pig vanishes after the death but before the two ticks that move followers.
        first.discard();
        ticks(2);
        assertSame(player, second.getLeashHolder());
        // Its lead drops as an item in the overworld, while the second pig stays leashed to the
        // player.
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().is(Items.LEAD)));
    }
}
