// Stand-in for the Bukkit API: a command that a plug-in registers in its plugin.yml.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
