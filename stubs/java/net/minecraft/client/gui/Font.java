// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import org.joml.*;

public class Font {
    public final List<Draw> draws = new ArrayList<>();

    public record Draw(String text, float x, float y, int color, Matrix4f pose) {}

    /**
     * Six per character here; Minecraft's Font sums each glyph's own width.
     */
    public int width(Component text) { return text.getString().length() * 6; }

    public int drawInBatch(Component text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                           MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int packedLight) {
        draws.add(new Draw(text.getString(), x, y, color, new Matrix4f(pose)));
        return (int) x + width(text);
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
