// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class PlayerInventory implements Iterable<ItemStack> {

	private final ItemStack[] items = new ItemStack[36];

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void remove(ItemStack item) {
		for(int i = 0; i < items.length; i++) {
			// Matches by identity here, since this ItemStack keeps Object.equals; Bukkit compares
			// type, amount and meta.
			if(item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(items).iterator();
	}
}
