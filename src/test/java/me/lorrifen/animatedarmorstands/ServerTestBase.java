package me.lorrifen.animatedarmorstands;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server in the working directory with plugins/AnimatedArmorStands/ emptied,
 * and loads the plug-in through its plugin.yml from the class path, as the server loads a jar.
 */
public abstract class ServerTestBase {

    protected static final String PREFIX = "§8┃ §6A§eAS §8≡ ";
    protected static final String START = PREFIX + "§7Interact with a ArmorStand, to add a new Frame.";
    protected static final String ADDED = PREFIX + "§7ArmorStand Position was §aadded§7.";
    protected static final String ERROR = "Error-Create#1 | Creating Error";
    protected static final File ANIMATIONS = new File("plugins/AnimatedArmorStands/Animations");

    protected Server server;

    @Before
    public void emptyPluginFolder() throws IOException {
        Path folder = Paths.get("plugins/AnimatedArmorStands");
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    /**
     * Starts a server, after stopping the one before.
     */
    protected void start() throws Exception {
        stopServer();
        server = new Server();
        server.load(getClass().getClassLoader());
    }

    protected void run(String... lines) {
        for (String line : lines) server.run(line);
    }

    /**
     * What the player was sent since the last look.
     */
    protected List<String> sent(String name) throws Exception {
        return server.call(() -> {
            Player player = server.player(name);
            List<String> messages = new ArrayList<>(player.messages);
            player.messages.clear();
            return messages;
        });
    }

    protected static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    protected static JsonObject json(File file) throws IOException {
        return JsonParser.parseString(read(file)).getAsJsonObject();
    }

    /**
     * Polls the condition on the server thread until it holds, for five seconds at most.
     */
    protected void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (!server.call(condition)) {
            assertTrue("Not reached in time", System.currentTimeMillis() < deadline);
            Thread.sleep(5);
        }
    }

}
