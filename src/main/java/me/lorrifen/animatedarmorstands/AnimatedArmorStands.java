/*
 * Bukkit plugin entry point that keeps its running instance in a static field, so other classes
 * reach the shared API, helpers and task through getService(). onEnable stores the instance first
 * and then calls initialize. initialize registers the command executor and the interact listener
 * and builds the API, config helper, string helper and task. It then creates folders, loads and
 * spawns the stands, writes the default config and starts the task. onDisable removes the spawned
 * stands and stops the task.
 */
package me.lorrifen.animatedarmorstands;

import me.lorrifen.animatedarmorstands.api.AnimatedArmorStandsAPI;
import me.lorrifen.animatedarmorstands.commands.AnimatedArmorStandsCommand;
import me.lorrifen.animatedarmorstands.helper.ArmorStandHelper;
import me.lorrifen.animatedarmorstands.helper.ConfigHelper;
import me.lorrifen.animatedarmorstands.helper.StringHelper;
import me.lorrifen.animatedarmorstands.listener.InteractListener;
import me.lorrifen.animatedarmorstands.tasks.ArmorStandTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AnimatedArmorStands extends JavaPlugin {

    /**
     * Static so that code holding no plugin reference, such as the command and the API, can reach
     * the live instance; it is set before initialize runs.
     */
    private static AnimatedArmorStands service;

    private AnimatedArmorStandsAPI api;
    private ConfigHelper configHelper;
    private StringHelper stringHelper;
    private ArmorStandTask armorStandTask;

    @Override
    public void onEnable() {
        // This must come before initialize, because loadArmorStands looks up the config helper
        // through getService() while initialize is still running.
        setService(this);
        // Plugin startup logic
        initialize(getService());
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getApi().unLoadArmorStands();
        getArmorStandTask().stopTask();
    }

    public void initialize(AnimatedArmorStands service) {
        getCommand("animatedarmorstands").setExecutor(new AnimatedArmorStandsCommand());
        Bukkit.getPluginManager().registerEvents(new InteractListener(), service);

        // All four fields are assigned before any of them is used below, since later calls reach
        // them through the static instance.
        setApi(new AnimatedArmorStandsAPI());
        setConfigHelper(new ConfigHelper());
        setStringHelper(new StringHelper());
        setArmorStandTask(new ArmorStandTask());

        // Folders come first, then the stands are loaded from them, then the default config is
        // written, and the task is started last, once the stand list is filled.
        getConfigHelper().createFolders();
        getApi().loadArmorStands();
        getConfigHelper().createDefaultConfig();
        getArmorStandTask().startTask();
    }

    public static AnimatedArmorStands getService() {
        return service;
    }

    public static void setService(AnimatedArmorStands service) {
        AnimatedArmorStands.service = service;
    }

    /**
     * Builds a new helper on every call; nothing is cached per name.
     */
    public ArmorStandHelper getArmorStandHelper(String armorStandName){
        return new ArmorStandHelper(armorStandName);
    }

    public AnimatedArmorStandsAPI getApi() {
        return api;
    }

    public ConfigHelper getConfigHelper() {
        return configHelper;
    }

    public StringHelper getStringHelper() {
        return stringHelper;
    }

    public ArmorStandTask getArmorStandTask() {
        return armorStandTask;
    }

    public void setApi(AnimatedArmorStandsAPI api) {
        this.api = api;
    }

    public void setConfigHelper(ConfigHelper configHelper) {
        this.configHelper = configHelper;
    }

    public void setStringHelper(StringHelper stringHelper) {
        this.stringHelper = stringHelper;
    }

    public void setArmorStandTask(ArmorStandTask armorStandTask) {
        this.armorStandTask = armorStandTask;
    }
}
