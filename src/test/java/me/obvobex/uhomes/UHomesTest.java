/*
 * Each test builds a fresh server over its own temporary root, so the plug-in's files sit under
 * root/plugins/UHomes. Tests compare replies exactly, colour codes included. Reading homes.yml
 * back from disk then checks what was saved, not what the plug-in holds in memory.
 */
package me.obvobex.uhomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInServer;
import stubs.StandInServer.OnlinePlayer;

/** Enables the plug-in through the stand-in server's loader and runs its commands as players. */
class UHomesTest {

	/**
	 * Every reply starts with this text, § codes included, so changing the configured Prefix
	 * breaks each assertion.
	 */
	static final String PREFIX = "§6[UHomes] §7";
	/**
	 * JUnit gives every test a new empty directory, so each one begins with no config.yml or
	 * homes.yml.
	 */
	@TempDir
	File root;
	StandInServer server;
	OnlinePlayer steve;

	@BeforeEach
	void start() throws Exception {
		// The plug-in comes from plugin.yml on the test classpath, and its onEnable has already
		// run when the constructor returns.
		server = new StandInServer(getClass().getClassLoader(), root);
		steve = server.player("Steve");
		// OnlinePlayer.hasPermission returns op, so this grants every permission the commands
		// check.
		steve.op = true;
	}

	/**
	 * Clearing first means the result holds only this command's replies. It is the player's own
	 * list, so the next run clears it again.
	 */
	List<String> run(OnlinePlayer player, String command) {
		player.messages.clear();
		server.run(player, command);
		return player.messages;
	}

	/**
	 * Loads the file afresh on every call, so it sees only what the plug-in has saved.
	 */
	FileConfiguration homes() {
		return YamlConfiguration.loadConfiguration(new File(root, "plugins/UHomes/homes.yml"));
	}

	/**
	 * Homes sit under "<uuid>.<name>". The UUID is derived from the player's name, so Steve's key
	 * is the same in every test and after a restart.
	 */
	String home(String name) {
		return steve.getUniqueId() + "." + name;
	}

	@Test
	void enableWritesConfigAndKeepsEditsAndHomesAcrossRestart() throws Exception {
		Path config = root.toPath().resolve("plugins/UHomes/config.yml");
		String text = Files.readString(config);
		for (String key : new String[] {"Prefix", "NoPerm", "DefineAName", "SetHomeUsage", "HomeUsage", "HomesUsage", "DelHomeUsage",
				"HomeSet", "Teleported", "HomeDeleted", "HomeList", "NoHomes", "HomeAlreadyExists", "HomeDoesNotExists"}) {
			assertTrue(text.contains(key + ":"), key);
		}
		assertTrue(new File(root, "plugins/UHomes/homes.yml").exists());
		run(steve, "sethome base");
		Files.writeString(config, text.replace("Deine Homes:", "Meine Homes:"));
		// Enables a second server on the same root, which stands for a restart. It reads the
		// edited config.yml and the homes.yml written before, and its new Steve has the same UUID.
		start();
		// Passes only if the edited value on disk wins over the default in the jar, and if the
		// home set before the restart was kept.
		assertEquals(List.of(PREFIX + "Meine Homes: §e[base]"), run(steve, "homes"));
	}

	@Test
	void sethomeStoresThePosition() {
		// The fields are world, x, y, z, yaw and pitch, parsed by StandInServer.console.
		server.console("tp Steve world_nether 10.5 70 -3 90 45");
		assertEquals(List.of(PREFIX + "Das Home §ebase §7wurde gesetzt."), run(steve, "sethome base"));
		FileConfiguration homes = homes();
		assertEquals("world_nether", homes.getString(home("base.World")));
		assertEquals(10.5, homes.getDouble(home("base.X")));
		assertEquals(70, homes.getDouble(home("base.Y")));
		assertEquals(-3, homes.getDouble(home("base.Z")));
		assertEquals(90, homes.getDouble(home("base.Yaw")));
		assertEquals(45, homes.getDouble(home("base.Pitch")));
	}

	@Test
	void homeTeleportsToTheSavedPosition() {
		server.console("tp Steve world_nether 10.5 70 -3 90 45");
		run(steve, "sethome base");
		server.console("tp Steve world 0 64 0 0 0");
		assertEquals(List.of(PREFIX + "Du wurdest zu §ebase §7teleportiert."), run(steve, "home base"));
		Location at = steve.getLocation();
		// The float yaw and pitch print as 90.0 and 45.0, so one string compares the world and all
		// five numbers.
		assertEquals("world_nether 10.5 70.0 -3.0 90.0 45.0",
				at.getWorld().getName() + " " + at.getX() + " " + at.getY() + " " + at.getZ() + " " + at.getYaw() + " " + at.getPitch());
	}

	@Test
	void homesListsOnlyThePlayersOwnHomes() {
		assertEquals(List.of(PREFIX + "§cDu hast noch keine Homes!"), run(steve, "homes"));
		run(steve, "sethome base");
		run(steve, "sethome mine");
		// The expected order is the order in which the homes were set.
		assertEquals(List.of(PREFIX + "Deine Homes: §e[base, mine]"), run(steve, "homes"));
		OnlinePlayer alex = server.player("Alex");
		alex.op = true;
		run(alex, "sethome other");
		// Alex's homes live under his own UUID, so Steve's two do not appear.
		assertEquals(List.of(PREFIX + "Deine Homes: §e[other]"), run(alex, "homes"));
	}

	@Test
	void delhomeRemovesTheWholeHome() {
		run(steve, "sethome base");
		run(steve, "sethome mine");
		assertEquals(List.of(PREFIX + "Das Home §ebase §7wurde entfernt."), run(steve, "delhome base"));
		// The whole section is gone, not only its fields.
		assertFalse(homes().contains(home("base")));
		assertTrue(homes().contains(home("mine.World")));
	}

	@Test
	void missingNameOrTooManyArgumentsGetTheirUsage() {
		for (String command : new String[] {"sethome", "home", "delhome"}) {
			// A bare command passes an empty argument array and gets the DefineAName reply, not
			// the usage text.
			assertEquals(List.of(PREFIX + "§cBitte gib einen Namen an!"), run(steve, command));
		}
		assertEquals(List.of(PREFIX + "§cBenutze: /sethome <Name>"), run(steve, "sethome a b"));
		assertEquals(List.of(PREFIX + "§cBenutze: /home <Name>"), run(steve, "home a b"));
		assertEquals(List.of(PREFIX + "§cBenutze: /delhome <Name>"), run(steve, "delhome a b"));
		assertEquals(List.of(PREFIX + "§cBenutze: /homes"), run(steve, "homes a"));
		// None of these replies creates a section under Steve's UUID.
		assertFalse(homes().contains(steve.getUniqueId().toString()));
	}

	@Test
	void existingOrUnknownNamesChangeNothing() {
		run(steve, "sethome base");
		server.console("tp Steve world 5 64 5 0 0");
		assertEquals(List.of(PREFIX + "§cDieses Home gibt es schon!"), run(steve, "sethome base"));
		// X is still 0, from the first sethome at the spawn point 0, 64, 0, so the second sethome
		// wrote nothing.
		assertEquals(0, homes().getDouble(home("base.X")));
		assertEquals(List.of(PREFIX + "§cDieses Home gibt es nicht!"), run(steve, "home nope"));
		// X is still 5, from the tp, so an unknown home does not teleport.
		assertEquals(5, steve.getLocation().getX());
		assertEquals(List.of(PREFIX + "§cDieses Home gibt es nicht!"), run(steve, "delhome nope"));
		assertTrue(homes().contains(home("base")));
	}

	@Test
	void withoutPermissionNothingHappens() {
		run(steve, "sethome base");
		steve.op = false;
		for (String command : new String[] {"sethome other", "home base", "delhome base"}) {
			assertEquals(List.of(PREFIX + "§cDazu hast du keine Rechte!"), run(steve, command));
		}
		// Unlike the other three commands, /homes without permission sends no reply at all.
		assertEquals(List.of(), run(steve, "homes"));
		assertTrue(homes().contains(home("base")));
		assertFalse(homes().contains(home("other")));
	}

	@Test
	void theConsoleGetsNoReply() {
		List<String> replies = new ArrayList<>();
		// A sender that holds every permission but is not a Player, and that records what it is
		// sent.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				replies.add(message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		};
		for (String command : new String[] {"sethome base", "home base", "homes", "delhome base"}) {
			server.run(console, command);
		}
		// Empty also means run sent no "/<command>", so each executor returned true for a
		// non-player.
		assertEquals(List.of(), replies);
	}
}
