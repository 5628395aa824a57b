/*
 * Plugin entry point that wires up the wild command and keeps the per-player cooldown state it
 * relies on. WildCommand reads the config, checks this map and adds entries to it. A repeating
 * task counts those entries down once per second.
 */
package me.soltavel.MCWild;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import me.soltavel.MCWild.commands.WildCommand;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
	
	/**
	 * Seconds of cooldown left, keyed by player UUID. A present key blocks the command. A value of
	 * 0 stays one more tick before removal, so a cooldown of 5 blocks for about 6 seconds
	 * (5,4,3,2,1,0, then removed).
	 */
	public HashMap<UUID, Integer> cdtime = new HashMap<UUID, Integer>();
	/**
	 * Read once from the "Cooldown" key when the plugin object is constructed, not on each use.
	 */
	public int mastercd = getConfig().getInt("Cooldown");
	
	@Override
	public void onEnable() {
		
		getServer().getPluginManager().registerEvents(new EventsClass(), this);
		loadConfig();
		this.startCountdown();
		this.saveDefaultConfig();
		this.getCommand("wild").setExecutor(new WildCommand());
		
		
		
	}
	
	@Override
	public void onDisable() {
		this.saveDefaultConfig();
	}
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
	}
	
	
	/**
	 * Copies the bundled config.yml only when the data folder has none, so an edited file is never
	 * overwritten.
	 */
	public void saveDefaultConfig() {
		if (!new File(this.getDataFolder(), "config.yml").exists())
			this.saveResource("config.yml", false);
	}
	
	/**
	 * Scheduled with no delay and a 20-tick period on the server thread, about one run per second.
	 */
	public void startCountdown() {
		// Counts every cooldown down by one each second and drops expired ones
		new BukkitRunnable() {
			@Override
			public void run() {
				if (cdtime.isEmpty()) {
					return;
				}
				Iterator<UUID> iterator = cdtime.keySet().iterator();
				while (iterator.hasNext()) {
					UUID uuid = iterator.next();
					int timeleft = cdtime.get(uuid);
					if (timeleft <= 0) {
						// Removing through the iterator avoids a ConcurrentModificationException;
						// the put below only replaces a value, so it is allowed mid-iteration.
						iterator.remove();
					} else{
						cdtime.put(uuid, timeleft - 1);
					}
				}
			}
		}.runTaskTimer(this, 0, 20);
	}
	
	
}
