// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.portal.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity extends AttachmentHolder implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public float fallDistance;
    public int tickCount;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean removed;
    private int remainingFireTicks;
    @Nullable private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        setPos(0, 0, 0);
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    @Nullable public MinecraftServer getServer() { return level.getServer(); }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public boolean onGround() { return onGround; }
    public boolean isSpectator() { return false; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double half = getBbWidth() / 2.0;
        bb = new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    /** Moves this entity into the transition's level; the stand-in keeps the same entity object. */
    @Nullable public Entity changeDimension(DimensionTransition transition) {
        if (isRemoved()) return null;
        level.entityRemoved(this);
        level = transition.newLevel();
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        level.addFreshEntity(this);
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    protected void setLevel(Level level) { this.level = level; }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }

    /**
     * A custom name is never used here, while Minecraft's Entity returns the custom name when one
     * is set.
     */
    @Override public Component getName() { return type.getDescription(); }

    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }

    public void discard() {
        removed = true;
        stopRiding();
        level.entityRemoved(this);
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void clearFire() { remainingFireTicks = 0; }

    public boolean startRiding(Entity vehicle) {
        // Only this entity records the vehicle; no passenger is added to the vehicle and no
        // canRide check runs, as Minecraft does.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        return true;
    }

    public void stopRiding() {
        vehicle = null;
    }

    public boolean isPassenger() { return vehicle != null; }
    @Nullable public LivingEntity getControllingPassenger() { return null; }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * Spawns even on the client side, where Minecraft's Entity spawns nothing and returns null.
     */
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) {
        ItemEntity entity = new ItemEntity(level, getX(), getY(), getZ(), new ItemStack(item));
        entity.setDefaultPickUpDelay();
        level.addFreshEntity(entity);
        return entity;
    }

    /** One tick: on the ground when a solid block is just under the feet; fire burns down. */
    public void tick() {
        tickCount++;
        // Ground contact is probed here each tick, while Minecraft's Entity sets it inside move()
        // from collisions.
        onGround = !level.noCollision(bb.move(0, -0.01, 0));
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
