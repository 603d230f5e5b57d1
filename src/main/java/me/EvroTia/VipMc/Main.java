/*
 * Keeps up to twenty teleport points in memory for a Bukkit server and sends players to one picked
 * at random. An operator runs "set" with a number to store their current location in the field for
 * that number. Any player runs "join" to draw a number from 1 to 20 and be teleported to the
 * matching point, if it has been stored. The points live only in the twenty fields and start out
 * null, so a point must be set before join can reach it. onEnable and onDisable only write a
 * status line to the log.
 */
package me.EvroTia.VipMc;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this JavaPlugin subclass, calls onEnable and onDisable around its lifetime, and
 * routes the plugin's commands to onCommand, which reads and writes the point fields below.
 */
public class Main extends JavaPlugin {
	 /**
	  * One generator shared by every join call, and each join draws exactly one value from it.
	  */
	 Random rnd = new Random();
    /**
     * Logger used only for the enable and disable status lines.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static Main plugin;
    /**
     * Point N is held in field pN, so p1 is point 1 and p20 is point 20. null means "not set yet",
     * and join checks for it before teleporting. A later set for the same number overwrites the
     * stored value.
     */
    public Location p1 = null;
    public Location p2 = null;
    public Location p3 = null;
    public Location p4 = null;
    public Location p5 = null;
    public Location p6 = null;
    public Location p7 = null;
    public Location p8 = null;
    public Location p9 = null;
    public Location p10 = null;
    public Location p11 = null;
    public Location p12 = null;
    public Location p13 = null;
    public Location p14 = null;
    public Location p15 = null;
    public Location p16 = null;
    public Location p17 = null;
    public Location p18 = null;
    public Location p19 = null;
    public Location p20 = null;
    /**
     * Logs the plugin name from its description file in brackets, followed by "Is Now Enabled!".
     * No points are loaded here, so all twenty start as null.
     */
    public void onEnable(){
        PluginDescriptionFile pdf = this.getDescription();
        this.logger.info("[" + pdf.getName() + "] Is Now Enabled!");
    }
    /**
     * Only logs. The point fields are neither cleared nor written anywhere.
     */
    public void onDisable(){
        PluginDescriptionFile pdf = this.getDescription();
        this.logger.info("[" + pdf.getName() + "] Is Now Disabled!");
        
    }
	/**
	 * Handles both "/pvpoint set <1-20>" and "/pvpoint join". A sender that is not a player, such
	 * as the console, is told so before any argument is checked, so every branch below has a player.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		// The cast cannot fail here because every non-player sender has already returned above.
		Player player = (Player) sender;
        // Matching uses the label the sender typed, in any letter case, so only the word pvpoint
        // reaches the branches below. Any other label goes to the else branch and returns false.
        if(CommandLabel.equalsIgnoreCase("pvpoint")) {
        	// Assigned only in the join branch. The set branch never reads it.
        	int num;
                	// The argument count chooses the action: two arguments mean set and one means
                	// join. Zero arguments or three or more match neither branch and reach the
                	// final return true with no message.
                	if (args.length == 2) {
                		// A non-operator, or a first argument other than "set", falls through
                		// without any message. "join" with an extra argument is also ignored here.
                		if(player.isOp() && args[0].equalsIgnoreCase("set")) {
                			// The number is compared as exact text, not parsed. "01", "0" or "21"
                			// match no branch and are ignored silently. Letter case has no effect
                			// on digits.
                			if(args[1].equalsIgnoreCase("1")) {
                				// The point is the sender's position at the moment the command
                				// runs. A Bukkit Location carries the world, the coordinates and
                				// the facing, so join later restores all of them.
                				Location p1set = player.getLocation();
                				// Replaces any point stored earlier under this number without
                				// warning.
                				p1 = p1set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 1 has been set.");
                			} else if (args[1].equalsIgnoreCase("2")) {
                				Location p2set = player.getLocation();
                				p2 = p2set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 2 has been set.");
                			} else if (args[1].equalsIgnoreCase("3")) {
                				Location p3set = player.getLocation();
                				p3 = p3set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 3 has been set.");
                			} else if (args[1].equalsIgnoreCase("4")) {
                				Location p4set = player.getLocation();
                				p4 = p4set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 4 has been set.");
                			} else if (args[1].equalsIgnoreCase("5")) {
                				Location p5set = player.getLocation();
                				p5 = p5set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 5 has been set.");
                			} else if (args[1].equalsIgnoreCase("6")) {
                				Location p6set = player.getLocation();
                				p6 = p6set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 6 has been set.");
                			} else if (args[1].equalsIgnoreCase("7")) {
                				Location p7set = player.getLocation();
                				p7 = p7set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 7 has been set.");
                			} else if (args[1].equalsIgnoreCase("8")) {
                				Location p8set = player.getLocation();
                				p8 = p8set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 8 has been set.");
                			} else if (args[1].equalsIgnoreCase("9")) {
                				Location p9set = player.getLocation();
                				p9 = p9set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 9 has been set.");
                			} else if (args[1].equalsIgnoreCase("10")) {
                				Location p10set = player.getLocation();
                				p10 = p10set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 10 has been set.");
                			} else if (args[1].equalsIgnoreCase("11")) {
                				Location p11set = player.getLocation();
                				p11 = p11set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 11 has been set.");
                			} else if (args[1].equalsIgnoreCase("12")) {
                				Location p12set = player.getLocation();
                				p12 = p12set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 12 has been set.");
                			} else if (args[1].equalsIgnoreCase("13")) {
                				Location p13set = player.getLocation();
                				p13 = p13set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 13 has been set.");
                			} else if (args[1].equalsIgnoreCase("14")) {
                				Location p14set = player.getLocation();
                				p14 = p14set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 14 has been set.");
                			} else if (args[1].equalsIgnoreCase("15")) {
                				Location p15set = player.getLocation();
                				p15 = p15set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 15 has been set.");
                			} else if (args[1].equalsIgnoreCase("16")) {
                				Location p16set = player.getLocation();
                				p16 = p16set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 16 has been set.");
                			} else if (args[1].equalsIgnoreCase("17")) {
                				Location p17set = player.getLocation();
                				p17 = p17set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 17 has been set.");
                			} else if (args[1].equalsIgnoreCase("18")) {
                				Location p18set = player.getLocation();
                				p18 = p18set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 18 has been set.");
                			} else if (args[1].equalsIgnoreCase("19")) {
                				Location p19set = player.getLocation();
                				p19 = p19set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 19 has been set.");
                			} else if (args[1].equalsIgnoreCase("20")) {
                				Location p20set = player.getLocation();
                				p20 = p20set;
                				player.sendMessage(ChatColor.GREEN + "Pvp point 20 has been set.");
                			}
                		}
                	} else if (args.length == 1) {
                		// A single argument other than "join" does nothing and still returns true.
                		if(args[0].equalsIgnoreCase("join")) {
                			// nextInt(20) returns 0 to 19, so num is 1 to 20 with equal chance.
                			// For example, 0 selects point 1 and 19 selects point 20. A pick that
                			// lands on a point not yet set tells the player so and teleports nowhere.
                			num = 1+ rnd.nextInt(20);
                			// Cases 1 to 20 cover every value num can take, so each draw lands in
                			// exactly one case. If only points 1 and 2 are set, a join teleports
                			// with chance 2 out of 20, which is 10%. The other 90% of draws report
                			// an unset point.
                			switch(num) {
                			case 1:
                				// The break inside the braces leaves the whole switch, not just
                				// the if. That skips the teleport and the blue message for an
                				// unset point.
                				if (p1 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				// The boolean returned by teleport is not checked, so the message
                				// below is sent whether or not the move happens.
                				player.teleport(p1);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
								break;
                			case 2:
                				if (p2 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p2);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 3:
                				if (p3 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p3);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 4:
                				if (p4 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p4);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 5:
                				if (p5 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p5);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 6:
                				if (p6 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p6);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 7:
                				if (p7 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p7);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 8:
                				if (p8 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p8);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 9:
                				if (p9 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p9);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 10:
                				if (p10 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p10);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 11:
                				if (p11 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p11);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 12:
                				if (p12 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p12);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 13:
                				if (p13 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p13);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 14:
                				if (p14 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p14);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 15:
                				if (p15 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p15);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 16:
                				if (p16 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p16);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 17:
                				if (p17 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p17);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 18:
                				if (p18 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p18);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 19:
                				if (p19 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p19);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			case 20:
                				if (p20 == null) { player.sendMessage(ChatColor.RED + "Pvp point " + num + " has not been set."); break; }
                				player.teleport(p20);
                				player.sendMessage(ChatColor.BLUE + "You are now being teleported");
                				break;
                			}
                		}
                	}
                } else{
                	// Returning false makes Bukkit show the command's usage text from the plugin
                	// description.
                	return false;
                }
	// Every handled path returns true, including ignored arguments and non-operator set attempts.
	// In those cases the usage text is not shown.
	return true;
	}
}
