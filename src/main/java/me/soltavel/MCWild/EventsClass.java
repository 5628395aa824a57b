/*
 * A listener with no handlers, so registering it handles no events.
 */
package me.soltavel.MCWild;

import org.bukkit.event.Listener;

public class EventsClass implements Listener {

}
