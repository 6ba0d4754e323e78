/*
 * When a player quits, removes the configured gun from their inventory, so it is not kept while
 * they are away; Join gives a fresh one when they come back to a listed world. A stack matches
 * when its type is GunMaterial and its stripped name equals GunName without the leading code.
 */
package me.torbeZo.paintBallGun.events;

import me.torbeZo.paintBallGun.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Quit implements Listener {

	private Core plugin;

	public Quit(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = plugin.getConfig();
		Material material = Material.valueOf(config.getString("GunMaterial").toUpperCase());
		for(ItemStack is : player.getInventory()) {
			if(is != null && is.getType() == material) {
				String name = config.getString("GunName");
				// drop the leading colour code before comparing
				if(name.startsWith("&")) {
					name = name.substring(2);
				}
				if(is.hasItemMeta() && is.getItemMeta().hasDisplayName() && name.equalsIgnoreCase(ChatColor.stripColor(is.getItemMeta().getDisplayName()))) {
					// remove clears every equal stack in the inventory at once.
					player.getInventory().remove(is);
				}
			}
		}
	}
}
