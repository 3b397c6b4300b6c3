// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final Material type;
	private final World world;
	private final Location location;

	public Block(Material type, World world, Location location) {
		this.type = type;
		this.world = world;
		this.location = location;
	}

	public Material getType() {
		return this.type;
	}

	public World getWorld() {
		return this.world;
	}

	/**
	 * This location carries no world, unlike Bukkit's.
	 */
	public Location getLocation() {
		return this.location;
	}
}
