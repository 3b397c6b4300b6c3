// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public enum Material {
	TNT, EXPLOSIVE_MINECART, LAVA, LAVA_BUCKET, STONE
}
