// Stand-in for the 1.7.10 game's I18n: en_US lang files of the loaded mods' resource domains.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
    private static final Properties lines = new Properties();

    /** Called by the loader for each mod id: reads assets/<domain>/lang/en_US.lang when it ships. */
    public static void addResourceDomain(String domain) {
        try (InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang")) {
            if (in != null) {
                lines.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_135052_a(String key, Object... args) {
        return String.format(lines.getProperty(key, key), args);
    }
}
