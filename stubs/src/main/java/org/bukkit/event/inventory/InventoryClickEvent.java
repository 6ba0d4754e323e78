// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final ItemStack current;

	/**
	 * Item is fixed here; Bukkit reads the clicked slot.
	 */
	public InventoryClickEvent(ItemStack current) {
		this.current = current;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
