/*
 * Turns on the keepInventory game rule each time the server finishes starting, then logs it; the
 * annotation registers the static handler for the mod's events.
 */
package com.calveno;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.slf4j.Logger;

@EventBusSubscriber(modid = "calveno")
public class GameRuleEnforcer {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event) {
        GameRules rules = event.getServer().getGameRules();
        // Runs on every start, so the world's saved setting is replaced each launch; passing the
        // server lets the rule change reach it.
        rules.getRule(GameRules.RULE_KEEPINVENTORY).set(true, event.getServer());

        LOGGER.info("[Hauled to Hearth] Safety net active: keepInventory forcefully enabled.");
    }
}
