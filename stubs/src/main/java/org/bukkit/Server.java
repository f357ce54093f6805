/*
 * Stand-in for a Bukkit server: it loads plug-ins through their plugin.yml, holds one world,
 * runs commands, clicks and tasks on one server thread, and takes its lines from the console.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.EulerAngle;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final List<String> PARTS = Arrays.asList("head", "body", "leftarm", "rightarm", "leftleg", "rightleg");
    private static final List<String> SLOTS = Arrays.asList("helmet", "chestplate", "leggings", "boots", "hand");

    public final World world = new World("world");
    public final CommandSender console = new CommandSender("Console");
    final BukkitScheduler scheduler = new BukkitScheduler();
    final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server() {
        // Each new server silently takes over the static entry points; Bukkit.setServer throws if
        // a server is already set.
        Bukkit.server = this;
    }

    /**
     * Started in the server's folder: loads plugins/*.jar, then runs the lines typed until stop or
     * the end of input.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File folder = new File("plugins");
        folder.mkdirs();
        for (File jar : folder.listFiles((parent, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            server.run(line);
        }
        server.stop();
        System.exit(0);
    }

    /**
     * Loads the plug-in whose plugin.yml the class loader holds, registers its commands and
     * enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
        declared.forEach((name, options) -> {
            Map<String, Object> values = options == null ? Collections.emptyMap() : options;
            // Only usage and aliases are read; permission and permission-message, which Bukkit
            // checks before it runs the executor, are ignored here.
            PluginCommand command = new PluginCommand((String) values.get("usage"));
            plugin.commands.put(name, command);
            commands.put(name.toLowerCase(), command);
            ((List<String>) values.getOrDefault("aliases", Collections.emptyList())).forEach(alias -> commands.put(alias.toLowerCase(), command));
        });
        // onEnable is called without onLoad first, which Bukkit calls when it loads a plug-in.
        call(plugin::onEnable);
        plugins.add(plugin);
        System.out.println("[Server] Enabled " + description.get("name") + " " + description.get("version"));
        return plugin;
    }

    public void stop() throws Exception {
        // Plug-ins are disabled in load order; Bukkit disables them in reverse order.
        call(() -> plugins.forEach(JavaPlugin::onDisable));
        scheduler.thread.shutdown();
    }

    /**
     * Runs the task on the server thread and waits for it.
     */
    public <T> T call(Callable<T> task) throws Exception {
        return scheduler.thread.submit(task).get();
    }

    public void call(Runnable task) throws Exception {
        scheduler.thread.submit(task).get();
    }

    /**
     * A player joins the first time a line names them.
     */
    public Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, world));
    }

    public ArmorStand stand(String number) {
        int entityId = Integer.parseInt(number);
        return (ArmorStand) world.getEntities().stream().filter(entity -> entity.getEntityId() == entityId).findFirst().get();
    }

    /**
     * Runs one console line; a line that cannot be run gets a one-line answer.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("wait")) {
                Thread.sleep(Long.parseLong(words[1]));
            } else {
                call(() -> handle(words));
            }
        } catch (Exception exception) {
            System.out.println("[Server] Cannot run '" + line + "': " + exception);
        }
    }

    private void handle(String[] words) {
        switch (words[0]) {
            case "op":
                player(words[1]).setOp(true);
                break;
            case "stand":
                float yaw = words.length > 4 ? Float.parseFloat(words[4]) : 0.0F;
                Entity stand = world.spawnEntity(new Location(world, number(words[1]), number(words[2]), number(words[3]), yaw, 0.0F), EntityType.ARMOR_STAND);
                System.out.println("[Server] Stand " + stand.getEntityId());
                break;
            case "pose":
                stand(words[1]).poses[PARTS.indexOf(words[2])] = new EulerAngle(number(words[3]), number(words[4]), number(words[5]));
                break;
            case "equip":
                short durability = words.length > 4 ? Short.parseShort(words[4]) : 0;
                stand(words[1]).items[SLOTS.indexOf(words[2])] = new ItemStack(Material.valueOf(words[3]), 1, durability);
                break;
            case "click":
                pluginManager.callEvent(new PlayerInteractAtEntityEvent(player(words[1]), stand(words[2])));
                break;
            case "entities":
                world.getEntities().forEach(System.out::println);
                break;
            case "inventory":
                Arrays.stream(player(words[1]).getInventory().getContents()).filter(item -> item != null).forEach(System.out::println);
                break;
            default:
                if (words[0].startsWith("/")) {
                    dispatch(console, words);
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
                } else {
                    System.out.println("[Server] Unknown line. Lines: /<command>, <player> /<command>, op, stand, pose, equip, click, entities, inventory, wait, stop");
                }
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

}
