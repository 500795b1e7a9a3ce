// Stand-in for Minecraft's ItemStack (item, count, tag; only the members the mod, Ice and Fire and the host use).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** The item; null for the empty stack. */
    public Item m_41720_() {
        // Gives null for an empty stack, where Minecraft's ItemStack gives the air item, so
        // callers need to check m_41619_ first.
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int n) {
        m_41764_(count + n);
    }

    public void m_41774_(int n) {
        m_41769_(-n);
    }

    public int m_41741_() {
        return item == null ? 64 : item.m_41459_();
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag m_41698_(String key) {
        if (!m_41784_().m_128425_(key, 10)) {
            tag.m_128365_(key, new CompoundTag());
        }
        return tag.m_128469_(key);
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128441_("Name");
    }

    /** Custom name text is stored under display.Name; null removes it. */
    public ItemStack m_41714_(@Nullable Component name) {
        if (name == null) {
            if (tag != null) {
                tag.m_128469_("display").m_128473_("Name");
            }
        } else {
            // Stores the plain string, where Minecraft stores the component as JSON and parses it
            // back when reading, so any styling is lost here.
            m_41698_("display").m_128359_("Name", name.getString());
        }
        return this;
    }

    public Component m_41786_() {
        if (m_41788_()) {
            return Component.m_237113_(tag.m_128469_("display").m_128461_("Name"));
        }
        return item == null ? Component.m_237113_("Air") : item.m_7626_(this);
    }

    /** Name line, the item's hover text, then ItemTooltipEvent on the Forge bus. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Builds only the name line and the item's hover text before the event; Minecraft also
        // styles the name by rarity and adds enchantment, attribute, durability and advanced-id
        // lines.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        if (!m_41619_()) {
            item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (!m_41619_()) {
            item.m_6883_(this, level, entity, slot, selected);
        }
    }

    public InteractionResult m_41661_(UseOnContext context) {
        return m_41619_() ? InteractionResult.PASS : item.m_6225_(context);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + (m_41619_() ? "air" : item);
    }
}
