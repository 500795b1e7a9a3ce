// Stand-in for Minecraft's Block (only the members the mod, Ice and Fire and the host use).
package net.minecraft.world.level.block;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    @Nullable
    private Item item;
    @Nullable
    private String descriptionId;

    public Block(Properties properties) {
        super(properties);
    }

    /** The block item made for this block (set by the BlockItem constructor), or null. */
    @Override
    public Item m_5456_() {
        return item;
    }

    /** Called by the BlockItem constructor. */
    public void setItem(Item item) {
        this.item = item;
    }

    /** "block.&lt;namespace&gt;.&lt;path&gt;" from the block's registry name. */
    public String m_7705_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
            descriptionId = key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
    }
}
