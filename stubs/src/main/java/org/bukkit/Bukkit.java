// Stand-in for the Bukkit API: only what UHomes calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager() {};
	private static final Map<String, World> worlds = new HashMap<>();

	static {
		// Only these three worlds ever exist here, whereas Bukkit loads worlds from the server's
		// files. For any other name, getWorld returns null.
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, () -> name);
		}
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}
}
