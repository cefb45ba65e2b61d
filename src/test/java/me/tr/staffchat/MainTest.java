/*
 * Drives the stub server end to end: the update URL is pointed at a local file, scripted stdin
 * lines join players and run commands, and the captured stdout is checked for the expected
 * replies.
 */
package me.tr.staffchat;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
 @Test
 public void serverRunsTheJobs() throws Exception {
  Files.write(Paths.get("target/36514"), "2.0".getBytes());
  // Base file:target/ plus id 36514 makes the Updater read 2.0 from the file written above.
  System.setProperty("staffchat.updateUrl", "file:target/");
  System.setIn(new ByteArrayInputStream("join al op\njoin bo op\njoin cy\nal /staffchat hello there\nbo /staffchat hi\ncy /staffchat hi\nal /staffchat\nal /staffchat info".getBytes()));
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  System.setOut(new PrintStream(out, true, "UTF-8"));
  Bukkit.main(null);
  String s = out.toString("UTF-8");
  assertTrue(s.contains("al < §8[§b§lStaffChat§8] §3I noticed"));
  assertTrue(s.contains("bo < §b[Staff] §fal: §7hello there\nal < §b[Staff] §fbo: §7hi\nbo < §b[Staff] §fbo: §7hi\ncy < §cNo permission.\nal < §cUsage: /staffchat <message>\n"));
  assertTrue(s.contains("al < §7Latest version: §b2.0\n"));
  assertTrue(new Updater(null, 36514, true).getVersion() == null);
 }
}
