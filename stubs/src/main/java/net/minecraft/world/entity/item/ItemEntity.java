// Stand-in for Minecraft's ItemEntity (a dropped stack; only the members the mod and host use).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    /**
     * A player touching the item picks it up (server only): the stack goes into the inventory,
     * PlayerEvent.ItemPickupEvent is posted with a copy of what was taken, and an emptied item is discarded.
     */
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || item.m_41619_()) {
            return;
        }
        ItemStack before = item.m_41777_();
        int count = item.m_41613_();
        if (player.m_150109_().m_36054_(item)) {
            before.m_41764_(count - item.m_41613_());
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, this, before));
            if (item.m_41619_()) {
                m_146870_();
            }
        }
    }
}
