// Stand-in for Mojang brigadier's CommandSyntaxException (small working replacement).
package com.mojang.brigadier.exceptions;

/** A command line error; getMessage() gives the reason and, when known, where in the line it happened. */
public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;
    private static final int CONTEXT = 10;
    private final String rawMessage;
    private final String input;
    private final int cursor;

    /** An error without a position (argument types throw these; the dispatcher adds the position). */
    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The same error placed at the given position of the line. */
    public CommandSyntaxException at(String input, int cursor) {
        return new CommandSyntaxException(rawMessage, input, cursor);
    }

    public String getInput() { return input; }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return rawMessage;
        int c = Math.min(cursor, input.length());
        String before = input.substring(Math.max(0, c - CONTEXT), c);
        return rawMessage + " at position " + c + ": " + (c > CONTEXT ? "..." : "") + before + "<--[HERE]";
    }
}
