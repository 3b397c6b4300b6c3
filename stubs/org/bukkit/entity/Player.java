// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

public class Player {

	private final String name;
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Exact list match only; Bukkit also applies op-based defaults.
	 */
	public boolean hasPermission(String permission) {
		return this.permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + this.name + "] " + message);
	}
}
