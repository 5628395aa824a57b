// Stands in for Bukkit's World: land to each column's height, water up to sea level.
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
		int ground = land.applyAsInt(x, z);
		return new Block(Math.max(ground, SEA_LEVEL) + 1, ground);
	}
}
