// Stand-in for Ice and Fire's creative tab registry (its item tab).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class IafTabRegistry {
    public static final DeferredRegister<CreativeModeTab> TAB_REGISTER =
            DeferredRegister.create(Registries.f_279569_, "iceandfire");

    public static final RegistryObject<CreativeModeTab> TAB_ITEMS = TAB_REGISTER.register("items",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.iceandfire.items"))
                    .m_257737_(() -> new ItemStack(IafItemRegistry.getEgg(EnumDragonEgg.RED)))
                    .m_257501_((parameters, output) -> {
                        // Lists only the horn and each colour's egg and scales, whereas Ice and
                        // Fire's real item tab also holds its many other items.
                        output.m_246326_(IafItemRegistry.DRAGON_HORN.get());
                        for (EnumDragonEgg egg : EnumDragonEgg.values()) {
                            output.m_246326_(IafItemRegistry.getEgg(egg));
                            output.m_246326_(IafItemRegistry.getScales(egg));
                        }
                    })
                    .m_257652_());
}
