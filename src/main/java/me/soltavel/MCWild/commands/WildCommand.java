/*
 * Handles the wild command by teleporting the player to a random surface spot, then starting that
 * player's cooldown in the plugin's shared map. The isPermPL setting picks whether the mcwild.wild
 * permission is required (1) or not (2). The mode setting picks the player's own world (1) or the
 * world named by tpWorld (2). Each path rejects players still on cooldown, retries spots that sit
 * above liquid, and reports the distance travelled.
 */
package me.soltavel.MCWild.commands;

import java.util.Random;
import java.util.UUID;

import me.soltavel.MCWild.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WildCommand implements CommandExecutor {

	/**
	 * Looks up the already-loaded plugin instance to reach its config and cooldown map.
	 */
	private Main plugin = Main.getPlugin(Main.class);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players are handled; any other sender gets no reply.
		if (cmd.getName().equalsIgnoreCase("wild") && sender instanceof Player) {

			// Instance of player
			
			Player player = (Player) sender;
			
			if (plugin.getConfig().getInt("isPermPL") == 1) {
				
				if (player.hasPermission("mcwild.wild")) {
					
					UUID uuid = player.getUniqueId();
					
					// Only players with no cooldown entry may teleport; see the else branch for
					// the remaining-time message.
					if (!plugin.cdtime.containsKey(uuid)) {
						if (plugin.getConfig().getInt("mode") == 1) {
							
							Location originalLocation = player.getLocation();
							
							Random random = new Random();
							Location teleportLocation;
							Block status;
							Block downneighbor;
							// X and Z come from nextInt(max) + 1, so they fall in 1..max. For
							// example, a maxDistance-X of 5000 gives 1..5000. nextInt throws
							// IllegalArgumentException if the configured maximum is zero or
							// negative.
							int tries = 0;
							
							// Pick random spots until the ground below is not liquid, 100 at most
							do {
								
								// Randomizing teleport
								int x = random.nextInt(plugin.getConfig().getInt("maxDistance-X")) + 1;
								int z = random.nextInt(plugin.getConfig().getInt("maxDistance-Z")) + 1;

								// The spot's Y is the highest block's Y, which places the player
								// on the surface.
								int y = player.getWorld().getHighestBlockAt(x, z).getY();
								teleportLocation = new Location(player.getWorld(), x, y, z);
								status = player.getWorld().getHighestBlockAt(x, z);
								downneighbor = status.getRelative(BlockFace.DOWN);
								
							} while (downneighbor.isLiquid() && ++tries < 100);
							// The loop can also stop because the tries ran out. This re-check then
							// aborts without teleporting and without starting a cooldown.
							if (downneighbor.isLiquid()) {
								player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
								return true;
							}
							
							// Teleporting Player
							player.teleport(teleportLocation);
							// The distance is cast to int, which truncates, so 123.9 blocks is
							// reported as 123.
							player.sendMessage(ChatColor.GREEN + "You've been teleported " + ChatColor.RED
									+ (int) teleportLocation.distance(originalLocation) + ChatColor.GREEN + " blocks away!");
							
							// The cooldown starts only after a teleport succeeds.
							plugin.cdtime.put(player.getUniqueId(), plugin.mastercd);
							
						} else if (plugin.getConfig().getInt("mode") == 2) {
							
							Location originalLocation = player.getLocation();
							
							Random random = new Random();
							
							// tpWorld must name a loaded world; Bukkit.getWorld returns null for
							// an unknown name.
							World tpWorld = Bukkit.getWorld(plugin.getConfig().getString("tpWorld"));
							Location teleportLocation;
							
							Block status;
							Block downneighbor;
							int tries = 0;
							do {
								
								// Randomizing teleport

								int x = random.nextInt(plugin.getConfig().getInt("maxDistance-X")) + 1;
								int z = random.nextInt(plugin.getConfig().getInt("maxDistance-Z")) + 1;
								
								int y = tpWorld.getHighestBlockAt(x, z).getY();
								
								teleportLocation = new Location(tpWorld, x, y, z);
								
								status = tpWorld.getHighestBlockAt(x, z);
								downneighbor = status.getRelative(BlockFace.DOWN);
								
							} while(downneighbor.isLiquid() && ++tries < 100);
							if (downneighbor.isLiquid()) {
								player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
								return true;
							}
							
							
							
							// Teleporting Player
							player.teleport(teleportLocation);
							// Location.distance throws if the two worlds differ. Moving the origin
							// into tpWorld measures only the coordinate change, so the origin is
							// treated as if it were in the target world.
							originalLocation.setWorld(tpWorld);
							player.sendMessage(ChatColor.GREEN + "You've been teleported " + ChatColor.RED
									+ (int) teleportLocation.distance(originalLocation) + ChatColor.GREEN + " blocks away!");
							
							
							
							plugin.cdtime.put(player.getUniqueId(), plugin.mastercd);	
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
						}
					} else {
						// The count shown is the seconds left in the map, and it can read 0 during
						// the final second.
						player.sendMessage(ChatColor.DARK_PURPLE + "You still have " + ChatColor.LIGHT_PURPLE
								+ plugin.cdtime.get(uuid) + " seconds" + ChatColor.DARK_PURPLE + " until you can do that again!");
					}	
				} else {
					// This message is reached only when permissions are enforced (isPermPL 1).
					player.sendMessage(ChatColor.DARK_RED + "Error" + ChatColor.RED + " -" + ChatColor.GREEN + " Code Green: You do not have the correct permissions!");
				}
			} else if (plugin.getConfig().getInt("isPermPL") == 2) {

				// This branch is the same flow as isPermPL 1 without the permission check.
				UUID uuid = player.getUniqueId();
					
					if (!plugin.cdtime.containsKey(uuid)) {
						if (plugin.getConfig().getInt("mode") == 1) {
							
							Location originalLocation = player.getLocation();
							
							Random random = new Random();
							Location teleportLocation;
							Block status;
							Block downneighbor;
							int tries = 0;
							
							// Pick random spots until the ground below is not liquid, 100 at most
							do {
								
								// Randomizing teleport
								int x = random.nextInt(plugin.getConfig().getInt("maxDistance-X")) + 1;
								int z = random.nextInt(plugin.getConfig().getInt("maxDistance-Z")) + 1;

								int y = player.getWorld().getHighestBlockAt(x, z).getY();
								teleportLocation = new Location(player.getWorld(), x, y, z);
								status = player.getWorld().getHighestBlockAt(x, z);
								downneighbor = status.getRelative(BlockFace.DOWN);
								
							} while (downneighbor.isLiquid() && ++tries < 100);
							if (downneighbor.isLiquid()) {
								player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
								return true;
							}
							
							// Teleporting Player
							player.teleport(teleportLocation);
							player.sendMessage(ChatColor.GREEN + "You've been teleported " + ChatColor.RED
									+ (int) teleportLocation.distance(originalLocation) + ChatColor.GREEN + " blocks away!");
							
							plugin.cdtime.put(player.getUniqueId(), plugin.mastercd);
							
						} else if (plugin.getConfig().getInt("mode") == 2) {
							
							Location originalLocation = player.getLocation();
							
							Random random = new Random();

							int x;
							int z;
							
							Location teleportLocation;
							int y;
							
							World tpWorld;
							
							Block status;
							Block downneighbor;
							int tries = 0;
							do {
								// The world is looked up again on each try, but it gives the same
								// world every time unless the config changes.
								tpWorld = Bukkit.getWorld(plugin.getConfig().getString("tpWorld"));
								// Randomizing teleport

								x = random.nextInt(plugin.getConfig().getInt("maxDistance-X")) + 1;
								z = random.nextInt(plugin.getConfig().getInt("maxDistance-Z")) + 1;
								
								y = tpWorld.getHighestBlockAt(x, z).getY();
								
								teleportLocation = new Location(tpWorld, x, y, z);
								
								status = tpWorld.getHighestBlockAt(x, z);
								downneighbor = status.getRelative(BlockFace.DOWN);
								
							} while(downneighbor.isLiquid() && ++tries < 100);
							if (downneighbor.isLiquid()) {
								player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
								return true;
							}
							
							
							
							// Teleporting Player
							player.teleport(teleportLocation);
							originalLocation.setWorld(tpWorld);
							player.sendMessage(ChatColor.GREEN + "You've been teleported " + ChatColor.RED
									+ (int) teleportLocation.distance(originalLocation) + ChatColor.GREEN + " blocks away!");
							
							
							
							plugin.cdtime.put(player.getUniqueId(), plugin.mastercd);	
						} else {
							player.sendMessage(ChatColor.DARK_RED + "Error! Please contact administation regarding this problem!");
						}
					} else {
						player.sendMessage(ChatColor.DARK_PURPLE + "You still have " + ChatColor.LIGHT_PURPLE
								+ plugin.cdtime.get(uuid) + " seconds" + ChatColor.DARK_PURPLE + " until you can do that again!");
					}	
  
				

			} else {
				// Any isPermPL value other than 1 or 2 ends up here, with no teleport.
				player.sendMessage(ChatColor.DARK_RED + "Error" + ChatColor.RED + " -" + ChatColor.DARK_PURPLE + " Code Purple: Mistake with isPermPL in config.");
			}
		}

		

		

		// The method always returns true, so Bukkit never prints the command's usage text, even
		// for non-player senders.
		return true;
	}

}
