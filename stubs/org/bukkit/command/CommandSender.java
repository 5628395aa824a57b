// Stands in for Bukkit's CommandSender: whoever sends a command and is answered.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
