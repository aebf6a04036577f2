// Stand-in for Minecraft's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.*;
import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Carries only a font, unlike Minecraft's.
     */
    class Context {
        private final Font font;

        public Context(Font font) { this.font = font; }

        public Font getFont() { return font; }
    }
}
