/*
 * Creates the JSON file for one named animated armor stand. The name given to the constructor
 * becomes the file name, and each method builds the path
 * plugins/AnimatedArmorStands/Animations/<name>.json from it. Before any write, the name is
 * checked so that the resolved file lies inside that folder. An existing file is never
 * overwritten. The player variant also validates the config, reports each outcome in chat, and
 * takes the player out of the command's creating collections once the file is written.
 */
package me.lorrifen.animatedarmorstands.helper;

import java.io.File;
import java.io.IOException;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;
import me.lorrifen.animatedarmorstands.commands.AnimatedArmorStandsCommand;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;

import org.bukkit.entity.Player;

public class ArmorStandHelper {

    /*
        Variables!!!
     */
    private final String armorStandName;

    /*
        Others
     */

    public void addArmorStand(ArmorStandConfig armorStandConfig) {
        // Runs first, so a name pointing outside the folder ends the call before any existence
        // check or write.
        if (!isInsideAnimationsFolder()) {
            return;
        }
        // Check if Config exists!!!
        if (!existArmorStand()) {
            // Create new ArmorStand-File
            AnimatedArmorStands.getService().getConfigHelper().saveConfig("plugins/AnimatedArmorStands/Animations/" + getArmorStandName() + ".json", armorStandConfig, false);
        }
    }

    public void addArmorStand(Player player, ArmorStandConfig armorStandConfig) {
        if (!isInsideAnimationsFolder()) {
            player.sendMessage("Error-Create#1 | Creating Error");
            return;
        }
        // Check if Config exists!!!
        if (!existArmorStand()) {
            // A config built by InteractListener gets its position, settings and first frame from
            // the first stick click, so this passes once at least one frame was recorded.
            if (armorStandConfig.getSettings() == null || armorStandConfig.getPosition() == null || armorStandConfig.getAnimations().size() == 0) {
                player.sendMessage("Error-Create#1 | Creating Error");
                return;
            }
            // Create new ArmorStand-File
            if (!AnimatedArmorStands.getService().getConfigHelper().saveConfig("plugins/AnimatedArmorStands/Animations/" + getArmorStandName() + ".json", armorStandConfig, false)) {
                player.sendMessage("Error-Create#1 | Creating Error");
                return;
            }
            // Remove Player from the creating Lists
            AnimatedArmorStandsCommand.isCreatingAnimationConfig.remove(player);
            AnimatedArmorStandsCommand.isCreatingAnimation.remove(player);
            // Send Confirm Message
            player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getARMORSTAND_ADD().replace("%name%", getArmorStandName()));
        } else {
            player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getARMORSTAND_EXIST().replace("%name%", getArmorStandName()));
        }
    }

    public boolean existArmorStand() {
        return new File("plugins/AnimatedArmorStands/Animations/" + getArmorStandName() + ".json").exists();
    }

    private boolean isInsideAnimationsFolder() {
        try {
            File base = new File("plugins/AnimatedArmorStands/Animations/").getCanonicalFile();
            File file = new File("plugins/AnimatedArmorStands/Animations/" + getArmorStandName() + ".json").getCanonicalFile();
            // Compares canonical paths, so a name like "../config" resolves to
            // plugins/AnimatedArmorStands/config.json, which is not under base and gives false. A
            // path equal to the folder itself is rejected too.
            return !file.equals(base) && file.toPath().startsWith(base.toPath());
        } catch (IOException exception) {
            return false;
        }
    }

    /*
        Getter!!!
     */

    public String getArmorStandName() {
        return armorStandName;
    }

    /*
        Constructor!!!
     */

    public ArmorStandHelper(String armorStandName) {
        this.armorStandName = armorStandName;
    }

}
