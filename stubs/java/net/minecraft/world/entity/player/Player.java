// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    private final String name;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }

    @Override public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    @Override public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND, stack);
    }

    /** Vanilla's cost of the next level: 7 + 2L below 15, 37 + 5(L-15) below 30, then 112 + 9(L-30). */
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    public void awardStat(ResourceLocation stat) { awardStat(Stats.CUSTOM.get(stat), 1); }

    /**
     * Does nothing here, while Minecraft's ServerPlayer records the stat.
     */
    public void awardStat(Stat<?> stat, int amount) {}

    @Override public void tick() {
        super.tick();
        cooldowns.tick();
        if (isAlive()) awardStat(Stats.PLAY_TIME);
        // Only the Post event fires here; NeoForge also fires PlayerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
