package com.fenvavia.item;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.network.FenvaViaNetwork;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.item.ItemDragonEgg;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Custom dragon egg item for a FenvaVia variant.
 *
 * When placed on a block, spawns an EntityDragonEgg whose capability
 * carries this variant's sub-variant.
 * Also awards the "Mother of Dragons" advancement while the egg is in a
 * player's inventory.
 */
public class VariantDragonEggItem extends ItemDragonEgg {

    private static final ResourceLocation MOTHER_OF_DRAGONS_ADV =
            new ResourceLocation("iceandfire", "iceandfire/dragon_egg");

    private final CustomDragonVariant variant;

    public VariantDragonEggItem(CustomDragonVariant variant) {
        super(variant.getBaseEggType());
        this.variant = variant;
    }

    public CustomDragonVariant getVariant() {
        return variant;
    }

    /**
     * Mirrors the registry name "dragonegg_<key>", so each variant needs a matching lang entry.
     */
    @Override
    @NotNull
    public String m_5524_() {
        return "item.fenvavia.dragonegg_" + variant.getKey();
    }

    // ── "Mother of Dragons" advancement ─────────────────────────────────────

    /**
     * Awards the "Mother of Dragons" advancement to a player.
     * Called from inventoryTick while the egg is in the player's inventory.
     */
    public static void awardMotherOfDragons(ServerPlayer player) {
        // Returns quietly when the player or its f_8924_ is null, or when MOTHER_OF_DRAGONS_ADV
        // does not resolve.
        if (player == null || player.f_8924_ == null) return;
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(MOTHER_OF_DRAGONS_ADV);
        if (advancement != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
            // Criteria are walked only while m_8193_ is false, which keeps the per-tick call cheap
            // once granted.
            if (!progress.m_8193_()) {
                for (String s : progress.m_8219_()) {
                    player.m_8960_().m_135988_(advancement, s);
                }
            }
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level,
                        @NotNull Entity entity, int slot, boolean selected) {
        // The super call comes first so the base egg's per-tick behaviour is kept.
        super.m_6883_(stack, level, entity, slot, selected);
        // Also award the advancement while the egg is held
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            awardMotherOfDragons(player);
        }
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn,
                        List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        // super is not called, so this single variant-name line replaces the base tooltip.
        tooltip.add(Component.m_237115_("dragon.fenvavia." + variant.getKey())
                .m_130940_(variant.getColor()));
    }

    // ── onItemUse: place the egg with our custom entity ──────────────────────

    @Override
    @NotNull
    public InteractionResult m_6225_(UseOnContext context) {
        ItemStack itemstack = context.m_43723_().m_21120_(context.m_43724_());
        // The egg goes into the block next to the clicked face, not into the clicked block itself.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());

        // Create the egg entity next to the clicked face
        EntityDragonEgg egg = new EntityDragonEgg(IafEntityRegistry.DRAGON_EGG.get(), context.m_43725_());
        // The egg type comes from the base egg type passed to the super constructor; the
        // sub-variant below is what sets this variant apart.
        egg.setEggType(type);

        // Stamp the sub-variant ID via capability
        egg.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            cap.setSubVariant(variant.getSubVariant());
            cap.setAssigned(true);
        });

        // Centered in the block on x and z: for pos (10, 64, -3) the egg sits at (10.5, 64.0,
        // -2.5).
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0f, 0f);
        egg.onPlayerPlace(context.m_43723_());

        if (itemstack.m_41788_()) {
            egg.m_6593_(itemstack.m_41786_());
        }

        // Only the server adds the entity; a client-side egg is built but discarded. The
        // capability is set before spawning, so the first sync already carries it.
        if (!context.m_43725_().f_46443_) {
            context.m_43725_().m_7967_(egg);
            // Sync capability to tracking clients
            FenvaViaNetwork.syncToTracking(egg);
        }

        // The held stack shrinks by one on both sides, regardless of game mode.
        itemstack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
