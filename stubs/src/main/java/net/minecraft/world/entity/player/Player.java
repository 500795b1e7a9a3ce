// Stand-in for Minecraft's Player (name, inventory, permission level; only the members the mod and host use).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private int permissionLevel;

    /** An offline-style UUID is derived from the name. */
    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public String m_6302_() {
        return name;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.m_36056_();
    }

    @Override
    protected void setMainHand(ItemStack stack) {
        inventory.m_6836_(inventory.f_35977_, stack);
    }

    @Override
    public float m_20192_() {
        return 1.62F;
    }

    /** Command permission level (0 player, 2 and up operator); stand-in accessor. */
    public int getPermissionLevel() {
        return permissionLevel;
    }

    /** Stand-in hook: the host sets the permission level (e.g. 4 for the example's operator). */
    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    /** Ticks the living entity, then every inventory stack (inventoryTick). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        inventory.m_36068_();
    }
}
