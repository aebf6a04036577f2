// Stand-in for Minecraft's Screen: a titled GUI screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;

    protected Screen(Component title) { this.title = title; }

}
