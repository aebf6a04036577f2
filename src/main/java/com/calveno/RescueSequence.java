/*
 * Carries a rescued player through a cancelled death. start() does the immediate work at the death
 * spot: it rolls a present, sends the blackout, broadcasts the message, plants the sapling, shows
 * the leaf spiral, restores health, takes XP and moves the player to a campfire or hearth. It then
 * queues the delayed steps in four UUID-keyed timer maps. tick() counts those maps down: followers
 * are hauled, the lying pose is sent, the player wakes, and later the comfort line is shown.
 * clear() drops every pending step for a player.
 */
package com.calveno;

import com.calveno.wakewood.DeathSapling;
import com.calveno.wakewood.Familiarity;
import com.calveno.wakewood.Presents;
import com.calveno.wakewood.TempHearth;
import com.calveno.wakewood.WakewoodParticles;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Runs the rescue sequence server-side.
 *
 * Client-side effects are driven by BlackoutPacket; the delayed steps here
 * are counted down from the player tick.
 */
public final class RescueSequence {

    /** Blackout timing for a rescue. */
    public static final int BLACKOUT_HOLD_TICKS = 60;
    public static final int BLACKOUT_FADE_TICKS = 70;
    /** Blackout timing for a real death. */
    public static final int DEATH_BLACKOUT_HOLD_TICKS = 40;
    public static final int DEATH_BLACKOUT_FADE_TICKS = 1;

    /**
     * Waking is tied to the blackout hold, so with the default 60 the wake effects land as the
     * screen starts to fade back in, the same tick count handed to Presents.deliver.
     */
    private static final int WAKE_TICKS = BLACKOUT_HOLD_TICKS;
    private static final int COMFORT_MESSAGE_DELAY_TICKS = 60;
    private static final int FOLLOWER_HAUL_DELAY_TICKS = 2;
    private static final int POSE_DELAY_TICKS = 2;
    /**
     * With the default hold this is 50 ticks. The client counts them from when the pose packet
     * arrives, two server ticks after start().
     */
    private static final int LIE_AFTER_WAKE_TICKS = WAKE_TICKS - 10;
    /**
     * Negative pitch tilts the view upward in Minecraft, so the player comes to facing mostly
     * skyward.
     */
    private static final float WAKE_PITCH = -70f;

    // Number of wake lines in each translation pool, picked by familiarity.
    private static final int RECOGNIZED_LINES = 7;
    /**
     * nextInt(7) yields suffixes 0 to 6, so each pool needs exactly those translation keys.
     */
    private static final int FIRST_LINES = 7;
    private static final int LINE_COLOR = 0xC9B6E4;

    /**
     * Records are immutable, so tick() builds a new one with one less tick instead of changing the
     * old one.
     */
    private record PendingWake(int ticksLeft, boolean finalRescue, boolean forestWake) {}
    private record PendingMessage(int ticksLeft, boolean finalRescue, boolean forestWake) {}
    private record PendingHaul(int ticksLeft, FollowerHauler.Gathered gathered,
                               ServerLevel sourceLevel, HearthTarget.Target target) {}

    /**
     * Each player has at most one entry per map, and a second start() before the first finishes
     * overwrites the pending steps.
     */
    private static final Map<UUID, PendingWake> wakeTimers = new ConcurrentHashMap<>();
    private static final Map<UUID, PendingMessage> messageTimers = new ConcurrentHashMap<>();
    private static final Map<UUID, PendingHaul> haulTimers = new ConcurrentHashMap<>();
    // Delay before the lying pose is sent to clients.
    private static final Map<UUID, Integer> poseTimers = new ConcurrentHashMap<>();

    private RescueSequence() {}

    /**
     * @param finalRescue true on the last hardcore rescue, cuing a warning title
     *                    and comfort line instead of the normal ones. Implies that
     *                    the next death is real.
     * @param source      what killed the player; passed on to the death message.
     */
    public static void start(ServerPlayer player, boolean finalRescue, DamageSource source) {
        // Position and level are captured before teleportTo, because the sapling, the present roll
        // and the follower haul all need the death spot.
        ServerLevel deathLevel = player.serverLevel();
        BlockPos deathPos = player.blockPosition();
        int familiarity = Familiarity.onRescue(player);
        // The present is rolled once, here, so the blackout screen and the
        // delivery agree on whether there is one.
        ItemStack present = Presents.roll(deathLevel, deathPos, familiarity, player.getRandom());
        PacketDistributor.sendToPlayer(player,
                new BlackoutPacket(BLACKOUT_HOLD_TICKS, BLACKOUT_FADE_TICKS, present != null));
        if (Config.deathMessageEnabled.get()) {
            DeathMessages.broadcast(player, deathLevel, player.position(),
                    DeathMessages.rescueTier(player, finalRescue), source);
        }
        // The sapling and vanish() run before the teleport, since vanish() reads the player's
        // current coordinates.
        DeathSapling.plant(player, deathLevel, deathPos, familiarity);
        vanish(player, deathLevel);

        // The switch has no default and covers each mode. THREE_HEARTS is a fixed 6 health, two
        // per heart. With 20 max health, HALF_HEALTH gives 10.
        float rescueHealth = switch (Config.rescueHealthMode.get()) {
            case FULL_HEALTH -> player.getMaxHealth();
            case HALF_HEALTH -> player.getMaxHealth() / 2f;
            case THREE_HEARTS -> 6f;
        };
        player.setHealth(rescueHealth);
        player.clearFire();
        // Effects are cleared here, so the ones awaken() adds later are the only ones left.
        player.removeAllEffects();

        XpPenalty.apply(player);
        VanishingToll.collect(player);

        // A forest campfire, if one was set, takes the place of the hearth.
        HearthTarget.Target forestTarget = TempHearth.consume(player).orElse(null);
        // forestWake is carried through the wake and message timers so the comfort step can choose
        // the campfire line.
        boolean forestWake = forestTarget != null;
        HearthTarget.Target target = forestWake
                ? forestTarget
                : HearthTarget.resolve(player, player.getYRot());
        // Followers are gathered while the player still stands at the death spot, then hauled from
        // deathLevel two ticks after the teleport.
        FollowerHauler.Gathered followers = FollowerHauler.gather(player);
        player.teleportTo(target.level(), target.pos().x, target.pos().y, target.pos().z,
                target.yaw(), WAKE_PITCH);
        // Resetting fall distance keeps a fall built up before death from hurting the player at
        // the waking place.
        player.fallDistance = 0;

        if (!followers.isEmpty()) {
            haulTimers.put(player.getUUID(), new PendingHaul(
                    FOLLOWER_HAUL_DELAY_TICKS, followers, deathLevel, target));
        }

        // The present is set down at the waking place when the blackout lifts.
        if (present != null) Presents.deliver(player, target, present, BLACKOUT_HOLD_TICKS);

        // These two sounds are stopped again in awaken().
        ModSounds.play(player, ModSounds.RESCUE_RUSTLE, 1.0f, 1.0f);
        ModSounds.play(player, ModSounds.RESCUE_BREAK, 1.0f, 1.0f);

        poseTimers.put(player.getUUID(), POSE_DELAY_TICKS);
        wakeTimers.put(player.getUUID(), new PendingWake(WAKE_TICKS, finalRescue, forestWake));
    }

    public static void tick(ServerPlayer player) {
        UUID id = player.getUUID();

        // Returning null from computeIfPresent removes the entry. Each timer fires on the call
        // where ticksLeft - 1 reaches 0, so a start value of 2 is stored as 1 on the first call
        // and fires on the second.
        haulTimers.computeIfPresent(id, (u, h) -> {
            if (h.ticksLeft() - 1 <= 0) {
                FollowerHauler.haul(player, h.gathered(), h.sourceLevel(), h.target());
                return null;
            }
            return new PendingHaul(h.ticksLeft() - 1, h.gathered(), h.sourceLevel(), h.target());
        });
        // Sends the lying pose to the player and everyone watching them.
        poseTimers.computeIfPresent(id, (u, ticks) -> {
            if (ticks - 1 > 0) return ticks - 1;
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                    player, new WakePosePacket(player.getId(), LIE_AFTER_WAKE_TICKS));
            return null;
        });
        // awaken() queues the message timer, and the message map is handled later in this same
        // call. A 60 is therefore stored as 59 right away, and the line appears 59 ticks after
        // waking.
        wakeTimers.computeIfPresent(id, (u, w) -> {
            if (w.ticksLeft() - 1 <= 0) {
                awaken(player, w.finalRescue(), w.forestWake());
                return null;
            }
            return new PendingWake(w.ticksLeft() - 1, w.finalRescue(), w.forestWake());
        });
        messageTimers.computeIfPresent(id, (u, m) -> {
            if (m.ticksLeft() - 1 <= 0) {
                sendComfortMessage(player, m.finalRescue(), m.forestWake());
                return null;
            }
            return new PendingMessage(m.ticksLeft() - 1, m.finalRescue(), m.forestWake());
        });
    }

    /**
     * Only these four maps are cleared, so any haul, pose, wake or comfort line still pending for
     * the player never happens.
     */
    public static void clear(UUID id) {
        haulTimers.remove(id);
        poseTimers.remove(id);
        wakeTimers.remove(id);
        messageTimers.remove(id);
    }

    /**
     * Runs once, when the wake timer fires, at the waking place. It ends the rescue sounds,
     * applies wake effects and particles, shows the title and queues the comfort line.
     */
    private static void awaken(ServerPlayer player, boolean finalRescue, boolean forestWake) {
        // Silence the rescue sounds.
        ModSounds.stop(player, ModSounds.RESCUE_RUSTLE);
        ModSounds.stop(player, ModSounds.RESCUE_BREAK);

        // Brief blindness and darkness on waking.
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 0));
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 80, 0));

        // Amplifier 1 is Mining Fatigue II for five seconds, followed by six seconds of nausea.
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 1));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 120, 0));

        ServerLevel level = player.serverLevel();
        level.sendParticles(
                ParticleTypes.SPORE_BLOSSOM_AIR,
                player.getX(), player.getY() + 1.0, player.getZ(),
                100, 1.0, 1.0, 1.0, 0.01);
        level.sendParticles(
                WakewoodParticles.LEAF.get(),
                player.getX(), player.getY() + 2.5, player.getZ(),
                30, 1.2, 0.6, 1.2, 0.0);
        // This overload sends the glow only to the given player, so others nearby see the spores
        // and leaves but not the glow.
        level.sendParticles(
                player, ParticleTypes.GLOW, false,
                player.getX(), player.getY() + 1.0, player.getZ(),
                20, 0.5, 0.5, 0.5, 0.1);

        ModSounds.play(player, ModSounds.WAKE_HEARTBEAT, 1.0f, 0.5f);
        ModSounds.play(player, ModSounds.WAKE_BREATH, 0.12f, 0.8f);
        sendRescueTitle(player, finalRescue);

        messageTimers.put(player.getUUID(),
                new PendingMessage(COMFORT_MESSAGE_DELAY_TICKS, finalRescue, forestWake));
    }

    private static void sendRescueTitle(ServerPlayer player, boolean finalRescue) {
        // parse throws if the configured font string is not a valid resource location.
        Style style = Style.EMPTY.withFont(ResourceLocation.parse(Config.fontType.get()));
        String title = finalRescue ? Config.hardcoreFinalTitleText.get() : Config.titleText.get();
        String subtitle = finalRescue ? Config.hardcoreFinalSubtitleText.get() : Config.subtitleText.get();
        // The fade-in, stay and fade-out times, 10, 70 and 20 ticks, are sent first. The subtitle
        // is set before the title, because the client displays both when the title text arrives.
        player.connection.send(new ClientboundSetTitlesAnimationPacket(10, 70, 20));
        player.connection.send(new ClientboundSetSubtitleTextPacket(
                Component.literal(subtitle).withStyle(style)));
        player.connection.send(new ClientboundSetTitleTextPacket(
                Component.literal(title).withStyle(style)));
    }

    private static void sendComfortMessage(ServerPlayer player, boolean finalRescue, boolean forestWake) {
        ModSounds.play(player, ModSounds.COMFORT_CHIME, 2.0f, 0.8f);
        // Precedence is campfire wake, then final rescue, then familiarity. A final rescue that
        // woke at a campfire gets the stolen-fruit line, not the hardcore comfort text.
        Component message = forestWake
                ? Component.translatable("calveno.forest.stolen_fruit_wake")
                : finalRescue
                ? Component.literal(Config.hardcoreFinalComfortMessage.get())
                : Familiarity.isRecognized(Familiarity.current(player))
                ? Component.translatable("calveno.forest.wake.known."
                        + player.getRandom().nextInt(RECOGNIZED_LINES))
                : Component.translatable("calveno.forest.wake.first."
                        + player.getRandom().nextInt(FIRST_LINES));
        player.sendSystemMessage(message.copy()
                .withColor(LINE_COLOR)
                .withStyle(ChatFormatting.ITALIC));
    }

    /**
     * Plays the vanish at the death spot before the teleport. The leaves are seen and the sound
     * heard by players nearby.
     */
    private static void vanish(ServerPlayer player, ServerLevel level) {
        double x = player.getX();
        double y = player.getY();
        double z = player.getZ();
        // A rising spiral of leaves where the player stood.
        for (int i = 0; i < 48; i++) {
            // Over 48 steps of 0.62 radians the spiral makes about 4.7 turns. The radius cycles
            // from 0.45 to 0.70 every six leaves, and the height climbs from 0 to about 1.96.
            double angle = i * 0.62;
            double radius = 0.45 + (i % 6) * 0.05;
            double height = (i / 48.0) * 2.0;
            double px = x + Math.cos(angle) * radius;
            double pz = z + Math.sin(angle) * radius;
            double vx = -Math.sin(angle) * 0.12;
            double vz = Math.cos(angle) * 0.12;
            // With a count of 0, sendParticles treats the offsets as a velocity times the final
            // speed. (-sin, cos) is tangent to the circle, so each leaf swirls around while
            // drifting upward at 0.1.
            level.sendParticles(
                    WakewoodParticles.LEAF.get(),
                    px, y + height, pz,
                    0, vx, 0.1, vz, 1.0);
        }
        // Passing the player as the source leaves them out of this sound, so only others nearby
        // hear the leaves break.
        level.playSound(
                player, x, y, z,
                SoundEvents.AZALEA_LEAVES_BREAK, SoundSource.PLAYERS,
                1.2f, 0.7f);
    }
}
