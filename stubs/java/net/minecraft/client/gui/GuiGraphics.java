// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<Fill> fills = new ArrayList<>();
    private final int width;
    private final int height;

    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    /**
     * Only records the rectangle; Minecraft's GuiGraphics draws it.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); }
}
