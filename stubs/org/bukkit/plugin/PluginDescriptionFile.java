// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream in) {
		this.map = new Yaml().load(in);
	}

	/**
	 * Missing keys give the text "null"; Bukkit rejects them.
	 */
	public String getName() {
		return String.valueOf(this.map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(this.map.get("version"));
	}

	public String getMain() {
		return String.valueOf(this.map.get("main"));
	}
}
