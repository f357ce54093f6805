package me.lorrifen.animatedarmorstands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CommandTest extends ServerTestBase {

    private static final File CONFIG = new File("plugins/AnimatedArmorStands/config.json");

    @Test
    public void startWritesTheFoldersAndTheDefaultConfig() throws Exception {
        start();
        assertTrue(ANIMATIONS.isDirectory());
        JsonObject config = json(CONFIG);
        assertEquals(100, config.get("timerDelay").getAsInt());
        assertEquals(PREFIX, config.get("PREFIX").getAsString());
        assertEquals("§7You don't have permissions to use this command.", config.get("PERMISSION").getAsString());
        assertEquals("§7ArmorStand §6%name% §7is §calready §7exist.", config.get("ARMORSTAND_EXIST").getAsString());
    }

    @Test
    public void anEditedConfigIsKeptAndItsMessagesAreSent() throws Exception {
        // Written before start so the plug-in finds it on enable; mkdirs is needed because the
        // folder was deleted before the test.
        CONFIG.getParentFile().mkdirs();
        String edited = "{\"timerDelay\": 100, \"PREFIX\": \"[Edited] \", \"PERMISSION\": \"Not for you.\"}";
        Files.write(CONFIG.toPath(), edited.getBytes(StandardCharsets.UTF_8));
        start();
        // alex is not an operator, so he is refused, and the answer joins the edited PREFIX and
        // PERMISSION.
        run("alex /aas");
        assertEquals(Arrays.asList("[Edited] Not for you."), sent("alex"));
        // The file must stay byte for byte as written, even though it lacks the other default
        // keys.
        assertEquals(edited, read(CONFIG));
    }

    @Test
    public void theAnswerFollowsTheArgumentsThePermissionAndTheSender() throws Exception {
        start();
        // A line with no player name runs as the console, whose messages are read from
        // server.console directly because sent only looks up players.
        run("op steve", "steve /aas", "steve /aas create a b", "alex /aas list", "/aas list");
        assertEquals(Arrays.asList(PREFIX + "§7Use §6§l/§eAAS create §8(§6Name§8)§7.", PREFIX + "§7Use §6§l/§eAAS list§7.",
                PREFIX + "§7Use §6§l/§eAAS finish§7.", PREFIX + "§7Use §6§l/§eAAS §7for more Help."), sent("steve"));
        assertEquals(Arrays.asList(PREFIX + "§7You don't have permissions to use this command."), sent("alex"));
        assertEquals(Arrays.asList(PREFIX + "§7You must be a player to execute this command."), server.console.messages);
    }

    @Test
    public void listNamesTheJsonFiles() throws Exception {
        start();
        run("op steve", "steve /aas list");
        assertEquals(Arrays.asList(PREFIX + "§7No AnimatedArmorStands were loaded."), sent("steve"));
        // notes.txt checks that only .json files are listed, with the extension cut off.
        for (String name : new String[] {"a.json", "b.json", "notes.txt"}) {
            new File(ANIMATIONS, name).createNewFile();
        }
        run("steve /aas list");
        List<String> messages = sent("steve");
        assertEquals(3, messages.size());
        assertEquals(PREFIX + "§7List of all loaded AnimatedArmorStands:", messages.get(0));
        // Compared as sets, so the order of the two names is not checked.
        assertEquals(new HashSet<>(Arrays.asList(PREFIX + "§6a", PREFIX + "§6b")), new HashSet<>(messages.subList(1, 3)));
    }

}
