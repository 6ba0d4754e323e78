// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Ignores the plugin and can be scheduled again; Bukkit throws for a runnable already
	 * scheduled.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getServer().runTaskLater(this, delay);
	}
}
