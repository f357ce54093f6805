/*
 * Keeps the in-memory list of animated armor stands. Each .json file in the Animations folder
 * names one stand. Loading reads each file through the config helper into an ArmorStandConfig,
 * spawns the entity from it, and wraps the entity, the config, its animations and a starting value
 * of 0. Unloading removes each entity from the world and clears the list. getArmorStandObjects
 * returns the live list, not a copy.
 */
package me.lorrifen.animatedarmorstands.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;
import me.lorrifen.animatedarmorstands.objects.ArmorStandObject;

public class AnimatedArmorStandsAPI {

    private final List<ArmorStandObject> armorStandObjects;

    public AnimatedArmorStandsAPI(){
        this.armorStandObjects = new ArrayList<>();
    }

    public void loadArmorStands() {
        // The list is cleared first, so a repeated load replaces the stands instead of adding
        // duplicates.
        armorStandObjects.clear();
        getArmorStands().forEach(armorStandName -> {
            final ArmorStandConfig armorStandConfig = getArmorStandConfig(armorStandName);
            this.armorStandObjects.add(new ArmorStandObject(armorStandConfig.spawnArmorStand(armorStandConfig), armorStandConfig, armorStandConfig.getAnimations(), 0));
        });
    }

    public void unLoadArmorStands() {
        this.armorStandObjects.forEach(armorStandObject -> armorStandObject.getArmorStand().remove());
        this.armorStandObjects.clear();
    }

    public List<String> getArmorStands() {
        final List<String> armorStandNames = new ArrayList<>();
        // This relative path resolves against the server's working directory.
        final File folder = new File("plugins/AnimatedArmorStands/Animations/");

        final String[] contents = folder.list();

        for (String content : contents) {
            if (content.endsWith(".json")) {
                // Strips the extension to give the stand name, e.g. "walk.json" becomes "walk",
                // which getArmorStandConfig turns back into the file path.
                armorStandNames.add(content.replace(".json", ""));
            }
        }
        return armorStandNames;
    }

    private ArmorStandConfig getArmorStandConfig(final String armorStandConfigName) {
        return (ArmorStandConfig) AnimatedArmorStands.getService().getConfigHelper().readConfig("plugins/AnimatedArmorStands/Animations/" + armorStandConfigName + ".json", ArmorStandConfig.class);
    }

    public List<ArmorStandObject> getArmorStandObjects() {
        return armorStandObjects;
    }
}
