// Bukkit stand-in: the server, run by main.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
 static Map<String, Player> players = new LinkedHashMap<>();

 public static Collection<Player> getOnlinePlayers() { return players.values(); }

 public static void main(String[] args) throws Exception {
  JavaPlugin plugin = (JavaPlugin) Class.forName(new JavaPlugin.Config("plugin.yml").getString("main")).newInstance();
  plugin.onEnable();
  Scanner in = new Scanner(System.in);
  while (in.hasNextLine()) {
   String[] words = in.nextLine().split(" ");
   if (words[0].equals("join")) {
    Player player = new Player();
    player.name = words[1];
    player.op = words.length > 2;
    players.put(player.name, player);
    // Every @EventHandler method gets the join event whatever its parameter type, whereas Bukkit
    // calls a handler only for the event type it declares.
    for (Method method : plugin.listener.getClass().getMethods())
     if (method.isAnnotationPresent(EventHandler.class)) method.invoke(plugin.listener, new PlayerJoinEvent(player));
   } else
    plugin.command.executor.onCommand(players.get(words[0]), plugin.command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
  }
 }
}
