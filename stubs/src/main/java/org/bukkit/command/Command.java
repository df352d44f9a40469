// Stand-in for the Bukkit API: only what UHomes calls.
package org.bukkit.command;

public abstract class Command {
}
