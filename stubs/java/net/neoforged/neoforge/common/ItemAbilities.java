// Stand-in for NeoForge's ItemAbilities.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
    public static final ItemAbility AXE_STRIP = ItemAbility.get("axe_strip");

    private ItemAbilities() {}
}
