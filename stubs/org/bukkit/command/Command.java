// Bukkit stand-in.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract and lacks setExecutor, which PluginCommand adds.
 */
public class Command {
 public String name;
 public CommandExecutor executor;

 public String getName() { return name; }

 public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
