// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import javax.annotation.*;
import net.minecraft.*;
import net.minecraft.resources.*;

public record Style(@Nullable TextColor getColor, @Nullable Boolean italic, @Nullable ResourceLocation getFont) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style withColor(@Nullable TextColor color) { return new Style(color, italic, getFont); }
    public Style withItalic(@Nullable Boolean value) { return new Style(getColor, value, getFont); }
    public Style withFont(@Nullable ResourceLocation font) { return new Style(getColor, italic, font); }

    /**
     * Any non-colour format sets italic here; Minecraft applies bold, underline and others as
     * named.
     */
    public Style applyFormat(ChatFormatting format) {
        return format.isColor() ? withColor(TextColor.fromRgb(format.getColor())) : withItalic(true);
    }
}
