// Stands in for Bukkit's World: each column (x, z) is land up to its height in land, then water up to sea level.
package org.bukkit;

import java.util.function.IntBinaryOperator;

import org.bukkit.block.Block;

public class World {

	public static final int SEA_LEVEL = 63;

	private final String name;
	private final IntBinaryOperator land;

	public World(String name, IntBinaryOperator land) {
		this.name = name;
		this.land = land;
	}

	public String getName() {
		return name;
	}

	// As Bukkit did before 1.15: the first empty block above the column
	public Block getHighestBlockAt(int x, int z) {
		return new Block(land, x, Math.max(land.applyAsInt(x, z), SEA_LEVEL) + 1, z);
	}
}
