/*
 * Cancels any inventory click on the configured gun, so the player can't move it. An item matches
 * when its type is GunMaterial and its colour-stripped display name equals GunName, ignoring case,
 * once the leading two-character code is cut. Every other click goes through.
 */
package me.torbeZo.paintBallGun.events;

import me.torbeZo.paintBallGun.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClickInventory implements Listener {

	private Core plugin;

	public ClickInventory(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		FileConfiguration config = plugin.getConfig();
		Material material = Material.valueOf(config.getString("GunMaterial").toUpperCase());
		if(event.getCurrentItem() != null && event.getCurrentItem().getType() == material) {
			String name = config.getString("GunName");
			// drop the leading colour code before comparing
			if(name.startsWith("&")) name = name.substring(2);
			ItemStack item = event.getCurrentItem();
			// Items with no meta or no display name never match, so a plain stack of the same
			// material can still be moved.
			if(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && name.equalsIgnoreCase(ChatColor.stripColor(item.getItemMeta().getDisplayName()))) {
				event.setCancelled(true);
			}
		}
	}
}
