// Stand-in for the Bukkit API: only what UHomes calls. Loaded by stubs.StandInServer.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;
	private ClassLoader classLoader;
	private FileConfiguration config;

	/** Called by the server before onEnable, with the commands that plugin.yml declares. */
	public void init(File dataFolder, ClassLoader classLoader, Iterable<String> commandNames) {
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
		commandNames.forEach(name -> commands.put(name, new PluginCommand()));
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** config.yml in the data folder, with the config.yml inside the plug-in jar as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(
					new InputStreamReader(classLoader.getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
