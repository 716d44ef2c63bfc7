// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private URL defaults;
    private FileConfiguration config;

    /** The server calls this before onEnable: defaults is the config.yml bundled in the plug-in, or null. */
    public final void init(Server server, File dataFolder, URL defaults) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.defaults = defaults;
    }

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** Loads config.yml on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Rereads config.yml in the data folder, over the bundled defaults. */
    public void reloadConfig() {
        config = new FileConfiguration(configFile, defaults);
    }

    /** Writes the bundled config.yml into the data folder when no file is there. */
    public void saveDefaultConfig() {
        if (configFile.exists() || defaults == null) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = defaults.openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
