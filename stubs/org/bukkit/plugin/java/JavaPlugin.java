// Bukkit stand-in: a plugin, its own server and plugin manager.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
 public Command command = new Command();
 public Listener listener;

 public void onEnable() {}

 public Command getCommand(String name) { command.name = name; return command; }

 public JavaPlugin getServer() { return this; }

 public JavaPlugin getPluginManager() { return this; }

 /**
  * Keeps only the last listener registered; Bukkit keeps all.
  */
 public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

 public void saveDefaultConfig() {}

 /**
  * Each call parses config.yml from the classpath anew, while Bukkit loads it once and keeps that
  * object.
  */
 public Config getConfig() { return new Config("config.yml"); }

 public Config getDescription() { return new Config("plugin.yml"); }

 public Logger getLogger() { return Logger.getGlobal(); }

 public static class Config extends HashMap<String, Object> {
  public Config(String name) { putAll(new Yaml().<Map<String, Object>>load(JavaPlugin.class.getResourceAsStream("/" + name))); }

  public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

  public String getString(String key) { return (String) get(key); }

  public String getVersion() { return getString("version"); }
 }
}
