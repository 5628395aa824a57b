// Stands in for Bukkit's Block: one block of a column whose land ends at ground.
package org.bukkit.block;

import org.bukkit.World;

public class Block {

	private final int y, ground;

	public Block(int y, int ground) {
		this.y = y;
		this.ground = ground;
	}

	public int getY() {
		return y;
	}

	// DOWN: the only face
	public Block getRelative(BlockFace face) {
		return new Block(y - 1, ground);
	}

	public boolean isLiquid() {
		return y > ground && y <= World.SEA_LEVEL;
	}
}
