// Stand-in for Bukkit's Snowball.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Snowball {

	/**
	 * Null until set, unlike Bukkit's velocity.
	 */
	private Vector velocity;

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
