package com.fenvavia.data;

import com.fenvavia.FenvaVia;
import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.network.FenvaViaNetwork;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

public class DragonVariantService {

    /**
     * Assigns a specific sub-variant to the given dragon.
     * Sets the capability and, on the server once the dragon is in the world, syncs it to tracking clients.
     * @param dragon The dragon that should receive the assignment.
     * @param subVariant The sub-variant ID to assign. If out-of-bounds, it falls back to 0.
     */
    public static void assignVariant(EntityDragonBase dragon, int subVariant) {
        // Each family in FireDragonVariant has only sub-variants 0 to 4; for example, 7 or -1
        // become 0, the family's Original.
        if (subVariant < 0 || subVariant > 4) {
            subVariant = 0; // Safe Fallback
        }
        final int validSubVariant = subVariant;
        
        // Overwrites any earlier value, even one already marked assigned. Without the capability
        // nothing is stored, yet the sync below still runs.
        dragon.getCapability(DragonVariantCapability.CAPABILITY).ifPresent((IDragonVariantCapability cap) -> {
            cap.setSubVariant(validSubVariant);
            cap.setAssigned(true);
            FenvaVia.LOGGER.info("DragonVariantService: Assigned SubVariant {} to Dragon (ID={}, Type={})", 
                validSubVariant, dragon.m_19879_(), dragon.getClass().getSimpleName());
        });

	    if (!dragon.m_9236_().m_5776_() && dragon.isAddedToWorld()) {
	        FenvaViaNetwork.syncToTracking(dragon);
	    }
    }

    /**
     * Ensures that the dragon has a sub-variant assigned.
     * If the dragon is not yet assigned, it triggers the random roll once.
     * @param dragon The dragon to check and ensure assignment.
     */
    public static void ensureAssigned(EntityDragonBase dragon) {
	    dragon.getCapability(DragonVariantCapability.CAPABILITY).ifPresent((IDragonVariantCapability cap) -> {
	        // The assigned flag limits the roll to once per dragon, so a value from assignVariant
	        // or an earlier roll is kept.
	        if (!cap.isAssigned()) {
	            // Random roll between 0 and 4 for fair 20% base distribution
	            int roll = dragon.m_217043_().m_188503_(5);
	            cap.setSubVariant(roll);
	            cap.setAssigned(true);
	            FenvaVia.LOGGER.info("DragonVariantService: Auto-assigned random SubVariant {} (20% roll) to Dragon (ID={}, Type={})", roll, dragon.m_19879_(), dragon.getClass().getSimpleName());
	            
			    // The sync sits inside the branch, so already-assigned dragons are not resent on
			    // every call.
			    if (!dragon.m_9236_().m_5776_() && dragon.isAddedToWorld()) {
			        FenvaViaNetwork.syncToTracking(dragon);
			    }
	        }
	    });
    }
}
