// Stand-in for the Bukkit API: the superclass of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private PluginDescriptionFile description;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void setDescription(PluginDescriptionFile description) {
        this.description = description;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
