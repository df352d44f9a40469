// Stand-in for a Minecraft server, not the real thing: it loads one plug-in, calls onEnable and
// runs the console lines typed on its standard input (see README.md).
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final JavaPlugin plugin;

	/** Reads plugin.yml from the loader, creates its main class with the data folder plugins/<name> under root and enables it. */
	public StandInServer(ClassLoader loader, File root) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.getString("name")), loader,
				description.getConfigurationSection("commands").getKeys(false));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("."));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			server.console(line);
		}
	}

	/** One console line: op, tp, "<player>: /<command> [args]" or a command of the console's. */
	public void console(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": /");
		if (colon > 0) {
			run(player(line.substring(0, colon)), line.substring(colon + 3));
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("tp")) {
			player(words[1]).teleport(new Location(Bukkit.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
		} else {
			run(console, line);
		}
	}

	/** Runs "<command> [args]" as the sender, through the executor that the plug-in set; sends "/<command>" if it returns false. */
	public void run(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			System.out.println("Unknown command: " + words[0]);
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + words[0]);
		}
	}

	/** The online player of that name; joins in world at 0, 64, 0 on first use. */
	public OnlinePlayer player(String name) {
		return players.computeIfAbsent(name, OnlinePlayer::new);
	}

	public static class OnlinePlayer implements Player {

		public final String name;
		public final List<String> messages = new ArrayList<>();
		public boolean op;
		public Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);

		OnlinePlayer(String name) {
			this.name = name;
		}

		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public World getWorld() {
			return location.getWorld();
		}

		public Location getLocation() {
			return location;
		}

		public boolean teleport(Location to) {
			location = to;
			System.out.println(name + " -> " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " "
					+ to.getYaw() + " " + to.getPitch());
			return true;
		}

		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String name) {
			return op;
		}
	}
}
