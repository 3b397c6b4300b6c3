// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(this.description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return this.description;
	}

	public Server getServer() {
		return this.server;
	}

	/**
	 * Unlike Bukkit, no defaults from the plugin's bundled config.yml are applied; an absent file
	 * yields an empty configuration.
	 */
	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = new FileConfiguration(new File(this.dataFolder, "config.yml"));
		}
		return this.config;
	}

	public void saveConfig() {
		this.getConfig().save();
	}
}
