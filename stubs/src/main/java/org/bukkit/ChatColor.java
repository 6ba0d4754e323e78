// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", Matcher.quoteReplacement("\u00a7") + "$1");
	}

	public static String stripColor(String input) {
		return input.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "");
	}
}
