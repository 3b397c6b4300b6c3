/*
 * Drives the plugin through the stub server: each test starts a fresh server on a temporary
 * folder, which enables the plugin, then fires block place events for players holding chosen
 * permissions. Each test checks the cancel flag, the messages sent to the player and the values
 * written to TNT/config.yml. Messages reach the shared sent list through an anonymous Player
 * subclass. Saved values are read back by loading the config file anew, so assertions see what
 * reached disk rather than any copy held in memory.
 */
package com.gmail.grob1998.TNT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TNTTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> sent = new ArrayList<>();
	private Server server;

	@Before
	public void start() throws Exception {
		// The server constructor loads and enables the plugin, so every test begins with it live
		// and its data folder under the temporary root.
		this.server = new Server(this.folder.getRoot());
	}

	/**
	 * Returns whether the event ended cancelled; only x varies, with y fixed at 64 and z at -20,
	 * so two placements are told apart by xcoor.
	 */
	private boolean place(String name, Material type, double x, String... permissions) throws Exception {
		Player player = new Player(name, permissions) {
			@Override
			public void sendMessage(String message) {
				TNTTest.this.sent.add(message);
			}
		};
		BlockPlaceEvent event = new BlockPlaceEvent(new Block(type, new World("world"), new Location(x, 64, -20)), player);
		this.server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private File configFile() {
		return new File(this.folder.getRoot(), "TNT/config.yml");
	}

	private String saved(String path) {
		// Loads a new FileConfiguration on each call, so the value reflects the file on disk; a
		// path that is not present gives null.
		return new FileConfiguration(this.configFile()).getString(path);
	}

	@Test
	public void enableSavesExampleAndRegistersListener() throws Exception {
		// The file must already exist right after enabling, before any placement has happened.
		String text = new String(Files.readAllBytes(this.configFile().toPath()), "UTF-8");
		assertTrue(text.contains("world: World\n    xcoor: '100'\n    ycoor: '100'\n    zcoor: '100'"));
		assertTrue(this.place("Alex", Material.TNT, 1));
	}

	@Test
	public void disableLogs() {
		List<String> messages = new ArrayList<>();
		// List.add returns true, so records are still published while their messages are captured;
		// the filter is cleared afterwards so other tests' logging is untouched.
		Logger.getLogger("Minecraft").setFilter(record -> messages.add(record.getMessage()));
		this.server.stop();
		Logger.getLogger("Minecraft").setFilter(null);
		assertEquals(Arrays.asList("[TNT] TNT 1.0 has been Disabled"), messages);
	}

	@Test
	public void tntWithPermissionIsRecordedAndReplaced() throws Exception {
		assertFalse(this.place("Steve", Material.TNT, 10, "TNT.place"));
		assertEquals("world", this.saved("TNT.Steve.world"));
		assertEquals("10.0", this.saved("TNT.Steve.xcoor"));
		assertEquals("64.0", this.saved("TNT.Steve.ycoor"));
		assertEquals("-20.0", this.saved("TNT.Steve.zcoor"));
		// A second placement by the same player overwrites the same keys, so xcoor goes from 10.0
		// to 30.0.
		this.place("Steve", Material.TNT, 30, "TNT.place");
		assertEquals("30.0", this.saved("TNT.Steve.xcoor"));
	}

	@Test
	public void tntWithoutPermissionIsCancelled() throws Exception {
		assertTrue(this.place("Alex", Material.TNT, 10));
		assertEquals(Arrays.asList("You don't have permission to place TNT!"), this.sent);
		assertNull(this.saved("TNT.Alex.world"));
	}

	@Test
	public void minecartWithPermissionIsRecorded() throws Exception {
		assertFalse(this.place("Steve", Material.EXPLOSIVE_MINECART, 10, "EXPLOSIVE_MINECART.place"));
		assertEquals("10.0", this.saved("EXPLOSIVE_MINECART.Steve.xcoor"));
	}

	@Test
	public void minecartWithoutPermissionIsCancelled() throws Exception {
		// Holding TNT.place is expected not to cover the minecart, which needs
		// EXPLOSIVE_MINECART.place.
		assertTrue(this.place("Alex", Material.EXPLOSIVE_MINECART, 10, "TNT.place"));
		assertEquals(Arrays.asList("You don't have permission to place a EXPLOSIVE MINECART!"), this.sent);
	}

	@Test
	public void lavaAndBucketShareOneEntry() throws Exception {
		// Both materials are expected to use the lava.place permission and the Lava section, so
		// the bucket at x 30 replaces the 10.0 left by the block.
		assertFalse(this.place("Bob", Material.LAVA, 10, "lava.place"));
		assertEquals("10.0", this.saved("Lava.Bob.xcoor"));
		assertFalse(this.place("Bob", Material.LAVA_BUCKET, 30, "lava.place"));
		assertEquals("30.0", this.saved("Lava.Bob.xcoor"));
	}

	@Test
	public void lavaAndBucketWithoutPermissionAreCancelled() throws Exception {
		assertTrue(this.place("Alex", Material.LAVA, 10));
		assertTrue(this.place("Alex", Material.LAVA_BUCKET, 10));
		String denied = "You don't have permission to place Lava!";
		assertEquals(Arrays.asList(denied, denied), this.sent);
	}

	@Test
	public void unwatchedBlockIsIgnored() throws Exception {
		// Comparing raw bytes shows the file was not rewritten at all, not merely that its values
		// are unchanged.
		byte[] before = Files.readAllBytes(this.configFile().toPath());
		assertFalse(this.place("Steve", Material.STONE, 10, "TNT.place"));
		assertTrue(Arrays.equals(before, Files.readAllBytes(this.configFile().toPath())));
		assertTrue(this.sent.isEmpty());
	}
}
