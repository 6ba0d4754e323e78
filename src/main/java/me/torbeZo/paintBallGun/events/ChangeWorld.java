/*
 * On a world change, takes the configured gun away from a player leaving a listed world and gives
 * a fresh one to a player entering a listed world. The gun is recognised by its material and its
 * colour-stripped display name. That name is compared, ignoring case, with GunName after its
 * leading two-character colour code is cut off. Removal runs before giving, so moving between two
 * listed worlds ends with a new gun in the configured slot.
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
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChangeWorld implements Listener {

	private Core plugin;

	public ChangeWorld(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onChangeWorld(PlayerChangedWorldEvent event) {
		Player player = event.getPlayer();
		FileConfiguration config = plugin.getConfig();
		// valueOf throws if GunMaterial names no Material, and the handler then stops before
		// removing or giving anything.
		Material material = Material.valueOf(config.getString("GunMaterial").toUpperCase());
		List<String> worlds = config.getStringList("WorldsList");
		for(String w : worlds) {
			if(event.getFrom().getName().equalsIgnoreCase(w)) {
				for(ItemStack is : player.getInventory()) {
					if(is != null && is.getType() == material) {
						String name = config.getString("GunName");
						// drop the leading colour code before comparing
						if(name.startsWith("&")) {
							// Example: "&6Paintball Gun" becomes "Paintball Gun", which matches
							// the display name once its colours are stripped.
							name = name.substring(2);
						}
						if(is.hasItemMeta() && is.getItemMeta().hasDisplayName() && name.equalsIgnoreCase(ChatColor.stripColor(is.getItemMeta().getDisplayName()))) {
							// remove clears every stack in the inventory equal to this one, not
							// only the stack being visited.
							player.getInventory().remove(is);
						}
					}
				}
			}
		}
		// the guns of the world left are gone before the gun for the world entered is given
		for(String w : worlds) {
			if(player.getWorld().getName().equalsIgnoreCase(w)) {
				ItemStack item = new ItemStack(material);
				String name = ChatColor.translateAlternateColorCodes('&', config.getString("GunName"));
				List<String> loreLines = config.getStringList("GunLore");
				List<String> lore = new ArrayList<>();
				for(String loreLine : loreLines) {
					lore.add(ChatColor.translateAlternateColorCodes('&',loreLine));
				}
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(name);
				meta.setLore(lore);
				item.setItemMeta(meta);
				// Slot is 1-based in the config: Slot 1 puts the gun at inventory index 0,
				// replacing whatever was there.
				player.getInventory().setItem(config.getInt("Slot")-1, item);
			}
		}
	}
}
