// Stand-in for Minecraft's Nameable.
package net.minecraft.world;

import javax.annotation.*;
import net.minecraft.network.chat.*;

public interface Nameable {
    Component getName();

    @Nullable default Component getCustomName() { return null; }
}
