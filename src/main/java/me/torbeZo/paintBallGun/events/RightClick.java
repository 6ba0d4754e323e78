/*
 * Fires a snowball when a player uses the configured gun, then blocks further shots from that
 * player until CooldownTime ticks have passed. The cooldown lives in Core's UUID list: being in
 * the list blocks firing, and a delayed task removes the entry. A player still on cooldown gets
 * CooldownViolateMessage and nothing is fired.
 */
package me.torbeZo.paintBallGun.events;

import me.torbeZo.paintBallGun.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class RightClick implements Listener {

	private Core plugin;

	public RightClick(Core instance) {
		plugin = instance;
	}

	@EventHandler
	public void onRightClick(PlayerInteractEvent event) {
		// Only left clicks are ignored; right clicks on air or blocks and any other action go on
		// to the item check.
		if(event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) return;
		final Player player = event.getPlayer();
		FileConfiguration config = plugin.getConfig();
		Material material = Material.valueOf(config.getString("GunMaterial").toUpperCase());
		if(event.getItem() != null && event.getItem().getType() == material) {
			String name = config.getString("GunName");
			// drop the leading colour code before comparing
			if(name.startsWith("&")) {
				name = name.substring(2);
			}
			ItemStack item = event.getItem();
			if(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && name.equalsIgnoreCase(ChatColor.stripColor(item.getItemMeta().getDisplayName()))) {
				if(plugin.isInCooldown(player.getUniqueId())) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("CooldownViolateMessage")));
					// This return comes before setCancelled, so during a cooldown the click is not
					// cancelled and acts as a normal use of the held item.
					return;
				}
				// Cancelling stops the held item's own use from happening alongside the launched
				// snowball.
				event.setCancelled(true);
				Snowball snowball = player.launchProjectile(Snowball.class);
				int multiplyBy = config.getInt("SpeedMultipliedBy");
				// getDirection is a unit vector, so SpeedMultipliedBy sets the launch speed
				// directly: 3 gives a velocity of length 3.
				snowball.setVelocity(player.getLocation().getDirection().multiply(multiplyBy));
				// The UUID is added only after the shot, so the first click always fires.
				plugin.addToCooldowns(player.getUniqueId());
				// lift the cooldown after the configured number of ticks
				new BukkitRunnable() {
					@Override
					public void run() {
						// The delay is CooldownTime in server ticks, read at firing time: at 20
						// ticks a second, 40 lifts the cooldown after two seconds.
						if(plugin.getCooldowns().contains(player.getUniqueId())) {
							plugin.removeFromCooldowns(player.getUniqueId());
						}
					}
				}.runTaskLater(plugin, config.getInt("CooldownTime"));
			}
		}
	}
}
