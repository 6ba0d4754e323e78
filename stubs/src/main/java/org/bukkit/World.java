// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Snowball;

public class World {

	private final String name;
	private final List<Snowball> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Live list here; Bukkit returns a new copy.
	 */
	public List<Snowball> getEntities() {
		return entities;
	}
}
