// Stand-in for the Bukkit server, which no registry serves.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/**
	 * Loads the one plugin named by /plugin.yml on the classpath and enables it at once, whereas a
	 * real server loads each plugin jar found in its plugins folder.
	 */
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		this.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		this.plugin.init(this, description, new File(pluginsFolder, description.getName()));
		this.pluginManager.addPlugin(description.getName(), this.plugin);
		this.plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	public void stop() {
		this.plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			Player player = new Player(words[0], Arrays.copyOfRange(words, 6, words.length));
			Location location = new Location(Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Double.parseDouble(words[5]));
			BlockPlaceEvent event = new BlockPlaceEvent(new Block(Material.valueOf(words[1]), new World(words[2]), location), player);
			server.getPluginManager().callEvent(event);
			System.out.println(words[0] + "'s " + words[1] + (event.isCancelled() ? " was cancelled" : " stood"));
		}
		server.stop();
	}
}
