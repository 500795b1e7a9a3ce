// Stand-in for Minecraft's ChatFormatting (only the constants the mod uses).
package net.minecraft;

public enum ChatFormatting {
    DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    /** The section-sign code, as the game prints it. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
