// Stand-in for the Bukkit API: only what UHomes calls.
package org.bukkit;

public interface World {

	String getName();
}
