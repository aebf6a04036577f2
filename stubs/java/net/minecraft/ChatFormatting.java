// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

import javax.annotation.*;

public enum ChatFormatting {
    /**
     * Only four of Minecraft's formatting codes.
     */
    GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555), ITALIC(null);

    @Nullable private final Integer color;

    ChatFormatting(@Nullable Integer color) { this.color = color; }

    public boolean isColor() { return color != null; }
    @Nullable public Integer getColor() { return color; }
}
