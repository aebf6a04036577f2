/*
 * Checks that rescues read live values from the mod's config spec, and that the client registers a
 * config screen.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.protocol.game.*;
import net.minecraft.world.damagesource.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.*;

class ConfigTest extends ModTest {
    @Test void rescueFollowsTheRegisteredSpec() {
        set(Config.rescueHealthMode, Config.RescueHealthMode.HALF_HEALTH);
        set(Config.xpPenalty, 0.25);
        set(Config.titleText, "Home again");
        player.experienceLevel = 10;
        die(player, DamageTypes.FALL);
        assertEquals(10.0F, player.getHealth());
        // Level 10 is 10²+6·10 = 160 points, and a 0.25 penalty leaves 120.
        assertEquals(120, player.totalExperience);
        ticks(60);
        assertEquals("Home again", sent(player, ClientboundSetTitleTextPacket.class).get(0).text().getString());
        set(Config.xpPenalty, 2.0);
        // An out-of-range 2.0 reads back as 0.5, not as the value that was set.
        assertEquals(0.5, Config.xpPenalty.get());
    }

    @Test void theClientRegistersTheConfigScreen() {
        var factory = host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(host.container, null));
    }
}
