/*
 * Drives the wild command through the stub server: each test writes config.yml, enables a fresh
 * Main, dispatches "wild" as a player, then checks the last message and where the player ended up.
 * The config file and the server field are shared between tests, so enable must run first in every
 * test.
 */
package me.soltavel.MCWild;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Test;

public class WildCommandTest {

	// In 1..3 on X and Z, water but at x 2, z 3
	private final World world = new World("world", (x, z) -> x == 2 && z == 3 || x > 3 ? 70 : 50);
	private final World wild = new World("wild", (x, z) -> 64);
	private final Player steve = new Player("Steve", new Location(world, 0, 64, 0), "mcwild.wild");
	private final Player alex = new Player("Alex", new Location(world, 0, 64, 0));
	private final File config = new File("plugins/MCWild/config.yml");
	private Server server;

	/**
	 * Deleting first keeps an earlier test's settings out, and null leaves only the bundled
	 * defaults. The Server is built before Main because its constructor sets the server the plugin
	 * reaches.
	 */
	private void enable(String settings) throws Exception {
		config.delete();
		if (settings != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), settings.getBytes());
		}
		server = new Server(world, wild);
		new Main().onEnable();
	}

	private String wild(Player player) {
		server.dispatchCommand(player, "wild");
		return player.messages.get(player.messages.size() - 1);
	}

	@Test
	public void enablingSavesTheDefaultConfig() throws Exception {
		enable(null);
		assertTrue(config.exists());
	}

	@Test
	public void modeOneLandsOnLandInTheOwnWorld() throws Exception {
		// At (2, 3) the ground is 70, so the highest block is 71, the y asserted below; ground 50
		// elsewhere tops out at 64 over water.
		enable("maxDistance-X: 3\nmaxDistance-Z: 3\n");
		assertTrue(wild(steve).contains("teleported " + ChatColor.RED + 7));
		assertEquals(0, steve.getLocation().distance(new Location(world, 2, 71, 3)), 0);
	}

	@Test
	public void isPermPLTwoAndModeTwoSendAnyoneToTpWorld() throws Exception {
		// Alex lacks mcwild.wild, yet these settings still send him.
		enable("isPermPL: 2\nmode: 2\ntpWorld: wild\n");
		wild(alex);
		assertSame(wild, alex.getWorld());
	}

	@Test
	public void cooldownRefusesUntilItRunsOut() throws Exception {
		enable("Cooldown: 2\n");
		wild(steve);
		assertTrue(wild(steve).contains(ChatColor.LIGHT_PURPLE + "2 seconds"));
		// Sixty ticks, three seconds at Server.main's 50 ms each, outlast the 2-second cooldown.
		for (int tick = 0; tick < 60; tick++)
			server.tick();
		assertTrue(wild(steve).contains("teleported"));
	}

	@Test(timeout = 9000)
	public void errorPaths() throws Exception {
		Location start = alex.getLocation();
		enable("isPermPL: 1\n");
		assertTrue(wild(alex).contains("Code Green"));
		enable("isPermPL: 3\n");
		assertTrue(wild(alex).contains("Code Purple"));
		enable("isPermPL: 2\nmode: 3\n");
		assertTrue(wild(alex).contains("Error! Please contact"));
		// Every column with x and z between -1 and 1 has ground 50, under sea level.
		enable("isPermPL: 2\nmaxDistance-X: 1\nmaxDistance-Z: 1\n");
		assertTrue(wild(alex).contains("Error! Please contact"));
		assertSame(start, alex.getLocation());
	}
}
