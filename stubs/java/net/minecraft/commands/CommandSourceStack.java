// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class CommandSourceStack {
    private final CommandSource source;
    private final int permissionLevel;
    @Nullable private final Entity entity;

    /**
     * Drops textName and server.
     */
    public CommandSourceStack(CommandSource source, int permissionLevel, String textName, MinecraftServer server, @Nullable Entity entity) {
        this.source = source;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * Sends to the source only and ignores allowLogging; Minecraft may also echo the message to
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { source.sendSystemMessage(message.get()); }

    public void sendFailure(Component message) { source.sendSystemMessage(message.copy().withStyle(ChatFormatting.RED)); }
}
