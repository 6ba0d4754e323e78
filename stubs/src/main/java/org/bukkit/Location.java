// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final float yaw;
	private final float pitch;

	/**
	 * Holds only yaw and pitch, no world or coordinates.
	 */
	public Location(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Vector getDirection() {
		double y = Math.toRadians(yaw);
		double p = Math.toRadians(pitch);
		return new Vector(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}
}
