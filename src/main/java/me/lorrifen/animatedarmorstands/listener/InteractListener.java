/*
 * Records frames for an animation being created. When a player right-clicks an armor stand while
 * holding the item with the stick's display name, the stand's pose is appended to that player's
 * ArmorStandConfig from AnimatedArmorStandsCommand.isCreatingAnimationConfig. The first click also
 * fixes the stand's world, coordinates and display settings; later clicks only add frames.
 * ArmorStandHelper.addArmorStand saves this config afterwards.
 */
package me.lorrifen.animatedarmorstands.listener;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;
import me.lorrifen.animatedarmorstands.commands.AnimatedArmorStandsCommand;
import me.lorrifen.animatedarmorstands.configs.AnimationConfig;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;
import me.lorrifen.animatedarmorstands.configs.LocationConfig;
import me.lorrifen.animatedarmorstands.configs.SettingsConfig;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class InteractListener implements Listener {

    @EventHandler
    public void onEntityInteract(PlayerInteractAtEntityEvent playerInteractAtEntityEvent) {
        // Every exception inside, such as one from a null item meta, is caught and dropped, so the
        // player then gets no message.
        try {
            Player player = playerInteractAtEntityEvent.getPlayer();
            // Check if RightClicked Entity is an ArmorStand
            if (playerInteractAtEntityEvent.getRightClicked() instanceof ArmorStand) {
                ArmorStand armorStand = (ArmorStand) playerInteractAtEntityEvent.getRightClicked();
                // Check if Player hold Stick in Hand!!!
                if (player.getInventory().getItemInHand().getItemMeta().getDisplayName().equals("§8┃ §6AAS§eStick")) {
                    // Cancel Event!!!
                    playerInteractAtEntityEvent.setCancelled(true);
                    // Set ArmorStandConfig!!!
                    ArmorStandConfig armorStandConfig = AnimatedArmorStandsCommand.isCreatingAnimationConfig.get(player);
                    // Check if Position is null!
                    if (armorStandConfig.getPosition() == null) armorStandConfig.setPosition(new LocationConfig(player.getWorld().getName(), armorStand.getLocation().getX(), armorStand.getLocation().getY(), armorStand.getLocation().getZ()));
                    // Check if Setting is null!
                    if (armorStandConfig.getSettings() == null)
                        armorStandConfig.setSettings(new SettingsConfig((armorStand.getCustomName() != null) ? armorStand.getCustomName().replace("§", "&") : "ArmorStand", armorStand.isVisible(), armorStand.hasBasePlate(), armorStand.hasArms(), armorStand.isCustomNameVisible(), armorStand.isSmall(), armorStand.hasGravity()));
                    // Add new Animation!!!
                    armorStandConfig.getAnimations().add(AnimationConfig.getAnimationConfigFromArmorStand(armorStand));
                    // Send Confirm Message
                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + "§7ArmorStand Position was §aadded§7.");
                }
            }
        } catch (Exception exception) {
        }
    }

}
