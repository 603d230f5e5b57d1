// Stand-in for the Bukkit API: only the colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    GREEN('a'),
    BLUE('9'),
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour's code as a server sends it in a message, such as "§a". */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
