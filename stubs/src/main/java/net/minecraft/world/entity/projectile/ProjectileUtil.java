// Stand-in for Minecraft's ProjectileUtil (only the entity trace along a segment that the mod calls).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /**
     * The nearest entity in the search box, other than the shooter and accepted by the filter, whose box
     * the segment start..end crosses closer than the squared distance (a start inside a box hits it at
     * once); null if none.
     */
    @Nullable
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double distanceSq) {
        Entity best = null;
        Vec3 bestHit = null;
        double bestDist = distanceSq;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            AABB hitBox = e.m_20191_();
            Vec3 hit = hitBox.m_82390_(start) ? start : hitBox.m_82371_(start, end).orElse(null);
            if (hit != null && start.m_82557_(hit) < bestDist) {
                bestDist = start.m_82557_(hit);
                best = e;
                bestHit = hit;
            }
        }
        return best == null ? null : new EntityHitResult(best, bestHit);
    }
}
