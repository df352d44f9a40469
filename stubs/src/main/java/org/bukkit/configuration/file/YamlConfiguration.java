// Stand-in for the Bukkit API: only what UHomes calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * Private, so only the two loadConfiguration methods create one. Bukkit's YamlConfiguration
	 * also has a public no-argument constructor for an empty configuration.
	 */
	private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		super(yaml);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(reader));
	}
}
