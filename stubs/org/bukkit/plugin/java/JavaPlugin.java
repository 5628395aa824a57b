// Stands in for Bukkit's JavaPlugin: reads plugin.yml and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();

	private final Map<String, Object> description = read(getResource("plugin.yml"));
	private final File dataFolder = new File("plugins", (String) description.get("name"));
	private final FileConfiguration config;

	/**
	 * Reads config.yml once, here, with file values over bundled ones by top-level key, where
	 * Bukkit's JavaPlugin loads it on the first getConfig call.
	 */
	public JavaPlugin() {
		plugins.put(getClass(), this);
		Map<String, Object> values = read(getResource("config.yml"));
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			values.putAll(read(in));
		} catch (IOException e) {
			// None in the data folder yet: the defaults alone
		}
		config = new FileConfiguration(values);
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new HashMap<String, Object>() : map;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(plugins.get(type));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		file.getParentFile().mkdirs();
		try (InputStream in = getResource(name)) {
			// An existing file is left silently, where Bukkit's saveResource logs a warning.
			if (replace || !file.exists())
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? getServer().getPluginCommand(name) : null;
	}
}
