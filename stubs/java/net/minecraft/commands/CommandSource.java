// Stand-in for Minecraft's CommandSource.
package net.minecraft.commands;

import net.minecraft.network.chat.*;

@FunctionalInterface
public interface CommandSource {
    void sendSystemMessage(Component message);
}
