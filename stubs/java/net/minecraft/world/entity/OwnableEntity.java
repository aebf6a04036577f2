// Stand-in for Minecraft's OwnableEntity: an entity with an owner.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.*;

public interface OwnableEntity {
    @Nullable UUID getOwnerUUID();
}
