// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public DamageType type() { return type.value(); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    @Nullable public Entity getEntity() { return causingEntity; }

    /**
     * Never uses the game's .player or .item key variants, and takes getName rather than display
     * names.
     */
    public Component getLocalizedDeathMessage(LivingEntity killed) {
        String key = "death.attack." + type().msgId();
        return causingEntity == null
                ? Component.translatable(key, killed.getName())
                : Component.translatable(key, killed.getName(), causingEntity.getName());
    }
}
