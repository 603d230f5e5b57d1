// Stand-in for a Minecraft server: it loads one plug-in and runs the lines typed on its console.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Console lines: "op NAME", "tp NAME X Y Z", "<NAME> /LABEL ARGS...", "LABEL ARGS..." typed by the
 * console itself, and "stop". What the plug-in does to a player or says to the console is printed on
 * standard output.
 */
public class StandInServer {
    private final JavaPlugin plugin;
    private final List<Command> commands = new ArrayList<>();
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    public final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender consoleSender = message -> {
        consoleMessages.add(message);
        System.out.println(message);
    };

    /** Loads the plug-in from a jar or a classes folder, hands it its plugin.yml and enables it. */
    public StandInServer(Path pluginPath) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginPath.toUri().toURL() },
                StandInServer.class.getClassLoader());
        PluginDescriptionFile description;
        try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        for (String name : description.getCommands().keySet()) {
            commands.add(new Command(name));
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.setDescription(description);
        plugin.onEnable();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** The player of that name, created at 0 64 0 and not an operator the first time it is named. */
    public OnlinePlayer player(String name) {
        return players.computeIfAbsent(name, OnlinePlayer::new);
    }

    public void console(String line) {
        String[] words = line.trim().split(" +");
        if (words.length == 2 && words[0].equals("op")) {
            player(words[1]).op = true;
        } else if (words.length == 5 && words[0].equals("tp")) {
            player(words[1]).location = new Location("world", Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        } else if (words.length >= 2 && words[0].matches("<.+>") && words[1].startsWith("/")) {
            runCommand(player(words[0].substring(1, words[0].length() - 1)), words[1].substring(1),
                    Arrays.copyOfRange(words, 2, words.length));
        } else {
            runCommand(consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void runCommand(CommandSender sender, String label, String[] args) {
        for (Command command : commands) {
            if (command.getName().equalsIgnoreCase(label)) {
                try {
                    // The result of onCommand is ignored here, whereas Bukkit sends the command's
                    // usage text from plugin.yml when it returns false and a usage is given.
                    plugin.onCommand(sender, command, label, args);
                } catch (RuntimeException e) {
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                    e.printStackTrace();
                }
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Usage: StandInServer PLUGIN_JAR, then console lines on standard input. */
    public static void main(String[] args) throws Exception {
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        StandInServer server = new StandInServer(Path.of(args[0]));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            server.console(line);
        }
        server.stop();
    }

    public static class OnlinePlayer implements Player {
        private final String name;
        private boolean op;
        private Location location = new Location("world", 0, 64, 0);
        public final List<String> messages = new ArrayList<>();

        OnlinePlayer(String name) {
            this.name = name;
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public void teleport(Location location) {
            // teleport returns nothing here, unlike Bukkit's Player.teleport, which returns
            // whether the teleport succeeded.
            if (location == null) {
                throw new IllegalArgumentException("location must not be null");
            }
            this.location = location;
            System.out.println(name + " teleported to " + number(location.getX()) + " "
                    + number(location.getY()) + " " + number(location.getZ()));
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[" + name + "] " + message);
        }

        private static String number(double value) {
            return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        }
    }
}
