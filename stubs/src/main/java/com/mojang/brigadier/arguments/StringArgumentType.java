// Stand-in for Mojang brigadier's StringArgumentType (small working replacement; single words only).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A single word of letters, digits and _ - . + characters. */
public final class StringArgumentType implements ArgumentType<String> {
    private static final StringArgumentType WORD = new StringArgumentType();

    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return WORD;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        // Brigadier's word() gives "" for an empty word without error, and it stops at the first
        // character outside this set instead of throwing.
        if (word.isEmpty()) throw new CommandSyntaxException("Expected a word");
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            boolean ok = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || c == '_' || c == '-' || c == '.' || c == '+';
            if (!ok) throw new CommandSyntaxException("Invalid character '" + c + "' in word '" + word + "'");
        }
        return word;
    }
}
