// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key) { return source(key, null); }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity causingEntity) {
        // msgId is the key's path here, whereas the game's types use names such as inFire.
        return new DamageSource(new Holder.Reference<>(key, new DamageType(key.location().getPath())), causingEntity);
    }
}
