// Stand-in for Minecraft's AdvancementProgress (which criteria a player has; done when every requirement has one).
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> obtained = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /** Done when each requirement group has at least one obtained criterion (never with no requirements). */
    public boolean m_8193_() {
        String[][] reqs = advancement.m_138329_();
        if (reqs.length == 0) {
            return false;
        }
        for (String[] group : reqs) {
            boolean any = false;
            for (String c : group) {
                any |= obtained.contains(c);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Grants the criterion; false if unknown or already obtained. */
    public boolean m_8196_(String criterion) {
        return advancement.getCriteria().contains(criterion) && obtained.add(criterion);
    }

    public boolean m_8209_(String criterion) {
        return obtained.remove(criterion);
    }

    /** Criteria not obtained yet. */
    public Iterable<String> m_8219_() {
        List<String> out = new ArrayList<>();
        for (String c : advancement.getCriteria()) {
            if (!obtained.contains(c)) {
                out.add(c);
            }
        }
        return out;
    }

    public Iterable<String> m_8220_() {
        return new ArrayList<>(obtained);
    }
}
