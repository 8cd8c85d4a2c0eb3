// Stand-in for the host (Forge): the base of all events.
package net.minecraftforge.eventbus.api;

/**
 * Unlike Forge's Event, this has no cancel state or result.
 */
public class Event {
}
