// Stand-in for NeoForge's TranslatableEnum.
package net.neoforged.neoforge.common;

import net.minecraft.network.chat.*;

public interface TranslatableEnum {
    Component getTranslatedName();
}
