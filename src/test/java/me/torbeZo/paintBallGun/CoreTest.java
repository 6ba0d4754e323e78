/*
 * Drives the paint gun plugin through its events: each test builds a new Server, registers it with
 * Bukkit and loads the plugin named by the classpath's plugin.yml into an empty temporary folder,
 * where the test expects its config.yml. Helpers fire join, interact, drop, click, world-change
 * and quit events and report cancellation, while tests check slots, messages and launched
 * snowballs. The helpers share the steve, world and inventory fields, and time only passes where a
 * test calls tick.
 */
package me.torbeZo.paintBallGun;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * enables Core as the stand-in server does and plays each job through the server's events
 */
public class CoreTest {

	/**
	 * Gives each test an empty plugins folder, so the default config is written anew.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Core core;
	private Path config;
	private World world = new World("world");
	private Player steve = new Player("Steve", world);
	private PlayerInventory inventory = steve.getInventory();

	@Before
	public void enable() throws Exception {
		server = new Server();
		Bukkit.setServer(server);
		core = (Core) server.loadPlugin(getClass().getClassLoader(), folder.getRoot());
		config = folder.getRoot().toPath().resolve("PaintBallGun/config.yml");
	}

	private void editConfig(String from, String to) throws Exception {
		// Replaces every match, then reloads on a new server so a new plugin instance reads the
		// edited file.
		Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
		enable();
	}

	/**
	 * Handlers run synchronously inside callEvent, so the flag read afterwards is their final
	 * verdict.
	 */
	private boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private void join() {
		cancelled(new PlayerJoinEvent(steve));
	}

	private boolean rightClick() {
		return cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, inventory.getItem(0)));
	}

	private ItemStack plainHoe() {
		ItemStack hoe = new ItemStack(Material.DIAMOND_HOE);
		inventory.setItem(5, hoe);
		return hoe;
	}

	@Test
	public void enableWritesDefaultConfigAndDisableClearsCooldowns() throws Exception {
		assertTrue(Files.readAllLines(config).contains("GunMaterial: DIAMOND_HOE"));
		core.addToCooldowns(steve.getUniqueId());
		core.addToCooldowns(steve.getUniqueId());
		// Adding the same UUID twice leaves one entry, so cooldowns hold each player at most once.
		assertEquals(1, core.getCooldowns().size());
		server.disablePlugins();
		assertFalse(core.isInCooldown(steve.getUniqueId()));
	}

	@Test
	public void editedConfigIsKeptAndBadMaterialSendsMessageOnJoin() throws Exception {
		editConfig("DIAMOND_HOE", "NO_SUCH_THING");
		join();
		assertEquals(Arrays.asList("\u00a7cGunMaterial in config.yml is no Material"), steve.getMessages());
		assertNull(inventory.getItem(0));
	}

	@Test
	public void joinGivesGunOnlyInListedWorld() {
		// A world named WORLD is expected to get the gun just as world does in the other tests,
		// while nether below gets none.
		steve.setWorld(new World("WORLD"));
		join();
		assertEquals("\u00a7cPaint Gun", inventory.getItem(0).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00a77Right click to shoot"), inventory.getItem(0).getItemMeta().getLore());
		// Swapping steve leaves the inventory field on Steve's inventory, hence the explicit
		// getInventory below.
		steve = new Player("Alex", new World("nether"));
		join();
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	public void shootLaunchesSnowballThenCoolsDown() {
		join();
		steve.setLocation(new Location(0, 0));
		assertTrue(rightClick());
		// Yaw and pitch 0 give direction (-0.0, -0.0, 1.0), as -sin 0 is -0.0; the expected 3.0
		// means the shot scales it by 3.
		assertEquals("-0.0,-0.0,3.0", world.getEntities().get(0).getVelocity().toString());
		assertFalse(rightClick());
		assertEquals(Arrays.asList("\u00a7cWait before you shoot again"), steve.getMessages());
		// The shot at tick 0 frees the cooldown at tick 20: after 19 ticks it still blocks, and
		// one more tick lets the next shot through.
		server.tick(19);
		assertFalse(rightClick());
		server.tick(1);
		assertTrue(rightClick());
	}

	@Test
	public void leftClickAndUnnamedItemDoNothing() {
		join();
		assertFalse(cancelled(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, inventory.getItem(0))));
		// A hoe without a display name in slot 0 must not fire, so a diamond hoe alone is not
		// taken for the gun.
		inventory.setItem(0, plainHoe());
		assertFalse(rightClick());
		assertTrue(world.getEntities().isEmpty());
	}

	@Test
	public void dropOfGunIsCancelled() {
		join();
		assertTrue(cancelled(new PlayerDropItemEvent(steve, new Item(inventory.getItem(0)))));
		assertFalse(cancelled(new PlayerDropItemEvent(steve, new Item(plainHoe()))));
	}

	@Test
	public void clickOnGunIsCancelled() {
		join();
		assertTrue(cancelled(new InventoryClickEvent(inventory.getItem(0))));
		assertFalse(cancelled(new InventoryClickEvent(plainHoe())));
	}

	@Test
	public void changeWorldRemovesGunsAndGivesOneInListedWorld() throws Exception {
		editConfig("- world", "- world\n- arena");
		join();
		for(World to : Arrays.asList(new World("arena"), world)) {
			World from = steve.getWorld();
			steve.setWorld(to);
			cancelled(new PlayerChangedWorldEvent(steve, from));
			assertNotNull(inventory.getItem(0));
		}
		ItemStack hoe = plainHoe();
		steve.setWorld(new World("nether"));
		cancelled(new PlayerChangedWorldEvent(steve, world));
		assertNull(inventory.getItem(0));
		assertEquals(hoe, inventory.getItem(5));
	}

	@Test
	public void quitRemovesGunsAndJoinGivesFreshOne() {
		join();
		// Puts the same gun object in a second slot, so quit has to clear every copy, not only
		// slot 0.
		inventory.setItem(8, inventory.getItem(0));
		ItemStack hoe = plainHoe();
		cancelled(new PlayerQuitEvent(steve));
		assertNull(inventory.getItem(0));
		assertNull(inventory.getItem(8));
		assertEquals(hoe, inventory.getItem(5));
		join();
		assertNotNull(inventory.getItem(0));
	}
}
