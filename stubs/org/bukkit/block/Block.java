// Stands in for Bukkit's Block: one block of a World's column.
package org.bukkit.block;

import java.util.function.IntBinaryOperator;

import org.bukkit.World;

public class Block {

	private final IntBinaryOperator land;
	private final int x, y, z;

	public Block(IntBinaryOperator land, int x, int y, int z) {
		this.land = land;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY() {
		return y;
	}

	// DOWN: the only face
	public Block getRelative(BlockFace face) {
		return new Block(land, x, y - 1, z);
	}

	public boolean isLiquid() {
		return y > land.applyAsInt(x, z) && y <= World.SEA_LEVEL;
	}
}
