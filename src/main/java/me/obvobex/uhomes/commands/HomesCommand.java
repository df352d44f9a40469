/*
 * Lists a player's home names. The direct child keys of the player's UUID section in the home
 * store are collected into a list and sent through the HomeList message, then the list is cleared.
 * Extra arguments get HomesUsage.
 */
package me.obvobex.uhomes.commands;

import java.util.ArrayList;
import java.util.List;

import me.obvobex.uhomes.UHomes;
import me.obvobex.uhomes.files.HomeFile;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomesCommand implements CommandExecutor {
	
	private UHomes plugin;
	
	/**
	 * Every call of this executor shares this list, so it is emptied after each listing.
	 */
	private List<String> homelist;
	
	public HomesCommand(UHomes plugin) {
		this.plugin = plugin;
		this.homelist = new ArrayList<>();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("uhomes.homes")) {
				try {
					if(args.length == 0) {
						// getKeys(false) returns only the top-level home names, not their World or
						// X entries. A player with no section makes getConfigurationSection return
						// null, and the resulting exception leads to the NoHomes reply.
						for(String home : HomeFile.get().getConfigurationSection(player.getUniqueId().toString()).getKeys(false)) {
							if(!homelist.contains(home)) {
								homelist.add(home);
							}					
						}
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomeList"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						// The list's toString renders names like "[base, mine]".
						msg = msg.replace("%homes%", homelist.toString());
						player.sendMessage(msg);	
						homelist.clear();
					}else {
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("HomesUsage"));
						msg = msg.replace("%prefix%", plugin.getPREFIX());
						player.sendMessage(msg);
					}			
				}catch(NullPointerException exception) {
					String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoHomes"));
					msg = msg.replace("%prefix%", plugin.getPREFIX());
					player.sendMessage(msg);
				}
			}
		}
		
		return true;
	}

}
