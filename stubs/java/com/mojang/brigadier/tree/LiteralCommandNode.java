// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import java.util.function.*;

/**
 * Holds no child nodes.
 */
public record LiteralCommandNode<S>(String getLiteral, Predicate<S> requirement, Command<S> getCommand) {
    public boolean canUse(S source) { return requirement.test(source); }
}
