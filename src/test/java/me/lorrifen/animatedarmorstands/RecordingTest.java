package me.lorrifen.animatedarmorstands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import me.lorrifen.animatedarmorstands.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

/**
 * Checks recording through /aas create, clicks on stands and /aas finish: each valid click adds a
 * frame, and finish writes Animations/<name>.json and ends the session. Finish is refused with a
 * message and no file when there is no session, no frame, a name whose file exists or a name that
 * leaves the folder. Clicks add nothing outside a session, with only a plain stick in hand or on
 * an entity that is not a stand. The last test saves a stand's worn items and checks they come
 * back after a restart.
 */
public class RecordingTest extends ServerTestBase {

    private static final String ALREADY_CREATING = PREFIX + "§7You are §calready §7creating a §6AnimatedArmorStand§7.";
    private static final String NOT_CREATING = PREFIX + "§7You are §cnot §7creating a §6AnimatedArmorStand§7.";

    @Test
    public void recordingSavesEveryFrameAndEndsTheSession() throws Exception {
        start();
        // The second create comes while the first session is open, so it is refused and the saved
        // file is still wave.json.
        run("op steve", "stand 10 64 20 45", "steve /aas create wave", "steve /aas create other");
        assertEquals(Arrays.asList(START, ALREADY_CREATING), sent("steve"));
        // The first click records the stand as spawned and the second its changed head and helmet,
        // giving two distinct frames; the second finish finds no session left.
        run("click steve 1", "pose 1 head 0.5 0 0", "equip 1 helmet IRON_HELMET", "click steve 1", "steve /aas finish", "steve /aas finish");
        assertEquals(Arrays.asList(ADDED, ADDED, PREFIX + "§7ArmorStand §6wave §7was §asuccessful §7created.", NOT_CREATING), sent("steve"));
        // After finish the player's hand must be empty.
        assertEquals(Material.AIR, server.call(() -> server.player("steve").getInventory().getItemInHand().getType()));

        JsonObject saved = json(new File(ANIMATIONS, "wave.json"));
        assertEquals("world", saved.getAsJsonObject("position").get("worldName").getAsString());
        assertEquals(20.0, saved.getAsJsonObject("position").get("z").getAsDouble(), 0);
        // With no custom name on the stand, the display name falls back to ArmorStand.
        assertEquals("ArmorStand", saved.getAsJsonObject("settings").get("displayName").getAsString());
        JsonArray frames = saved.getAsJsonArray("animations");
        assertEquals(2, frames.size());
        JsonObject first = frames.get(0).getAsJsonObject().getAsJsonObject("head");
        JsonObject second = frames.get(1).getAsJsonObject().getAsJsonObject("head");
        assertEquals(0.0, first.get("x").getAsDouble(), 0);
        // An empty slot is saved as JSON null; a filled one becomes an object with itemName.
        assertTrue(first.get("helmet").isJsonNull());
        assertEquals(0.5, second.get("x").getAsDouble(), 0);
        assertEquals("IRON_HELMET", second.getAsJsonObject("helmet").get("itemName").getAsString());
        // The yaw 45 from the stand line is kept per frame in options, which
        // LocationConfig.asLocation reads when it turns the spawned stand.
        assertEquals(45.0, frames.get(1).getAsJsonObject().getAsJsonObject("options").get("yaw").getAsDouble(), 0);
    }

    @Test
    public void finishIsRefusedOutsideASessionWithoutFramesAndForTakenOrOutsideNames() throws Exception {
        start();
        File taken = new File(ANIMATIONS, "taken.json");
        Files.write(taken.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        // One operator per case: steve finishes with no session, alex with no frame, bob with a
        // name whose file exists, dave with a name that steps out of the Animations folder.
        run("op steve", "op alex", "op bob", "op dave", "stand 1 64 1", "steve /aas finish",
                "alex /aas create empty", "alex /aas finish", "alex /aas create again",
                "bob /aas create taken", "click bob 1", "bob /aas finish",
                "dave /aas create ../x", "click dave 1", "dave /aas finish");
        assertEquals(Arrays.asList(NOT_CREATING), sent("steve"));
        // "create again" is refused, so a finish refused for lack of frames leaves alex's session
        // open.
        assertEquals(Arrays.asList(START, ERROR, ALREADY_CREATING), sent("alex"));
        assertEquals(Arrays.asList(START, ADDED, PREFIX + "§7ArmorStand §6taken §7is §calready §7exist."), sent("bob"));
        // The existing file keeps its content.
        assertEquals("{}", read(taken));
        assertEquals(Arrays.asList(START, ADDED, ERROR), sent("dave"));
        // ../x would lead from Animations into the plug-in folder; no file may appear there.
        assertFalse(new File("plugins/AnimatedArmorStands/x.json").exists());
    }

    @Test
    public void aClickAddsNoFrameOutsideASessionWithoutTheStickOrOnAnotherEntity() throws Exception {
        start();
        run("op steve", "op alex", "stand 1 64 1");
        server.call(() -> {
            // ItemBuilder gives equal items for the same calls; steve holds such a rod but has no
            // session yet, so his click must add nothing.
            server.player("steve").getInventory().addItem(new ItemBuilder(Material.BLAZE_ROD, 1).setDisplayName("§8┃ §6AAS§eStick").setGlitter(true).build());
            // alex clicks during his session with only a plain stick, and his finish then fails
            // with ERROR, so that click added no frame.
            server.player("alex").getInventory().addItem(new ItemStack(Material.STICK));
        });
        run("click steve 1", "alex /aas create hand", "click alex 1", "alex /aas finish", "steve /aas create other");
        // Entity 99 is a bare Entity, not an ArmorStand and not in the world, so steve's click
        // during his session adds no frame either.
        server.call(() -> Bukkit.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(server.player("steve"), new Entity(new Location(server.world, 0, 64, 0, 0, 0), 99))));
        run("steve /aas finish");
        assertEquals(Arrays.asList(START, ERROR), sent("alex"));
        assertEquals(Arrays.asList(START, ERROR), sent("steve"));
        // None of the attempts wrote a file.
        assertEquals(Collections.emptyList(), Arrays.asList(ANIMATIONS.list()));
    }

    @Test
    public void wornItemsComeBackThroughASavedFrame() throws Exception {
        start();
        // Built with colour and glitter so that both can be checked after the save.
        ItemStack chestplate = new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setColor(Color.fromRGB(0x3366FF)).setGlitter(true).build();
        ItemStack sword = new ItemBuilder(Material.DIAMOND_SWORD, 1).setGlitter(true).build();
        run("op steve", "stand 1 64 1", "steve /aas create items");
        server.call(() -> {
            ArmorStand stand = server.stand("1");
            // Durability 3 must come back as data value 3, with the owner kept.
            stand.setHelmet(new ItemBuilder(Material.SKULL_ITEM, 1, (short) 3).setDisplayName("Alex").setSkullOwner("Alex").build());
            stand.setChestplate(chestplate);
            stand.setItemInHand(sword);
        });
        run("click steve 1", "steve /aas finish");
        start();
        ArmorStand spawned = server.call(() -> server.stand("1"));
        ItemStack helmet = server.call(spawned::getHelmet);
        assertEquals(Material.SKULL_ITEM, helmet.getType());
        assertEquals(3, helmet.getData().getData());
        assertEquals("Alex", ((SkullMeta) helmet.getItemMeta()).getOwner());
        // The helmet had no glitter, so no enchantment may appear on it after loading.
        assertFalse(helmet.getItemMeta().hasEnchants());
        ItemStack restored = server.call(spawned::getChestplate);
        // Compared as whole stacks against the items built before saving.
        assertEquals(chestplate, restored);
        assertEquals(0x3366FF, ((LeatherArmorMeta) restored.getItemMeta()).getColor().asRGB());
        assertTrue(restored.getItemMeta().hasEnchants());
        assertEquals(sword, server.call(spawned::getItemInHand));
    }

}
