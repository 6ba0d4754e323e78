/*
 * Keeps the plugin's entry points and one shared list of player UUIDs that are on a firing
 * cooldown. On enable it registers the six listeners and then writes the default config if none
 * exists. Each listener gets this instance so it can read the config and the cooldown list. On
 * disable the list is emptied.
 */
package me.torbeZo.paintBallGun;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.torbeZo.paintBallGun.events.ChangeWorld;
import me.torbeZo.paintBallGun.events.ClickInventory;
import me.torbeZo.paintBallGun.events.DropItem;
import me.torbeZo.paintBallGun.events.Join;
import me.torbeZo.paintBallGun.events.Quit;
import me.torbeZo.paintBallGun.events.RightClick;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	/**
	 * Each UUID appears at most once, because addToCooldowns checks before adding. The list is
	 * public and getCooldowns returns this same list, so callers can also change it directly.
	 */
	public List<UUID> cooldowns = new ArrayList<>();

	@Override
	public void onEnable() {
		registerEvents();
		saveDefaultConfig();
	}

	@Override
	public void onDisable() {
		clearCooldowns();
	}

	public void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new RightClick(this), this);
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new ClickInventory(this), this);
		pm.registerEvents(new DropItem(this), this);
		pm.registerEvents(new ChangeWorld(this), this);
		pm.registerEvents(new Quit(this), this);
	}

	public void addToCooldowns(UUID uuid) {
		if(!(cooldowns.contains(uuid))) {
			cooldowns.add(uuid);
		}
	}

	public void removeFromCooldowns(UUID uuid) {
		if(cooldowns.contains(uuid)) {
			cooldowns.remove(uuid);
		}
	}

	public void clearCooldowns() {
		cooldowns.clear();
	}

	public List<UUID> getCooldowns() {
		return cooldowns;
	}
	
	/**
	 * Being in the list is the whole cooldown test: no time is stored, and an entry stays until
	 * something removes it.
	 */
	public boolean isInCooldown(UUID uuid) {
		if(cooldowns.contains(uuid)) {
			return true;
		} else {
			return false;
		}
	}
}
