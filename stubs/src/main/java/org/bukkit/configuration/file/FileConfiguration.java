// Stand-in for the Bukkit API: only what UHomes calls. The YAML and path work is handed on to org.bspfsystems.yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public abstract class FileConfiguration {

	final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	/**
	 * Only YamlConfiguration in this package can build one, around a wrapped yaml object. Bukkit's
	 * FileConfiguration is itself a MemoryConfiguration with public constructors.
	 */
	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	/**
	 * This gives a new Options on each call, where Bukkit returns the same object. That makes no
	 * difference, since copyDefaults writes straight to the wrapped yaml.
	 */
	public Options options() {
		return new Options();
	}

	public void setDefaults(FileConfiguration defaults) {
		yaml.setDefaults(defaults.yaml);
	}

	public void save(File file) throws IOException {
		yaml.save(file);
	}

	public boolean contains(String path) {
		return yaml.contains(path);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public double getDouble(String path) {
		return yaml.getDouble(path);
	}

	/**
	 * Returns the wrapped library's ConfigurationSection type, not
	 * org.bukkit.configuration.ConfigurationSection as Bukkit does.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}

	public class Options {

		public Options copyDefaults(boolean value) {
			yaml.getOptions().setCopyDefaults(value);
			return this;
		}
	}
}
