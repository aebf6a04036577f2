package com.calveno;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

/**
 * Gathers nearby followers before the rescue teleport, then teleports them
 * along with the player when the rescue fires.
 */
public final class FollowerHauler {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Additional mob types hauled as followers, beyond owned and leashed ones.
     * Data-driven through the {@code calveno:hauled_followers} entity type tag.
     */
    public static final TagKey<EntityType<?>> HAULED_FOLLOWERS = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath(CalveNo.MODID, "hauled_followers")
    );

    /**
     * What {@link #gather} found. {@code followers} is everything to carry;
     * {@code leashed} is the subset that was held on the player's lead, which is the
     * only group that gets re-leashed or has its lead refunded.
     */
    public record Gathered(List<UUID> followers, Set<UUID> leashed) {
        public static Gathered empty() {
            return new Gathered(List.of(), Set.of());
        }

        public boolean isEmpty() {
            return followers.isEmpty();
        }
    }

    private FollowerHauler() {}

    /**
     * Scans for followers within the configured radius that {@code player} owns, that
     * are leashed to them, or whose type is in {@link #HAULED_FOLLOWERS}, up to the
     * configured limit. Leads held by the player are dropped as it goes. Sitting tamed
     * animals are skipped unless {@code Config.haulSittingPets} is on.
     */
    public static Gathered gather(ServerPlayer player) {
        // The feature toggle, a non-positive radius and a non-positive limit each give an empty
        // result before any entity is scanned.
        if (!Config.haulFollowers.get()) return Gathered.empty();
        double radius = Config.followerRadius.get();
        int limit = Config.followerLimit.get();
        if (radius <= 0.0 || limit <= 0) return Gathered.empty();

        boolean haulSitting = Config.haulSittingPets.get();

        UUID playerId = player.getUUID();
        List<UUID> followers = new ArrayList<>();
        Set<UUID> leashed = new HashSet<>();

        AABB search = player.getBoundingBox().inflate(radius);
        // The player is excluded from the scan, and the loop below also skips every other player.
        List<Entity> nearby = player.level().getEntities(player, search);

        for (Entity entity : nearby) {
            // The limit is checked before each entity, so at most `limit` followers are gathered,
            // in the order getEntities returns them.
            if (followers.size() >= limit) break;
            if (entity.isRemoved() || !entity.isAlive()) continue;
            if (entity instanceof Player) continue;
            // Skip anything controlled by a different player.
            if (entity.getControllingPassenger() instanceof Player other && other != player) continue;

            boolean owned = entity instanceof OwnableEntity ownable
                    && playerId.equals(ownable.getOwnerUUID());
            boolean leashedToUs = entity instanceof Leashable leashable
                    && leashable.getLeashHolder() == player;
            boolean tagged = entity.getType().is(HAULED_FOLLOWERS);

            // Sitting is only checked on TamableAnimal. Other followers are taken whatever their
            // pose.
            if ((owned || leashedToUs || tagged) &&
                (haulSitting || !(entity instanceof TamableAnimal tamable && tamable.isInSittingPose()))) {
                followers.add(entity.getUUID());
                if (leashedToUs) {
                    leashed.add(entity.getUUID());
                    // The lead is dropped before the teleport so it does not stretch across
                    // levels. No item is dropped, because haul either re-leashes or refunds the
                    // lead.
                    ((Leashable) entity).dropLeash(true, false);
                }
            }
        }
        return new Gathered(followers, leashed);
    }

    /**
     * Teleports every gathered follower to {@code target}, spread around the target
     * position where there is room. Followers that were leashed to the player are
     * leashed to them again; if that is not possible, or the follower is gone, the
     * lead is dropped at the target instead. Each arriving living follower gets
     * resistance for the configured grace ticks.
     */
    public static void haul(ServerPlayer player, Gathered gathered,
                            ServerLevel sourceLevel, HearthTarget.Target target) {
        if (gathered.isEmpty()) return;
        int graceTicks = Config.followerGraceTicks.get();

        // Index only counts followers that arrived, so a follower that failed or was gone does not
        // leave a gap on the ring.
        int index = 0;
        int total = gathered.followers().size();
        for (UUID id : gathered.followers()) {
            boolean wasLeashedToUs = gathered.leashed().contains(id);

            // Entities are looked up in the source level by UUID. A follower that has already
            // changed level by now counts as gone.
            Entity entity = sourceLevel.getEntity(id);
            if (entity == null || entity.isRemoved() || !entity.isAlive()) {
                // The follower is gone; give the lead back instead.
                if (wasLeashedToUs) refundLead(target);
                continue;
            }

            // Dismounting first lets the entity teleport or change dimension on its own.
            if (entity.isPassenger()) entity.stopRiding();

            Vec3 spot = spreadSpot(target, index, total, entity.getBbWidth(), entity.getBbHeight());
            try {
                if (entity.level() == target.level()) {
                    entity.teleportTo(spot.x, spot.y, spot.z);
                } else {
                    Entity moved = entity.changeDimension(new DimensionTransition(
                            target.level(), spot, Vec3.ZERO, target.yaw(), 0.0F,
                            DimensionTransition.DO_NOTHING
                    ));
                    // changeDimension can return a new entity. Later steps must use the moved one,
                    // or they would re-leash or buff a removed copy.
                    if (moved != null) entity = moved;
                }

                if (wasLeashedToUs) {
                    if (entity instanceof Leashable leashableEntity) {
                        leashableEntity.setLeashedTo(player, true);
                    } else {
                        refundLead(target);
                    }
                }

                if (graceTicks > 0 && entity instanceof LivingEntity living) {
                    // Amplifier 4 is Resistance V, which blocks all ordinary damage during the
                    // grace ticks. No particles or icon are shown.
                    living.addEffect(new MobEffectInstance(
                            MobEffects.DAMAGE_RESISTANCE, graceTicks, 4, false, false
                    ));
                }
                entity.fallDistance = 0.0F;
                index++;
            } catch (Exception e) {
                // A failed haul still gives back the lead that gather dropped, so it is never
                // lost.
                if (wasLeashedToUs) refundLead(target);
                LOGGER.warn("[Hauled to Hearth] Failed to haul follower {}: {}", id, e.toString());
            }
        }
    }

    /** Drops one lead item at the target position. */
    private static void refundLead(HearthTarget.Target target) {
        try {
            ItemEntity lead = new ItemEntity(target.level(), target.pos().x,
                    target.pos().y + 0.5, target.pos().z, new ItemStack(Items.LEAD));
            // A 20-tick pickup delay is one second at 20 ticks per second.
            lead.setPickUpDelay(20);
            target.level().addFreshEntity(lead);
        } catch (Exception e) {
            LOGGER.warn("[Hauled to Hearth] Failed to refund a lead: {}", e.toString());
        }
    }

    /**
     * A spot on a ring around target.pos(), rather than exactly on it, so several
     * followers arrive fanned out. Falls back to the target itself if that spot has
     * no room for the follower.
     */
    private static Vec3 spreadSpot(HearthTarget.Target target, int index, int total,
                                   float width, float height) {
        // A single follower goes straight to the target with no offset.
        if (total <= 1) return target.pos();
        double angle = (2.0 * Math.PI * index) / total;
        // Integer division grows the ring by 0.75 for every eight indices. For example, index 0 to
        // 7 gives radius 1.0 and index 8 gives 1.75. The angle still divides the whole circle by
        // total.
        double radius = 1.0 + (index / 8) * 0.75;
        double x = target.pos().x + Math.cos(angle) * radius;
        double z = target.pos().z + Math.sin(angle) * radius;
        double y = target.pos().y;

        double half = width / 2.0;
        AABB box = new AABB(x - half, y, z - half, x + half, y + height, z + half);
        if (target.level().noCollision(box)) return new Vec3(x, y, z);
        // When the ring spot is blocked the follower shares the target point with the player
        // instead.
        return target.pos();
    }
}
