/*
 * Cancels dropping the configured gun, so it stays in the player's inventory. The gun is matched
 * as in the other listeners: its type must be GunMaterial and its colour-stripped name must equal
 * GunName without the leading code.
 */
package me.torbeZo.paintBallGun.events;

import me.torbeZo.paintBallGun.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class DropItem implements Listener {

	private Core plugin;

	public DropItem(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onDropItem(PlayerDropItemEvent event) {
		FileConfiguration config = plugin.getConfig();
		Material material = Material.valueOf(config.getString("GunMaterial").toUpperCase());
		if(event.getItemDrop().getItemStack().getType() == material) {
			String name = config.getString("GunName");
			// drop the leading colour code before comparing
			if(name.startsWith("&")) name = name.substring(2);
			ItemStack item = event.getItemDrop().getItemStack();
			// A plain item of the gun's material has no matching name and can still be dropped.
			if(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && name.equalsIgnoreCase(ChatColor.stripColor(item.getItemMeta().getDisplayName()))) {
				event.setCancelled(true);
			}
		}
	}
}
