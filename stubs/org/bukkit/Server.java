// Stands in for Bukkit's server: worlds, commands, ticks. Its main is the start.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final PluginManager pluginManager = new PluginManager();
	private long ticks;

	public Server(World... worlds) {
		for (World world : worlds)
			this.worlds.put(world.getName(), world);
		Bukkit.server = this;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Any name gets a command, created on the first call, where Bukkit's getPluginCommand returns
	 * null for a name no plugin registered.
	 */
	public Command getPluginCommand(String name) {
		return commands.computeIfAbsent(name, Command::new);
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	public void tick() {
		ticks++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			long[] due = task.getValue();
			if (due[0] <= ticks) {
				due[0] += due[1];
				task.getKey().run();
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private static World world(String name, int seed) {
		return new World(name, (x, z) -> 60 + Math.floorMod((x * 73856093 ^ z * 19349663) + seed, 7));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(world("world", 1), world("wild", 2));
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Map<String, CommandSender> senders = new HashMap<String, CommandSender>();
		senders.put("console", System.out::println);
		long start = System.currentTimeMillis();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String name = in.next(), line = in.nextLine();
			while (server.ticks < (System.currentTimeMillis() - start) / 50)
				server.tick();
			server.dispatchCommand(senders.computeIfAbsent(name, n -> new Player(n, new Location(server.getWorld("world"), 0, 64, 0),
					Arrays.asList(args).contains(n) ? new String[] {"mcwild.wild"} : new String[0])), line);
		}
		plugin.onDisable();
	}
}
