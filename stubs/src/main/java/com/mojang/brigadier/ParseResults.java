// Stand-in for Mojang brigadier's ParseResults (small working replacement).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** A parsed command line: the context reached and the error, if the line did not parse to a runnable command. */
public class ParseResults<S> {
    private final String input;
    private final S source;
    private final CommandNode<S> node;
    private final CommandContext<S> context;
    private final CommandSyntaxException exception;

    public ParseResults(String input, S source, CommandNode<S> node, CommandContext<S> context, CommandSyntaxException exception) {
        this.input = input;
        this.source = source;
        this.node = node;
        this.context = context;
        this.exception = exception;
    }

    public String getInput() { return input; }

    public S getSource() { return source; }

    /** The deepest node reached; its command runs when there is no exception. */
    public CommandNode<S> getNode() { return node; }

    /** The context of the deepest node reached (its arguments so far). */
    public CommandContext<S> getContext() { return context; }

    /** Null when the line parsed to a node with a command. */
    public CommandSyntaxException getException() { return exception; }
}
