/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.event;

/**
 * Marks a class whose @EventHandler methods PluginManager.registerEvents takes.
 */
public interface Listener {}
