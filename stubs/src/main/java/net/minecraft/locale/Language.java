// Stand-in for Minecraft's Language (en_us lookup from the loaded mods' assets/<ns>/lang/en_us.json).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {
    private static final Language INSTANCE = new Language();
    private static final List<String> NAMESPACES = new ArrayList<>();
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    public static Language m_128107_() {
        return INSTANCE;
    }

    /**
     * Stand-in hook: the host calls this for each loaded mod id; reads assets/&lt;namespace&gt;/lang/en_us.json
     * from the classpath (a missing file adds nothing). Loading a namespace twice is a no-op.
     */
    public static synchronized void loadNamespace(String namespace) {
        if (NAMESPACES.contains(namespace)) {
            return;
        }
        NAMESPACES.add(namespace);
        String path = "assets/" + namespace + "/lang/en_us.json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = Language.class.getClassLoader();
        }
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) {
                return;
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    INSTANCE.entries.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** The translation, or the key itself when none is loaded. */
    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    public boolean m_6722_(String key) {
        return entries.containsKey(key);
    }
}
