/*
 * Reads and writes the plugin's JSON files with Gson and holds the loaded messages config that the
 * other helpers read. createFolders must run before any save, because createNewFile throws when
 * the parent folder is missing, and saveConfig then returns false. createDefaultConfig writes the
 * default messages only when config.json is absent, then reloads from disk. That way a file edited
 * by hand is what ends up in messagesConfig.
 */
package me.lorrifen.animatedarmorstands.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import me.lorrifen.animatedarmorstands.configs.MessagesConfig;

public class ConfigHelper {

    /**
     * Null until loadDefaultConfig runs, and null again whenever that read fails.
     */
    public MessagesConfig messagesConfig;

    /**
     * With override the file is always rewritten. Without it, nothing happens when the file
     * exists, so edits on disk are kept. Errors are printed and false is returned, so callers can
     * tell whether the write succeeded.
     */
    public final boolean saveConfig(String configFile, Object object, boolean override) {
        try {
            File file = new File(configFile);
            // Both branches serialize the same way; they differ only in whether an existing file
            // is written over.
            if (override) {
                if (!file.exists()) {
                    file.createNewFile();
                }

                GsonBuilder builder = new GsonBuilder();
                builder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
                builder.setPrettyPrinting();
                // With HTML escaping on, Gson writes characters such as & and < as unicode
                // escapes; turned off, they stay literal, e.g. a stored name "&6Guard".
                builder.disableHtmlEscaping();
                // Null fields are written as JSON null, so a config lacking settings or position
                // still shows those keys.
                builder.serializeNulls();
                builder.serializeSpecialFloatingPointValues();
                // Long values are written as JSON strings, for example 5 becomes "5".
                builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);

                Gson gson = builder.setPrettyPrinting().create();
                PrintWriter printWriter = new PrintWriter(file, "UTF-8");
                gson.toJson(object, printWriter);
                printWriter.close();
            } else {
                // With override off, an existing file is left untouched and the call still returns
                // true. A true result therefore does not prove the object was written.
                if (!file.exists()) {
                    file.createNewFile();

                    GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
                    builder.setPrettyPrinting();
                    builder.disableHtmlEscaping();
                    builder.serializeNulls();
                    builder.serializeSpecialFloatingPointValues();
                    builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);

                    Gson gson = builder.setPrettyPrinting().create();
                    PrintWriter printWriter = new PrintWriter(file, "UTF-8");
                    gson.toJson(object, printWriter);
                    printWriter.close();
                }
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public final Object readConfig(String configFile, Class<?> fileClass) {
        Object object = null;
        // try-with-resources closes the reader. A missing file or malformed JSON is printed and
        // leaves the result null.
        try (InputStreamReader streamReader = new InputStreamReader(new FileInputStream(new File(configFile)), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            object = gson.fromJson(streamReader, fileClass);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return object;
    }

    /*
        Load Others!!!
     */

    public void loadDefaultConfig() {
        this.setMessagesConfig((MessagesConfig) this.readConfig("plugins/AnimatedArmorStands/config.json", MessagesConfig.class));
    }

    /*
        Create Others!!!
     */

    public void createDefaultConfig() {
        // The String arguments are the default prefix and chat texts. Wherever a text is sent,
        // %name% is replaced by the armor stand name.
        MessagesConfig messagesConfig = new MessagesConfig(100,
                "§8┃ §6A§eAS §8≡ ",
                "§7You don't have permissions to use this command.",
                "§7You must be a player to execute this command.",
                "§7Use §6§l/§eAAS §7for more Help.",
                "§7Use §6§l/§eAAS create §8(§6Name§8)§7.",
                "§7Use §6§l/§eAAS list§7.",
                "§7Use §6§l/§eAAS finish§7.",
                "§7No AnimatedArmorStands were loaded.",
                "§7List of all loaded AnimatedArmorStands:",
                "§6%name%",
                "§7You are §cnot §7creating a §6AnimatedArmorStand§7.",
                "§7You are §calready §7creating a §6AnimatedArmorStand§7.",
                "§7Interact with a ArmorStand, to add a new Frame.",
                "§7ArmorStand §6%name% §7was §asuccessful §7created.",
                "§7ArmorStand §6%name% §7is §calready §7exist.");
        this.saveConfig("plugins/AnimatedArmorStands/config.json", messagesConfig, false);
        // Loads from the file rather than using the object above, so an existing config.json wins
        // over these defaults.
        this.loadDefaultConfig();
    }

    /**
     * mkdirs creates missing parents, so the Animations call alone would also create the main
     * folder. Neither call fails when the folders already exist.
     */
    public void createFolders() {
        // Main-Folder
        new File("plugins/AnimatedArmorStands/").mkdirs();

        // Animations-Folder
        new File("plugins/AnimatedArmorStands/Animations/").mkdirs();
    }

    /*
        Getter!!!
     */

    public MessagesConfig getMessagesConfig() {
        return messagesConfig;
    }

    /*
        Setter!!!
     */

    public void setMessagesConfig(MessagesConfig messagesConfig) {
        this.messagesConfig = messagesConfig;
    }

}
