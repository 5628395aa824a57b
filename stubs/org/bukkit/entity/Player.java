// Stands in for Bukkit's Player: prints and keeps what it is told.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<String>();
	private final UUID uuid = UUID.randomUUID();
	private final String name;
	private final List<String> permissions;
	private Location location;

	public Player(String name, Location at, String... permissions) {
		this.name = name;
		this.location = at;
		this.permissions = Arrays.asList(permissions);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/**
	 * Only names given at construction count, with no plugin.yml defaults or operator status as
	 * Bukkit applies.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = to;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
