// Stands in for Bukkit's FileConfiguration, read from YAML.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public int getInt(String path) {
		// Keys are matched whole here, while Bukkit splits a dotted path into sections.
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration options() {
		return this;
	}

	// The defaults are already in
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}
}
