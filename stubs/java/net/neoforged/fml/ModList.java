// Stand-in for NeoForge's ModList: the loaded mods by id.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }

    /** Called by the host when it loads a mod. */
    public void addContainer(ModContainer container) { mods.put(container.getModId(), container); }
}
