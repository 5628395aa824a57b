// Stands in for Bukkit's ChatColor: Minecraft's formatting codes.
package org.bukkit;

/**
 * Holds only five of Bukkit's colours.
 */
public enum ChatColor {
	GREEN('a'), RED('c'), DARK_RED('4'), DARK_PURPLE('5'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
