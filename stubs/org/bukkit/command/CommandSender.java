// Bukkit stand-in: operators hold every permission.
package org.bukkit.command;

public class CommandSender {
 public String name;
 public boolean op;

 public String getName() { return name; }

 public boolean isOp() { return op; }

 /**
  * Non-operators hold no permission, unlike Bukkit.
  */
 public boolean hasPermission(String permission) { return op; }

 public void sendMessage(String message) { System.out.println(name + " < " + message); }
}
