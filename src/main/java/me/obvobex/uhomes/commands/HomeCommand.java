/*
 * Teleports a player to one of their saved homes. After the permission and argument checks, the
 * home's World, X, Y, Z, Yaw and Pitch are read from the home store under "<uuid>.<name>" and
 * rebuilt into a Location for the teleport. A Teleported message naming the home follows. Missing
 * homes and wrong argument counts produce configured messages instead.
 */
package me.obvobex.uhomes.commands;

import me.obvobex.uhomes.UHomes;
import me.obvobex.uhomes.files.HomeFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor {
	
	private UHomes plugin;
	
	public HomeCommand(UHomes plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("uhomes.home")) {
				if(args.length == 0) {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DefineAName"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}else if(args.length == 1) {
					String name = args[0];
					// Only the name section is checked here; its child values are read one by one
					// below.
					if(HomeFile.get().contains(player.getUniqueId().toString() + "." + name)) {
						String world = HomeFile.get().getString(player.getUniqueId().toString() + "." + name + ".World");
						// getDouble yields 0.0 for an absent key, so a section lacking X would
						// place that axis at 0.
						double x = HomeFile.get().getDouble(player.getUniqueId().toString() + "." + name + ".X");
						double y = HomeFile.get().getDouble(player.getUniqueId().toString() + "." + name + ".Y");
						double z = HomeFile.get().getDouble(player.getUniqueId().toString() + "." + name + ".Z");
						// SetHomeCommand stores these as doubles, and they are narrowed back to
						// float here because Location keeps yaw and pitch as floats.
						double yaw = HomeFile.get().getDouble(player.getUniqueId().toString() + "." + name + ".Yaw");
						double pitch = HomeFile.get().getDouble(player.getUniqueId().toString() + "." + name + ".Pitch");
						// The world is looked up by the name stored when the home was set, e.g.
						// "world".
						Location loc = new Location(Bukkit.getWorld(world), x, y, z);
						loc.setYaw((float)yaw);
						loc.setPitch((float)pitch);
						player.teleport(loc);
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Teleported"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						msg = msg.replace("%home%", name);
						player.sendMessage(msg);
					}else {
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeDoesNotExists"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						msg = msg.replace("%home%", name);
						player.sendMessage(msg);
					}
				}else {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeUsage"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}		
			}else {
				player.sendMessage(plugin.getNO_PERMISSION());
			}
		}
		
		return true;
	}

}
