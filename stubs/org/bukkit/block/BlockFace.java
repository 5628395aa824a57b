// Stands in for Bukkit's BlockFace: the one direction the plug-in asks for.
package org.bukkit.block;

public enum BlockFace {
	DOWN
}
