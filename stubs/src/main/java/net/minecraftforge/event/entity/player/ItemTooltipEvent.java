// Stand-in for Forge's ItemTooltipEvent (posted when an item's tooltip lines are built).
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    private final TooltipFlag flags;

    public ItemTooltipEvent(ItemStack stack, @Nullable Player player, List<Component> tooltip, TooltipFlag flags) {
        super(player);
        this.itemStack = stack;
        this.toolTip = tooltip;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** The tooltip lines; listeners add to this list. */
    public List<Component> getToolTip() {
        return toolTip;
    }
}
