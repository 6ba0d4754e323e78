// Stand-in for the Bukkit server, with a console that turns typed lines into events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long currentTick;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Calls onDisable only; Bukkit also unregisters the plugin's listeners and cancels its tasks.
	 */
	public void disablePlugins() {
		for(JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/**
	 * Keyed by the Runnable, so scheduling the same one again moves its run to the new tick, where
	 * Bukkit's scheduler would add a second task.
	 */
	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	/**
	 * Time moves only when tick is called, unlike a real server, which advances about twenty times
	 * a second on its own.
	 */
	public void tick(long count) {
		for(long i = 0; i < count; i++) {
			currentTick++;
			for(Runnable task : new ArrayList<>(tasks.keySet())) {
				if(tasks.get(task) <= currentTick) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		File folder = new File("plugins");
		folder.mkdirs();
		for(File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
			System.out.println("Enabled " + jar.getName());
		}
		Map<String, World> worlds = new HashMap<>();
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] a = line.trim().split(" +", 5);
			try {
				Player player = a[0].equals("join") ? players.computeIfAbsent(a[1], name -> new Player(name, null)) : players.get(a[a.length > 1 ? 1 : 0]);
				int index = a[0].matches("give|right|left|drop|click") ? Integer.parseInt(a[2]) : -1;
				ItemStack held = index < 0 ? null : player.getInventory().getItem(index);
				Event event = null;
				switch(a[0]) {
				case "join":
				case "world":
					World from = player.getWorld();
					player.setWorld(worlds.computeIfAbsent(a[2], World::new));
					server.getPluginManager().callEvent(a[0].equals("join") ? new PlayerJoinEvent(player) : new PlayerChangedWorldEvent(player, from));
					break;
				case "look":
					player.setLocation(new Location(Float.parseFloat(a[2]), Float.parseFloat(a[3])));
					break;
				case "give":
					ItemStack stack = new ItemStack(Material.valueOf(a[3].toUpperCase()));
					if(a.length > 4) {
						ItemMeta meta = stack.getItemMeta();
						meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', a[4]));
						stack.setItemMeta(meta);
					}
					player.getInventory().setItem(index, stack);
					break;
				case "right":
				case "left":
					event = new PlayerInteractEvent(player, a[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, held);
					break;
				case "drop":
					event = new PlayerDropItemEvent(player, new Item(held));
					break;
				case "click":
					event = new InventoryClickEvent(held);
					break;
				case "inv":
					for(int i = 0; i < 36; i++) {
						ItemStack item = player.getInventory().getItem(i);
						if(item != null) {
							System.out.println(i + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
						}
					}
					break;
				case "tick":
					server.tick(Long.parseLong(a[1]));
					break;
				case "quit":
					server.getPluginManager().callEvent(new PlayerQuitEvent(player));
					break;
				default:
					System.out.println("unknown command: " + a[0]);
				}
				if(event != null) {
					List<Snowball> entities = player.getWorld().getEntities();
					int launched = entities.size();
					server.getPluginManager().callEvent(event);
					System.out.println(a[0] + " cancelled: " + event.isCancelled());
					for(Snowball snowball : entities.subList(launched, entities.size())) {
						System.out.println("snowball launched, velocity " + snowball.getVelocity());
					}
					if(!event.isCancelled() && !(event instanceof PlayerInteractEvent)) {
						player.getInventory().setItem(index, null);
					}
				}
			} catch(Exception e) {
				System.out.println("error: " + e);
			}
		}
		server.disablePlugins();
	}
}
