/*
 * Sets up the mod when it loads. The constructor registers the common config, the attachments, the
 * item register and Wakewood registration on the mod event bus, and adds a config screen only on
 * the client. The hearthstone resolves through HEARTHSTONE.get() only after the item register has
 * been attached. A separate subscriber adds an operator command that clears the calling player's
 * hearthstone cooldown.
 */
package com.calveno;

import com.calveno.item.HearthstoneItem;
import com.calveno.wakewood.Wakewood;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(CalveNo.MODID)
public class CalveNo {

    public static final String MODID = "calveno";

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    // The hearthstone item, stacking to one.
    public static final DeferredItem<Item> HEARTHSTONE = ITEMS.registerItem(
            "hearthstone",
            HearthstoneItem::new,
            new Item.Properties().stacksTo(1)
    );

    public CalveNo(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModAttachments.register(modEventBus);
        // This check keeps the config screen setup off a dedicated server, which has no client
        // classes.
        if (FMLEnvironment.dist.isClient()) {
            ClientInit.registerConfigScreen(modContainer);
        }
        // Without this call the deferred items are never registered, and HEARTHSTONE.get() fails
        // at runtime.
        ITEMS.register(modEventBus);
        Wakewood.register(modEventBus);
    }

    @EventBusSubscriber(modid = MODID)
    public static class CommandRegistry {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            event.getDispatcher().register(
                    Commands.literal("resethearthstone")
                            .requires(source -> source.hasPermission(2))
                            .executes(context -> {
                                // This throws when the command comes from the console or a command
                                // block, so only a player can run it.
                                ServerPlayer player = context.getSource().getPlayerOrException();
                                player.getCooldowns().removeCooldown(HEARTHSTONE.get());
                                context.getSource().sendSuccess(
                                        () -> Component.literal("Hearthstone cooled down!")
                                                .withStyle(ChatFormatting.GREEN),
                                        false
                                );
                                // Returning 1 tells the command dispatcher that the command
                                // succeeded.
                                return 1;
                            })
            );
        }
    }
}
