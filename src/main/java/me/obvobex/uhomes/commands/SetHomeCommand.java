/*
 * Saves the player's current position as a new named home. The world name, coordinates, yaw and
 * pitch are written under "<uuid>.<name>" in the home store, HomeFile.save() is called and a
 * HomeSet message naming the home is sent. An existing name is not overwritten and gets
 * HomeAlreadyExists. Zero arguments get DefineAName, and more than one gets SetHomeUsage.
 */
package me.obvobex.uhomes.commands;

import me.obvobex.uhomes.UHomes;
import me.obvobex.uhomes.files.HomeFile;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand implements CommandExecutor {
	
	private UHomes plugin;

	public SetHomeCommand(UHomes plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("uhomes.sethome")){
				if(args.length == 0) {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("DefineAName"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}else if(args.length == 1) {
					String name = args[0];
					// This check keeps names unique per player, so moving a home means deleting it
					// first with DelHomeCommand.
					if(!HomeFile.get().contains(player.getUniqueId().toString() + "." + name)) {
						// The world is stored by name, which HomeCommand later resolves with
						// Bukkit.getWorld.
						String world = player.getWorld().getName();
						double x = player.getLocation().getX();
						double y = player.getLocation().getY();
						double z = player.getLocation().getZ();
						// Yaw and pitch are floats on Location and are widened to double for
						// storage.
						double yaw = player.getLocation().getYaw();
						double pitch = player.getLocation().getPitch();
						
						// For /sethome base these six keys become "<uuid>.base.World",
						// "<uuid>.base.X" and so on. These are the paths HomeCommand reads back.
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".World", world);
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".X", x);
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".Y", y);
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".Z", z);
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".Yaw", yaw);
						HomeFile.get().set(player.getUniqueId().toString() + "." + name + ".Pitch", pitch);
						HomeFile.save();
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeSet"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						msg = msg.replace("%home%", name);
						player.sendMessage(msg);
					}else {
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeAlreadyExists"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						player.sendMessage(msg);
					}
				}else {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SetHomeUsage"));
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
