/*
 * Keeps the homes YAML as shared static state: setup must run first, because it sets the file and
 * loads homes, and both get and save use them. Every caller edits the one configuration that get
 * returns. Nothing reaches disk until save writes it all back.
 */
package me.obvobex.uhomes.files;

import java.io.File;
import java.io.IOException;

import me.obvobex.uhomes.UHomes;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The homes file, homes.yml in the plugin's data folder, which all four commands read and write.
 */
public class HomeFile {
	
	private static File file;
	private static FileConfiguration homes;
	
	public static void setup() {
		file = new File(UHomes.getPlugin().getDataFolder(), "homes.yml");
		if(!file.exists()) {
			try {
				file.createNewFile();
			}catch(IOException exception) {
				// A failure here only prints a line, and loading still goes ahead on the next
				// step.
				System.out.println("[UHomes] homes.yml konnte nicht erstellt werden!");
			}
		}
		homes = YamlConfiguration.loadConfiguration(file);
	}
	
	public static FileConfiguration get() {
		return homes;
	}
	
	public static void save() {
		try {
			homes.save(file);
		}catch(IOException exception) {
			System.out.println("[UHomes] homes.yml konnte nicht gespeichert werden!");
		}
	}

}
