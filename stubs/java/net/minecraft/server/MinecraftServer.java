// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.logging.*;
import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.*;
import org.slf4j.*;

public class MinecraftServer implements CommandSource {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final LevelData worldData = new LevelData();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands;
    private int tickCount;

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, worldData));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, worldData));
        commands = new Commands();
    }

    /** Finishes starting the server: posts ServerStartedEvent. */
    public boolean initServer() {
        // Only posts ServerStartedEvent and always returns true; the game's startup also loads the
        // worlds.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
        return true;
    }

    /** One server tick: every level, then every player, then ServerTickEvent.Post. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick(hasTimeLeft);
        for (ServerPlayer player : playerList.getPlayers()) player.doTick();
        // Only ServerTickEvent.Post is posted here; the game also posts ServerTickEvent.Pre before
        // ticking.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public int getTickCount() { return tickCount; }
    public GameRules getGameRules() { return gameRules; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public LevelData getWorldData() { return worldData; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    /**
     * Only 4 for an operator or 0 otherwise, unlike the game, which gives each operator their
     * stored level from 1 to 4.
     */
    public int getProfilePermissions(ServerPlayer player) { return playerList.isOp(player.getUUID()) ? 4 : 0; }

    /** The console, at the highest permission level and with no entity. */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, 4, "Server", this, null); }

    @Override public void sendSystemMessage(Component message) { LOGGER.info(message.getString()); }
}
