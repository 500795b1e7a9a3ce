// Stand-in for Minecraft's ServerAdvancementManager (loads data/<ns>/advancements/<path>.json from the classpath).
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Optional<Advancement>> cache = new ConcurrentHashMap<>();

    /** The advancement, read once from its JSON (criteria names; requirements, or each criterion alone). */
    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        // Reads lazily on first lookup and caches the result, absence included, so a file added
        // later is never seen; Minecraft loads all advancements from data packs on reload.
        return cache.computeIfAbsent(id, ServerAdvancementManager::load).orElse(null);
    }

    private static Optional<Advancement> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = ServerAdvancementManager.class.getClassLoader();
        }
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                // Only criteria names and requirements are read; parent, display, rewards and
                // trigger conditions are ignored.
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
                String[][] reqs;
                if (json.has("requirements")) {
                    JsonArray outer = json.getAsJsonArray("requirements");
                    reqs = new String[outer.size()][];
                    for (int i = 0; i < outer.size(); i++) {
                        JsonArray inner = outer.get(i).getAsJsonArray();
                        reqs[i] = new String[inner.size()];
                        for (int j = 0; j < inner.size(); j++) {
                            reqs[i][j] = inner.get(j).getAsString();
                        }
                    }
                } else {
                    reqs = new String[criteria.size()][];
                    for (int i = 0; i < criteria.size(); i++) {
                        reqs[i] = new String[] {criteria.get(i)};
                    }
                }
                return Optional.of(new Advancement(id, criteria, reqs));
            }
        } catch (Exception e) {
            // A malformed file throws here, whereas Minecraft logs the parse error and skips that
            // advancement.
            throw new IllegalStateException("Cannot read advancement " + path, e);
        }
    }
}
