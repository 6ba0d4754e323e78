// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();
	private World world;
	private Location location = new Location(0, 0);

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	/**
	 * Ignores the class and leaves velocity null; Bukkit spawns the given type already moving
	 * where the player looks.
	 */
	public Snowball launchProjectile(Class<? extends Snowball> projectile) {
		Snowball snowball = new Snowball();
		world.getEntities().add(snowball);
		return snowball;
	}
}
