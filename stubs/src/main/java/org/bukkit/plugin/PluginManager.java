// Stand-in for the Bukkit API: only what UHomes calls.
package org.bukkit.plugin;

public interface PluginManager {
}
