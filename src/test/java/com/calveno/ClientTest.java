/*
 * Client-side checks run on the example host: the blackout drawn after death and its fade, the
 * flat wake pose and whether it keeps the pose stack balanced, the marker label drawn only for the
 * block under the crosshair, and the two payload codecs. Each test kills the player with ModTest's
 * die, then steps the server with host.tick and reads back the recorded frame fills, font draws or
 * buffer bytes.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import com.mojang.blaze3d.vertex.*;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import org.joml.*;
import org.junit.jupiter.api.*;

class ClientTest extends ModTest {
    @Test void blackoutFillsOncePerFrameThenFades() {
        die(player, DamageTypes.FALL);
        var frame = host.tick(server);
        assertEquals(1, frame.fills.size());
        // Opaque black: the alpha byte is 0xFF and the colour bytes are zero.
        assertEquals(0xFF000000, frame.fills.get(0).color());
        assertEquals(320, frame.fills.get(0).x2());
        ticks(60);
        // The >>> 24 shift keeps only the alpha byte, so 0xFF000000 gives 255. After 60 ticks the
        // alpha must have dropped, but only a little.
        int faded = host.tick(server).fills.get(0).color() >>> 24;
        assertTrue(faded < 255 && faded > 200, "" + faded);
        ticks(80);
        // After 140 ticks in all, the overlay is gone and no fill is drawn.
        assertTrue(host.frame().fills.isEmpty());
    }

    @Test void wakePoseLaysThePlayerFlatAndBalancesTheStack() {
        die(player, DamageTypes.FALL);
        ticks(3);
        PoseStack pose = new PoseStack();
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, pose));
        // This maps the model's up vector into world space. A y of zero means the body's up axis
        // lies flat.
        Vector3f up = pose.last().pose().transformDirection(new Vector3f(0, 1, 0));
        assertEquals(0, up.y, 1e-5);
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, pose));
        // clear() is true only when the stack is back to its single base entry, so Pre and Post
        // push and pop the same number of times.
        assertTrue(pose.clear());
        player.teleportTo(level, 3.5, 64, 3.5, 0, 0);
        ticks(1);
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, pose));
        // Once the player has been moved and the server ticked, Pre pushes nothing, so a Pre with
        // no matching Post still leaves the stack balanced.
        assertTrue(pose.clear());
    }

    @Test @SuppressWarnings("unchecked") void markerLabelOnlyForTheMarkerLookedAt() {
        BlockPos at = new BlockPos(2, 64, 2);
        level.setBlock(at, WakewoodBlocks.SAPLING.get().defaultBlockState(), 3);
        var marker = (MarkerBlockEntity) level.getBlockEntity(at);
        marker.setMarker(Component.literal("Here lies Steve"));
        var renderer = (BlockEntityRenderer<MarkerBlockEntity>) host.blockEntityRenderers.get(WakewoodBlockEntities.MARKER.get());
        var mc = Minecraft.getInstance();
        var draws = mc.font.draws;
        draws.clear();
        // The crosshair first rests on the block above the marker, and no label may be drawn for
        // it.
        mc.hitResult = new BlockHitResult(Vec3.atCenterOf(at.above()), Direction.UP, at.above(), false);
        renderer.render(marker, 0, new PoseStack(), new MultiBufferSource() {}, 0, 0);
        assertTrue(draws.isEmpty());
        mc.hitResult = new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false);
        renderer.render(marker, 0, new PoseStack(), new MultiBufferSource() {}, 0, 0);
        // The label is centred: it starts half its own width to the left of the origin.
        assertEquals(-mc.font.width(Component.literal("Here lies Steve")) / 2.0F, draws.get(0).x());
    }

    @Test void payloadsSurviveTheirCodecs() {
        var buffer = Unpooled.buffer();
        // Both payloads are written into one buffer and read back in the same order, so each codec
        // must read exactly the bytes it wrote, or the second decode starts at the wrong place.
        BlackoutPacket.CODEC.encode(buffer, new BlackoutPacket(60, 70, true));
        WakePosePacket.CODEC.encode(buffer, new WakePosePacket(300, 50));
        assertEquals(new BlackoutPacket(60, 70, true), BlackoutPacket.CODEC.decode(buffer));
        assertEquals(new WakePosePacket(300, 50), WakePosePacket.CODEC.decode(buffer));
    }
}
