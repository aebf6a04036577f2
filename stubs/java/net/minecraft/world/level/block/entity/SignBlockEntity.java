// Stand-in for Minecraft's SignBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Holds no sign text here, while Minecraft stores front and back text.
 */
public class SignBlockEntity extends BlockEntity {
    @Nullable private UUID playerWhoMayEdit;

    public SignBlockEntity(BlockPos pos, BlockState state) { this(BlockEntityType.SIGN, pos, state); }

    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setAllowedPlayerEditor(@Nullable UUID player) { playerWhoMayEdit = player; }

    @Nullable public UUID getPlayerWhoMayEdit() { return playerWhoMayEdit; }

    public static void tick(Level level, BlockPos pos, BlockState state, SignBlockEntity sign) {
        if (sign.playerWhoMayEdit == null) return;
        Entity editor = level.getEntities(null, new net.minecraft.world.phys.AABB(pos).inflate(4.0)).stream()
                .filter(e -> e.getUUID().equals(sign.playerWhoMayEdit)).findFirst().orElse(null);
        if (editor == null) sign.playerWhoMayEdit = null;
    }
}
