// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.registries.*;

public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        // Only reads one constant from each listed class so that its static initialiser runs; the
        // game's bootstrap also sets up and checks the registries.
        List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR, SoundEvents.AZALEA_LEAVES_BREAK, MobEffects.BLINDNESS, EntityType.PLAYER,
                BlockEntityType.SIGN, DataComponents.CUSTOM_DATA, ParticleTypes.GLOW, NeoForgeRegistries.ATTACHMENT_TYPES);
    }
}
