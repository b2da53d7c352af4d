/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.event.server;

/**
 * Fired once the server has enabled its plug-ins and filled its help map.
 */
public class ServerLoadEvent {

}
