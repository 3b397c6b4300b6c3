/*
 * Keeps a record of where players put down TNT, explosive minecarts and lava, and stops those
 * placements for players without the matching permission. The plugin class is also its own event
 * listener. onEnable sets up logging, registers the listener and writes sample entries to the
 * config. Each placement of a watched material goes to the handler, which checks the permission.
 * On success it saves the player's coordinates in the config, reads them back and logs them. On
 * failure it cancels the placement and tells the player.
 */
package com.gmail.grob1998.TNT;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TNT extends JavaPlugin implements Listener {

	/**
	 * Plugin logger for placement messages; it stays null until onEnable assigns it.
	 */
	public Logger log;
	/**
	 * Shared server logger, used only for the enable and disable announcements.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	public void onEnable() {
		// Must be assigned before registerEvents below, so the handler never logs through a null
		// field.
		log = this.getLogger();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] " + pdfFile.getName()
				+ " " + pdfFile.getVersion() + " has been Enabled");
		// Registers this object's @EventHandler methods; placement events can reach onBlockPlace
		// only after this call.
		this.getServer().getPluginManager().registerEvents(this, this);

		// Every enable writes these four sample values back as strings, replacing any edits to
		// them; saveConfig then writes the whole config to disk.
		this.getConfig().set("Example-Block.Admin.world", "World");
		this.getConfig().set("Example-Block.Admin.xcoor", "100");
		this.getConfig().set("Example-Block.Admin.ycoor", "100");
		this.getConfig().set("Example-Block.Admin.zcoor", "100");
		this.saveConfig();
	}

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("[" + pdfFile.getName() + "] " + pdfFile.getName()
				+ " " + pdfFile.getVersion() + " has been Disabled");
	}

	/**
	 * Four separate if blocks each test the placed type against one material, so a single
	 * placement runs at most one branch.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if (event.getBlockPlaced().getType().equals(Material.TNT)) {
			// The check depends only on the player's permission, not on location or world.
			if (event.getPlayer().hasPermission("TNT.place")) {
				Block b = event.getBlockPlaced();
				Plugin plugin = Bukkit.getPluginManager().getPlugin("TNT");
				double x = b.getLocation().getX();
				double y = b.getLocation().getY();
				double z = b.getLocation().getZ();
				String w = b.getWorld().getName();
				// Keys follow the form section.playerName.field, so each player keeps one location
				// per section and a later placement replaces it. For example, Steve placing TNT at
				// 10, 64, -3 in "world" stores TNT.Steve.world = "world" and TNT.Steve.xcoor =
				// 10.0.
				this.getConfig().set(
						"TNT." + event.getPlayer().getName() + ".world", w);
				this.getConfig().set(
						"TNT." + event.getPlayer().getName() + ".xcoor", x);
				this.getConfig().set(
						"TNT." + event.getPlayer().getName() + ".ycoor", y);
				this.getConfig().set(
						"TNT." + event.getPlayer().getName() + ".zcoor", z);
				// The full config is written to disk on every permitted placement, before the
				// values are read back for the log.
				this.saveConfig();
				// Values are read back as strings through the plugin found by the name "TNT", so
				// the stored doubles print in Java's decimal form, such as 10.0.
				String world = plugin.getConfig().getString(
						"TNT." + event.getPlayer().getName() + ".world");
				String xcoor = plugin.getConfig().getString(
						"TNT." + event.getPlayer().getName() + ".xcoor");
				String ycoor = plugin.getConfig().getString(
						"TNT." + event.getPlayer().getName() + ".ycoor");
				String zcoor = plugin.getConfig().getString(
						"TNT." + event.getPlayer().getName() + ".zcoor");
				log.info(event.getPlayer().getName() + " placed a TNT block!");
				log.info("World: " + world + " x: " + xcoor + " y: " + ycoor
						+ " z: " + zcoor);
			} else {
				// Cancelling keeps the block from being placed, and nothing is written to the
				// config in this case.
				event.setCancelled(true);
				log.info(event.getPlayer().getName()
						+ " has no permissions to place a TNT block!");
				Player p = event.getPlayer();
				p.sendMessage("You don't have permission to place TNT!");
			}
		}
		
		
		// Same flow as the TNT branch, using the EXPLOSIVE_MINECART config section and the
		// EXPLOSIVE_MINECART.place permission.
		if (event.getBlockPlaced().getType().equals(Material.EXPLOSIVE_MINECART)) {
			if (event.getPlayer().hasPermission("EXPLOSIVE_MINECART.place")) {
				Block b = event.getBlockPlaced();
				Plugin plugin = Bukkit.getPluginManager().getPlugin("TNT");
				double x = b.getLocation().getX();
				double y = b.getLocation().getY();
				double z = b.getLocation().getZ();
				String w = b.getWorld().getName();
				this.getConfig().set(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".world", w);
				this.getConfig().set(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".xcoor", x);
				this.getConfig().set(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".ycoor", y);
				this.getConfig().set(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".zcoor", z);
				this.saveConfig();
				String world = plugin.getConfig().getString(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".world");
				String xcoor = plugin.getConfig().getString(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".xcoor");
				String ycoor = plugin.getConfig().getString(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".ycoor");
				String zcoor = plugin.getConfig().getString(
						"EXPLOSIVE_MINECART." + event.getPlayer().getName() + ".zcoor");
				log.info(event.getPlayer().getName() + " placed a EXPLOSIVE MINECART!");
				log.info("World: " + world + " x: " + xcoor + " y: " + ycoor
						+ " z: " + zcoor);
			} else {
				event.setCancelled(true);
				log.info(event.getPlayer().getName()
						+ " has no permissions to place a EXPLOSIVE MINECART!");
				Player p = event.getPlayer();
				p.sendMessage("You don't have permission to place a EXPLOSIVE MINECART!");
			}
		}

		// Lava placements are stored under the Lava section and are governed by the lava.place
		// permission.
		if (event.getBlockPlaced().getType().equals(Material.LAVA)) {
			if (event.getPlayer().hasPermission("lava.place")) {
				Block b = event.getBlockPlaced();
				Plugin plugin = Bukkit.getPluginManager().getPlugin("TNT");
				double x = b.getLocation().getX();
				double y = b.getLocation().getY();
				double z = b.getLocation().getZ();
				String w = b.getWorld().getName();
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".world", w);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".xcoor", x);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".ycoor", y);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".zcoor", z);
				this.saveConfig();
				String world = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".world");
				String xcoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".xcoor");
				String ycoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".ycoor");
				String zcoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".zcoor");
				log.info(event.getPlayer().getName() + " placed Lava!");
				log.info("World: " + world + " x: " + xcoor + " y: " + ycoor
						+ " z: " + zcoor);
			} else {
				event.setCancelled(true);
				log.info(event.getPlayer().getName()
						+ " has no permissions to place Lava!");
				Player p = event.getPlayer();
				p.sendMessage("You don't have permission to place Lava!");
			}
		}

		// Shares the Lava section and the lava.place permission with the branch above, so both
		// branches overwrite the same per-player entry.
		if (event.getBlockPlaced().getType().equals(Material.LAVA_BUCKET)) {
			if (event.getPlayer().hasPermission("lava.place")) {
				Block b = event.getBlockPlaced();
				Plugin plugin = Bukkit.getPluginManager().getPlugin("TNT");
				double x = b.getLocation().getX();
				double y = b.getLocation().getY();
				double z = b.getLocation().getZ();
				String w = b.getWorld().getName();
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".world", w);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".xcoor", x);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".ycoor", y);
				this.getConfig().set(
						"Lava." + event.getPlayer().getName() + ".zcoor", z);
				this.saveConfig();
				String world = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".world");
				String xcoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".xcoor");
				String ycoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".ycoor");
				String zcoor = plugin.getConfig().getString(
						"Lava." + event.getPlayer().getName() + ".zcoor");
				log.info(event.getPlayer().getName() + " placed Lava!");
				log.info("World: " + world + " x: " + xcoor + " y: " + ycoor
						+ " z: " + zcoor);
			} else {
				// Sends the same log line and player message as the lava branch, so the two
				// refusals look the same in the log.
				event.setCancelled(true);
				log.info(event.getPlayer().getName()
						+ " has no permissions to place Lava!");
				Player p = event.getPlayer();
				p.sendMessage("You don't have permission to place Lava!");
			}
		}

	}
}
