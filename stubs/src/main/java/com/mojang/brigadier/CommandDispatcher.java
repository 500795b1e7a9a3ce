// Stand-in for Mojang brigadier's CommandDispatcher (small working replacement).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Holds the command tree and runs typed lines through it. A line is split into words at single
 * spaces; each word is matched against the visible children of the current node: a literal child
 * of that name wins, otherwise every argument child that accepts the word is tried in order.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    private record Word(String text, int start) { }

    private record Step<S>(CommandNode<S> child, Map<String, Object> args, CommandSyntaxException error) { }

    private record Walk<S>(CommandNode<S> node, Map<String, Object> args, int depth, CommandSyntaxException error) { }

    public RootCommandNode<S> getRoot() { return root; }

    /** Adds a command (merged with an existing one of the same name) and returns its node in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Brigadier returns the freshly built node here; this stub returns the node held in the
        // tree, which is the older node when the command merged into it.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) throw parse.getException();
        return parse.getNode().getCommand().run(parse.getContext());
    }

    public ParseResults<S> parse(String input, S source) {
        List<Word> words = input.isEmpty() ? List.of() : split(input);
        Walk<S> walk = walk(root, words, 0, new LinkedHashMap<>(), source, input);
        return new ParseResults<>(input, source, walk.node(), new CommandContext<>(source, input, walk.args()), walk.error());
    }

    /** Completions for the last (possibly empty) word of the parsed line. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getInput();
        S source = parse.getSource();
        int start = input.lastIndexOf(' ') + 1;
        String partial = input.substring(start).toLowerCase(Locale.ROOT);
        List<Word> words = start == 0 ? List.of() : split(input.substring(0, start - 1));
        List<Suggestion> out = new ArrayList<>();
        ends(root, words, 0, new LinkedHashMap<>(), source, input, (node, args) -> {
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                // Argument children without a custom provider offer nothing here, whereas
                // brigadier falls back to the argument type's own listSuggestions.
                if (child instanceof LiteralCommandNode) {
                    if (child.getName().toLowerCase(Locale.ROOT).startsWith(partial)) out.add(new Suggestion(start, child.getName()));
                } else if (child instanceof ArgumentCommandNode<S, ?> arg && arg.getCustomSuggestions() != null) {
                    try {
                        CommandContext<S> context = new CommandContext<>(source, input, args);
                        out.addAll(arg.getCustomSuggestions().getSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
                    } catch (CommandSyntaxException e) {
                        // A provider that refuses offers nothing.
                    }
                }
            }
        });
        return CompletableFuture.completedFuture(new Suggestions(out));
    }

    private static List<Word> split(String text) {
        List<Word> words = new ArrayList<>();
        int start = 0;
        for (String part : text.split(" ", -1)) {
            words.add(new Word(part, start));
            start += part.length() + 1;
        }
        return words;
    }

    /** Where a word can lead: the visible literal of that name, else each visible argument child (or its refusal). */
    private List<Step<S>> steps(CommandNode<S> node, Word word, Map<String, Object> args, S source, String input) {
        CommandNode<S> literal = node.getChild(word.text());
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) return List.of(new Step<>(literal, args, null));
        List<Step<S>> steps = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source)) continue;
            Map<String, Object> next = new LinkedHashMap<>(args);
            try {
                next.put(arg.getName(), arg.getType().parse(word.text()));
                steps.add(new Step<>(child, next, null));
            } catch (CommandSyntaxException e) {
                steps.add(new Step<>(child, args, e.at(input, word.start())));
            }
        }
        return steps;
    }

    /** Finds the first path that uses every word and ends on a runnable node, else the deepest failure. */
    private Walk<S> walk(CommandNode<S> node, List<Word> words, int i, Map<String, Object> args, S source, String input) {
        if (i == words.size()) {
            if (node.getCommand() != null) return new Walk<>(node, args, i, null);
            return new Walk<>(node, args, i, new CommandSyntaxException(incomplete(node, source), input, input.length()));
        }
        Word word = words.get(i);
        Walk<S> best = null;
        for (Step<S> step : steps(node, word, args, source, input)) {
            Walk<S> result = step.error() != null ? new Walk<>(node, args, i, step.error())
                    : walk(step.child(), words, i + 1, step.args(), source, input);
            if (result.error() == null) return result;
            if (best == null || best.depth() < result.depth()) best = result;
        }
        if (best != null) return best;
        String usage = visibleUsage(node, source);
        // These messages exist only in this stub; brigadier reports such failures as "Unknown
        // command" or "Incorrect argument for command".
        String message = word.text().isEmpty() ? "Unexpected extra space"
                : i == 0 ? "Unknown command '" + word.text() + "'"
                : usage.isEmpty() ? "Unexpected argument '" + word.text() + "'"
                : "Unknown argument '" + word.text() + "', expected: " + usage;
        return new Walk<>(node, args, i, new CommandSyntaxException(message, input, word.start()));
    }

    /** Calls visit with each node (and its arguments) reached by using every word. */
    private void ends(CommandNode<S> node, List<Word> words, int i, Map<String, Object> args, S source, String input,
                      BiConsumer<CommandNode<S>, Map<String, Object>> visit) {
        if (i == words.size()) {
            visit.accept(node, args);
            return;
        }
        for (Step<S> step : steps(node, words.get(i), args, source, input)) {
            if (step.error() == null) ends(step.child(), words, i + 1, step.args(), source, input, visit);
        }
    }

    private String incomplete(CommandNode<S> node, S source) {
        String usage = visibleUsage(node, source);
        return usage.isEmpty() || node == root ? "Unknown or incomplete command" : "Incomplete command, expected: " + usage;
    }

    private String visibleUsage(CommandNode<S> node, S source) {
        return node.getChildren().stream().filter(c -> c.canUse(source)).map(CommandNode::getUsageText)
                .collect(Collectors.joining(", "));
    }
}
