// Stand-in for Mojang brigadier's RootCommandNode (small working replacement).
package com.mojang.brigadier.tree;

/** The nameless top of the tree; its children are the registered commands. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", null, null);
    }

    @Override
    public String getUsageText() { return ""; }
}
