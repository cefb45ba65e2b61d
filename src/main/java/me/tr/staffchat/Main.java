/*
 * Runs a staff-only chat relay as a Bukkit plugin: the staffchat command fills a configured
 * template with the sender's name and words, then sends it to each online player holding
 * staffchat.receive. On enable the class registers itself as both command executor and event
 * listener, then writes the default config if none exists. Operators who join may get an update
 * notice when UpdateNotify is on.
 */
package me.tr.staffchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener {


 @Override
 public void onEnable() {
  getCommand("staffchat").setExecutor(this);
  getServer().getPluginManager().registerEvents(this, this);
  this.saveDefaultConfig();
 }

 @EventHandler
 public void onPlayerJoin(PlayerJoinEvent e) {
  Player p = e.getPlayer();

  // Only operators are checked, and only when the UpdateNotify flag is true; Bukkit reads a
  // missing key as false.
  if (p.isOp() && this.getConfig().getBoolean("UpdateNotify")) {
   this.checkVersion(p);
  }

 }

 public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
  // Matching the typed label or the registered name lets aliases of the command reach this body.
  if (label.equalsIgnoreCase("staffchat") || command.getName().equalsIgnoreCase("staffchat")) {


   // The permission check runs before argument handling, so a sender without staffchat.send gets
   // NoPermissionMsg even with no arguments.
   if (!sender.hasPermission("staffchat.send")) {
    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermissionMsg")));
    return true;
   }

   if (args.length == 0) {
    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("UsageMsg")));
    return true;
   }

   if (args.length == 1) {

    // A lone argument "info" shows plugin details instead of being relayed, so that single word
    // can never be sent as a staff message.
    if (args[0].equalsIgnoreCase("info")) {
     Updater updater = new Updater(this, 36514, false);
     sender.sendMessage("§7§m---------§b§l StaffChat §7§m---------");
     sender.sendMessage("§7Author: §bExampleDev");
     sender.sendMessage("§7Current version: §b" + getDescription().getVersion());
     sender.sendMessage("§7Latest version: §b" + updater.getVersion());
     sender.sendMessage("§7Plugin site: §bhttps://www.spigotmc.org/resources/staffchat.36514/");
     sender.sendMessage("§7§m-----------------------------");
     return true;
    }


    // Placeholders are filled before '&' becomes '§', so '&' codes typed in the message also turn
    // into colours. For example, template "&b%sender%: %message%" with sender Steve and args [hi]
    // gives "§bSteve: hi".
    String format = getConfig().getString("StaffChatFormat");
    format = format.replace("%sender%", sender.getName());
    format = format.replace("%message%", message(args));
    format = format.replace("&", "§");


    for (Player online : Bukkit.getOnlinePlayers()) {
     if (online.hasPermission("staffchat.receive")) {
      online.sendMessage(ChatColor.translateAlternateColorCodes('&',format));
     }
    }
    return true;
   }

   if (args.length >= 1) {

    String format = getConfig().getString("StaffChatFormat");
    format = format.replace("%sender%", sender.getName());
    format = format.replace("%message%", message(args));
    format = format.replace("&", "§");


    for (Player online : Bukkit.getOnlinePlayers()) {
     if (online.hasPermission("staffchat.receive")) {
      online.sendMessage(ChatColor.translateAlternateColorCodes('&',format));
     }
    }
    return true;
   }
  }
  return true;
 }


 public void checkVersion(Player p) {
  this.getLogger().info("Checking update");
  Updater updater = new Updater(this, 36514, false);
  // Only FAIL_SPIGOT, which logs to the console, and UPDATE_AVAILABLE, which messages the joining
  // player, act. Every other result reaches default and does nothing.
  switch (updater.getResult()) {
   default: {
    break;
   }
   case FAIL_SPIGOT: {
    this.getLogger().info(ChatColor.RED + "The updater could not contact spigot.");
    break;
   }
   case UPDATE_AVAILABLE: {
    p.sendMessage("§8[§b§lStaffChat§8] §3I noticed that you're running an outdated version of this plugin (§b" + getDescription().getVersion() + "§3).");
    p.sendMessage("§8[§b§lStaffChat§8] §3You can download the latest version here (§b" + updater.getVersion() + "§3): §bhttps://www.spigotmc.org/resources/staffchat.36514/§3!");
    break;
   }
  }
 }


 // Joins all arguments with single spaces.
 public String message(String[] args) {
  StringBuilder builder = new StringBuilder();

  for(int i = 0; i < args.length; ++i) {
   builder.append(args[i]).append(" ");
  }
  // Each argument is followed by a space, and trim drops the last one. For example, [hi, all]
  // builds "hi all " and returns "hi all"; an empty array gives "".
  return builder.toString().trim();
 }
}
