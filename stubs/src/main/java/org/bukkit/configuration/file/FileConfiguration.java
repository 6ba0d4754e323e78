// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(InputStream in) {
		values = new Yaml().load(in);
	}

	public String getString(String path) {
		// Only top-level keys are found; Bukkit also resolves dotted paths into nested sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		Object value = values.get(path);
		return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
	}
}
