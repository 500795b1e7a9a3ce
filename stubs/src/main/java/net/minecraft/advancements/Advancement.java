// Stand-in for Minecraft's Advancement (id, criterion names and requirements, as read from its JSON).
package net.minecraft.advancements;

import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, List<String> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = List.copyOf(criteria);
        this.requirements = requirements;
    }

    public ResourceLocation m_138327_() {
        return id;
    }

    /** Criterion names in file order (stand-in accessor). */
    public List<String> getCriteria() {
        return Collections.unmodifiableList(criteria);
    }

    public String[][] m_138329_() {
        return requirements;
    }

    @Override
    public String toString() {
        return "Advancement[" + id + "]";
    }
}
