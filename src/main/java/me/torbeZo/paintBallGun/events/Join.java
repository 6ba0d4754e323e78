/*
 * When a player joins while in a world named in WorldsList, builds the gun from GunMaterial,
 * GunName and GunLore, turning '&' colour codes into real ones, and puts it in the configured
 * slot. Unlike the other listeners, this one catches a GunMaterial that names no Material. In that
 * case it sends the player CantGiveGunExceptionReturn and gives nothing.
 */
package me.torbeZo.paintBallGun.events;

import java.util.ArrayList;
import java.util.List;

import me.torbeZo.paintBallGun.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {

	private Core plugin;

	public Join(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = plugin.getConfig();
		List<String> worldsList = config.getStringList("WorldsList");
		for(String world : worldsList) {
			// World names are compared ignoring case. The first match gives the gun and break ends
			// the loop, so a world listed twice still gives one gun.
			if(world.equalsIgnoreCase(player.getWorld().getName())) {
				// Slot is 1-based: Slot 9 becomes inventory index 8.
				int slot = config.getInt("Slot") - 1;
				String materialName = config.getString("GunMaterial").toUpperCase();
				Material material;
				try {
					material = Material.valueOf(materialName);
				} catch(Exception e) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("CantGiveGunExceptionReturn")));
					return;
				}
				ItemStack item = new ItemStack(material);
				String name = ChatColor.translateAlternateColorCodes('&', config.getString("GunName"));
				List<String> loreLines = config.getStringList("GunLore");
				List<String> lore = new ArrayList<>();
				for(String loreLine : loreLines) {
					lore.add(ChatColor.translateAlternateColorCodes('&',loreLine));
				}
				// The lore is rebuilt line by line so that each GunLore entry has its colour codes
				// translated.
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(name);
				meta.setLore(lore);
				item.setItemMeta(meta);
				// setItem replaces whatever already sits in that slot.
				player.getInventory().setItem(slot, item);
				break;
			}
		}
	}
}
