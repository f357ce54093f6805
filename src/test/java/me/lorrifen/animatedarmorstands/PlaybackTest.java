/*
 * Checks playback: a recorded stand is saved, spawned again from its JSON file when the server
 * restarts, and cycles through its frames; stopping the server removes it and leaves no new thread
 * alive; other plug-ins can add, list and reload stands through the service. recordWave records
 * two frames from console lines, and each test restarts the server so the plug-in loads from the
 * files it wrote. Entity state is read through server.call or await so that it is read on the
 * server thread, where the frames change.
 */
package me.lorrifen.animatedarmorstands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import me.lorrifen.animatedarmorstands.configs.AnimationConfig;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;
import me.lorrifen.animatedarmorstands.configs.LocationConfig;
import me.lorrifen.animatedarmorstands.configs.SettingsConfig;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.util.EulerAngle;
import org.junit.Test;

public class PlaybackTest extends ServerTestBase {

    /**
     * Records "wave": a first frame from stand 1 at 1 64 1, a second from stand 2 at 5 64 5, turned
     * and with its head raised.
     */
    private void recordWave() throws Exception {
        // The World numbers entities in spawn order, so the stands are 1 and 2; the trailing 90 is
        // stand 2's yaw, and the pose line sets its head x angle to 1.
        run("op steve", "stand 1 64 1", "stand 5 64 5 90", "pose 2 head 1 0 0", "equip 1 helmet GOLD_HELMET", "equip 2 helmet IRON_HELMET");
        // Set on the server thread because no console line sets arms or names; only stand 1, the
        // first frame, gets arms, yet the spawned stand has them.
        server.call(() -> {
            server.stand("1").setArms(true);
            server.stand("1").setCustomName("§6Wave");
            server.stand("2").setCustomName("§6Wave");
        });
        run("steve /aas create wave", "click steve 1", "click steve 2", "steve /aas finish");
    }

    @Test
    public void aSavedAnimationSpawnsItsStandAndPlaysItsFramesInALoop() throws Exception {
        start();
        recordWave();
        // The § colour code is stored as &, and the spawned stand's name below shows it turned
        // back.
        assertEquals("&6Wave", json(new File(ANIMATIONS, "wave.json")).getAsJsonObject("settings").get("displayName").getAsString());
        // A new server brings a new world, so the recorded stands are gone and the checks below
        // see only the stand spawned from wave.json.
        start();
        assertEquals(1, (int) server.call(() -> server.world.getEntities().size()));
        ArmorStand stand = server.call(() -> server.stand("1"));
        assertEquals("§6Wave", server.call(stand::getCustomName));
        assertTrue(server.call(stand::hasArms));
        assertEquals(Material.GOLD_HELMET, server.call(() -> stand.getHelmet().getType()));
        // The four waits follow one full cycle, into the second frame (head raised, at 5 64 5, yaw
        // 90) and back to the first, which shows the frames loop.
        await(() -> stand.getHeadPose().getX() == 1.0);
        await(() -> stand.getLocation().getX() == 5.0 && stand.getLocation().getZ() == 5.0 && stand.getLocation().getYaw() == 90.0F);
        await(() -> stand.getHeadPose().getX() == 0.0);
        await(() -> stand.getLocation().getX() == 1.0 && stand.getLocation().getYaw() == 0.0F);
        // Frames change on the server thread only, so none changes while it is busy.
        assertTrue(server.call(() -> {
            EulerAngle pose = stand.getHeadPose();
            Thread.sleep(300);
            // Compared by reference, so even a frame that set an equal angle would count as a
            // change.
            return stand.getHeadPose() == pose;
        }));
    }

    @Test
    public void stopRemovesTheSpawnedStandsAndEndsTheFrameTimer() throws Exception {
        start();
        recordWave();
        // Threads alive now are noted so that only those started by the next server and its
        // plug-in must end.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        start();
        World world = server.world;
        assertEquals(1, (int) server.call(() -> world.getEntities().size()));
        server.stop();
        // Cleared so the after-test hook does not stop this server a second time.
        server = null;
        // The server thread is shut down by now, so the world is read directly; it shows what
        // onDisable left.
        assertEquals(Collections.emptyList(), world.getEntities());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread)) {
                // Each new thread gets up to a second to end.
                thread.join(1000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }

    @Test
    public void otherPluginsAddListAndReloadStands() throws Exception {
        start();
        AnimatedArmorStands service = AnimatedArmorStands.getService();
        File saved = new File(ANIMATIONS, "api.json");
        run("stand 3 64 3");
        server.call(() -> {
            // The frame is taken from a live stand that is then removed, so the final count holds
            // only stands the plug-in spawned.
            ArrayList<AnimationConfig> frames = new ArrayList<>(Collections.singletonList(AnimationConfig.getAnimationConfigFromArmorStand(server.stand("1"))));
            server.stand("1").remove();
            service.getArmorStandHelper("api").addArmorStand(new ArmorStandConfig(new SettingsConfig("&bApi", true, true, false, true, false, true), new LocationConfig("world", 3.0, 64.0, 3.0), frames));
        });
        // Kept to compare after a second add under the same name.
        String written = read(saved);
        // A config with no settings, no position and no frames; the unchanged file shows it did
        // not replace the saved one.
        server.call(() -> service.getArmorStandHelper("api").addArmorStand(new ArmorStandConfig(null, null, new ArrayList<>())));
        assertEquals(written, read(saved));
        assertEquals(Collections.singletonList("api"), service.getApi().getArmorStands());
        String shown = server.call(() -> {
            // Loading, unloading and loading again still leaves one object and one entity, so
            // unloading removes what loading spawned.
            service.getApi().loadArmorStands();
            service.getApi().unLoadArmorStands();
            service.getApi().loadArmorStands();
            return service.getApi().getArmorStandObjects().get(0).getArmorStand().getCustomName();
        });
        assertEquals("§bApi", shown);
        assertEquals(1, (int) server.call(() -> server.world.getEntities().size()));
    }

}
