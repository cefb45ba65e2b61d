/*
 * Checks once, in the constructor, whether an update exists: it reads a version line from the
 * staffchat.updateUrl property (default the Spigot endpoint) plus the resource id and compares it
 * with the plugin's version.
 */
package me.tr.staffchat;

import java.net.URL;
import java.util.Scanner;
import org.bukkit.plugin.java.JavaPlugin;

// Asks Spigot for the latest version of a resource.
public class Updater {
 public enum UpdateResult { NO_UPDATE, FAIL_SPIGOT, UPDATE_AVAILABLE }

 private String version;
 /**
  * Stays FAIL_SPIGOT when disabled, on an empty response or on any error, with version left null.
  */
 private UpdateResult result = UpdateResult.FAIL_SPIGOT;

 public Updater(JavaPlugin plugin, int id, boolean disabled) {
  if (disabled) return;
  try {
   String url = System.getProperty("staffchat.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=");
   version = new Scanner(new URL(url + id).openStream()).nextLine();
   result = version.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
  } catch (Exception e) {
  }
 }

 public String getVersion() { return version; }

 public UpdateResult getResult() { return result; }
}
