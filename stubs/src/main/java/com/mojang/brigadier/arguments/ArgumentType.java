// Stand-in for Mojang brigadier's ArgumentType (small working replacement).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Turns one typed word into a value, or refuses it. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
