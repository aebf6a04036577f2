// The host's part, in place of NeoForge's loader and Minecraft's game: loads the mod from its compiled classes
// on the stand-in, starts a server with a player, and ticks server and client.
package host;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

/**
 * Loads the mod once, then holds what it registered so callers can inspect it: bus subscribers,
 * creative tab entries and the renderers built from their providers.
 */
public final class ExampleHost {
    /** The vanilla GUI layers drawn each frame, in order. */
    private static final List<ResourceLocation> GUI_LAYERS = Stream.of("camera_overlays", "crosshair", "hotbar", "chat")
            .map(ResourceLocation::withDefaultNamespace).toList();
    /**
     * Set only after loadMod returns without throwing, so a failed load leaves it null and the
     * next load call tries again.
     */
    private static ExampleHost loaded;

    /**
     * Passed to the mod's constructor; every lifecycle event in loadMod is posted here, and
     * MOD-bus subscribers are registered on it.
     */
    public final IEventBus modBus = new EventBus();
    /**
     * Class names in the sorted scan order of modClasses.
     */
    public final List<String> subscribers = new ArrayList<>();
    /**
     * LinkedHashMap keeps tabs in CreativeModeTabs.keys() order.
     */
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();
    public ModContainer container;
    public Object mod;

    /**
     * Instances come only from load.
     */
    private ExampleHost() {}

    /** Loads the mod the way NeoForge would, once per JVM, on the client dist. */
    public static synchronized ExampleHost load() throws Exception {
        if (loaded == null) {
            ExampleHost host = new ExampleHost();
            host.loadMod();
            loaded = host;
        }
        return loaded;
    }

    /**
     * Subscribers are registered before the mod is constructed, and registration events are posted
     * after it, so DeferredRegisters the constructor attaches to modBus receive them.
     */
    private void loadMod() throws Exception {
        // Must be set before the scan, since the subscriber check compares against it.
        FMLEnvironment.dist = Dist.CLIENT;
        Bootstrap.bootStrap();
        Class<?> modClass = null;
        for (Class<?> type : modClasses()) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // A subscriber whose dists leave out CLIENT is skipped entirely.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                subscribers.add(type.getName());
            }
            // With several @Mod classes, the last one in scan order wins.
            if (type.isAnnotationPresent(Mod.class)) modClass = type;
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class found");
        container = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
        ModList.get().addContainer(container);
        // Requires a public constructor taking exactly (IEventBus, ModContainer); getConstructor
        // throws NoSuchMethodException otherwise.
        Constructor<?> constructor = modClass.getConstructor(IEventBus.class, ModContainer.class);
        mod = constructor.newInstance(modBus, container);

        // One RegisterEvent for each built-in registry.
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry.key()));
        modBus.post(new RegisterPayloadHandlersEvent());
        // runEnqueuedWork runs the work handlers queued during client setup.
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        Minecraft minecraft = Minecraft.getInstance();
        // Layer definitions are gathered first, because each entity renderer Context is built from
        // them.
        EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.entityRenderers.forEach((type, provider) ->
                entityRenderers.put(type, provider.create(new EntityRendererProvider.Context(layers.layers))));
        renderers.blockEntityRenderers.forEach((type, provider) ->
                blockEntityRenderers.put(type, provider.create(new BlockEntityRendererProvider.Context(minecraft.font))));
        modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.keys()) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
    }

    /** Every class compiled from the mod's package, nested ones included, in each class-path root. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(ExampleHost.class.getClassLoader().getResources("com/calveno"))) {
            Path dir = Paths.get(root.toURI());
            Path base = dir.getParent().getParent();
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = base.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
                    // Loaded without initialising, so no static initialiser runs during the scan.
                    classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
                }
            }
        }
        return classes;
    }

    /** Starts a new server and points the client at its overworld. */
    public MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        server.initServer();
        // The client's level reads straight from the server's overworld.
        Minecraft.getInstance().level = new ClientLevel(server.overworld());
        return server;
    }

    public ServerPlayer login(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), name);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** One game tick: the server, then the client, then a GUI frame. */
    public GuiGraphics tick(MinecraftServer server) {
        // Order matters: the server ticks first, so client handlers and the GUI frame see this
        // tick's state.
        server.tickServer(() -> true);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        return frame();
    }

    public GuiGraphics frame() {
        // A fresh 320x240 surface each frame, so the result holds only this frame's drawing.
        GuiGraphics graphics = new GuiGraphics(320, 240);
        for (ResourceLocation layer : GUI_LAYERS) NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(layer, graphics));
        return graphics;
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = load();
        MinecraftServer server = host.startServer();
        ServerPlayer player = host.login(server, "Steve");
        // 100 ticks 50 ms apart, about five seconds at the game's 20 ticks per second.
        for (int i = 0; i < 100; i++) {
            host.tick(server);
            Thread.sleep(50);
        }
        System.out.println("Loaded mod " + host.container.getModId() + " (" + host.mod.getClass().getName() + ")");
        System.out.println("Subscribers: " + host.subscribers);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            // Only ids in the calveno namespace are listed; registries with none are not printed.
            List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals("calveno")).toList();
            if (!ids.isEmpty()) System.out.println(registry.key().location() + ": " + ids);
        }
        System.out.println("keepInventory: " + server.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)
                + "; " + player.getName().getString() + " ticked " + server.getTickCount() + " times");
        System.exit(0);
    }
}
