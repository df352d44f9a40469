/*
 * Deletes one named home. A player with uhomes.delhome names a home; if the home store holds a
 * section under their UUID plus that name, it is removed and HomeFile.save() is called. A missing
 * home, or a wrong argument count, gets a configured message instead.
 */
package me.obvobex.uhomes.commands;

import me.obvobex.uhomes.UHomes;
import me.obvobex.uhomes.files.HomeFile;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCommand implements CommandExecutor {
	
	private UHomes plugin;
	
	public DelHomeCommand(UHomes plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders, such as the console, fall through and get no reply.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("uhomes.delhome")) {
				if(args.length == 0) {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DefineAName"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}else if(args.length == 1) {
					String name = args[0];
					// Keys have the form "<uuid>.<name>", e.g. "<uuid>.base" for /delhome base.
					// These are the same paths SetHomeCommand writes.
					if(HomeFile.get().contains(player.getUniqueId().toString() + "." + name)) {
						// In Bukkit's configuration API, setting a path to null removes it
						// together with its World, X, Y, Z, Yaw and Pitch children.
						HomeFile.get().set(player.getUniqueId().toString() + "." + name, null);
						HomeFile.save();
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeDeleted"));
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
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DelHomeUsage"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}
				
			}else {
				player.sendMessage(plugin.getNO_PERMISSION());
			}
		}
		
		// This always returns true, so Bukkit never prints the command's registered usage text.
		// Wrong argument counts are answered with DelHomeUsage instead.
		return true;
	}

}
