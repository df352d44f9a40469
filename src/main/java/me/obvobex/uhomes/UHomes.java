/*
 * Boots the homes plugin. On enable it makes sure the main config has its defaults and registers
 * the four home commands, whose executors keep a reference to this instance. It also builds the
 * colored prefix and no-permission texts that those executors read later through the getters.
 */
package me.obvobex.uhomes;

import me.obvobex.uhomes.commands.DelHomeCommand;
import me.obvobex.uhomes.commands.HomeCommand;
import me.obvobex.uhomes.commands.HomesCommand;
import me.obvobex.uhomes.commands.SetHomeCommand;
import me.obvobex.uhomes.files.HomeFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class UHomes extends JavaPlugin {

	private static UHomes plugin;
	private String PREFIX;
	private String NO_PERMISSION;
	
	@Override
	public void onEnable() {
		loadConfig();
		plugin = this;
		register(Bukkit.getPluginManager());
		
		// This is read only after loadConfig has run, so defaults copied there are visible. The
		// '&' codes become Minecraft color codes.
		PREFIX = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		
		String msg = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm"));
		// The prefix is already colored before it is substituted into the no-permission text.
		msg = msg.replace("%prefix%", PREFIX);
		NO_PERMISSION = msg;
		
		System.out.println("[UHomes] Das Plugin wurde geladen!");
	}
	
	
	public void register(PluginManager pluginManager) {
		HomeFile.setup();
		HomeFile.get().options().copyDefaults(true);
		HomeFile.save();
		
		getCommand("sethome").setExecutor(new SetHomeCommand(this));
		getCommand("home").setExecutor(new HomeCommand(this));
		getCommand("homes").setExecutor(new HomesCommand(this));
		getCommand("delhome").setExecutor(new DelHomeCommand(this));
	}
	
	public static UHomes getPlugin() {
		return plugin;
	}
	
	public String getPREFIX() {
		return PREFIX;
	}
	
	public String getNO_PERMISSION() {
		return NO_PERMISSION;
	}
	
	public void loadConfig(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}
