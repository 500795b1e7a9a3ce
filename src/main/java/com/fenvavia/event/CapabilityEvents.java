/*
 * Attaches one dragon-variant capability to dragons, dragon egg entities and ice-encased egg block
 * entities, and carries the stored sub-variant across each change of form. It moves from parents
 * to a new egg, from an egg entity to its ice tile on removal and back, from a nearby egg or tile
 * to a newly joined dragon, and from a dead dragon or killed egg to dropped scale and egg items.
 * Sub-variants 1–4 resolve to a CustomDragonVariant, while 0 keeps the default. Server-side
 * handlers write values with setSubVariant then setAssigned(true) and push them to clients through
 * FenvaViaNetwork. Tame, tick, tracking and join hooks all call checkAndAwardUltimateDragonlord.
 */
package com.fenvavia.event;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.DragonVariantProvider;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.data.DragonVariantService;
import com.fenvavia.item.FenvaViaItems;
import com.fenvavia.item.VariantDragonEggItem;
import com.fenvavia.item.VariantDragonScalesItem;
import com.fenvavia.network.FenvaViaNetwork;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.iceandfire.entity.DragonType;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.github.alexthe666.iceandfire.item.ItemDragonEgg;
import com.github.alexthe666.iceandfire.item.ItemDragonHorn;
import com.github.alexthe666.iceandfire.item.ItemDragonScales;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ChunkWatchEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fenvavia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityEvents {

   /**
    * Key for every capability attached in this class; its string form is also the ForgeCaps entry
    * that onItemTooltip reads from saved horn NBT, so renaming it stops old stored data from being
    * found.
    */
   private static final ResourceLocation CAP_KEY = new ResourceLocation("fenvavia", "variant_capability");
   /**
    * Looked up on the server's advancement manager at award time; the criterion granted on it is
    * named by the variant's getKey(), so the advancement needs one criterion per custom variant
    * key.
    */
   private static final ResourceLocation ULTIMATE_DRAGONLORD_ADV = new ResourceLocation("fenvavia", "ultimate_dragonlord");

   /**
    * Resolves the owner in two steps: m_269323_() if it is a ServerPlayer, otherwise a player
    * lookup by m_21805_() through m_20194_(), skipped when either is null. If neither step yields
    * a player, nothing is awarded; this is what lets the tick handler call it repeatedly without
    * effect on unowned dragons.
    */
   public static void checkAndAwardUltimateDragonlord(EntityDragonBase dragon) {
      if (dragon == null || dragon.m_9236_().f_46443_) return;
      if (!dragon.m_21824_()) return;

      ServerPlayer owner = null;
      var ownerEntity = dragon.m_269323_();
      if (ownerEntity instanceof ServerPlayer sp) {
         owner = sp;
      } else if (dragon.m_21805_() != null && dragon.m_20194_() != null) {
         owner = dragon.m_20194_().m_6846_().m_11259_(dragon.m_21805_());
      }
      if (owner != null) {
         awardUltimateDragonlordToPlayer(owner, dragon);
      }
   }

   /**
    * Requires an assigned capability with a sub-variant in 1..4 and a CustomDragonVariant for that
    * dragon and sub-variant; the criterion is granted only while m_8193_() on the player's
    * progress is false, so repeated calls from the tick handler stop doing work once that check
    * turns true.
    */
   private static void awardUltimateDragonlordToPlayer(ServerPlayer player, EntityDragonBase dragon) {
      if (player == null || player.f_8924_ == null || dragon == null) return;
      IDragonVariantCapability cap = dragon.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
      // Example: an unassigned dragon, or one assigned sub-variant 0, returns here; sub-variant 3
      // continues to the lookup.
      if (cap == null || !cap.isAssigned() || cap.getSubVariant() < 1 || cap.getSubVariant() > 4) return;

      CustomDragonVariant custom = CustomDragonVariant.byDragonAndSub(dragon, cap.getSubVariant());
      if (custom == null) return;

      Advancement adv = player.f_8924_.m_129889_().m_136041_(ULTIMATE_DRAGONLORD_ADV);
      if (adv != null && !player.m_8960_().m_135996_(adv).m_8193_()) {
         player.m_8960_().m_135988_(adv, custom.getKey());
      }
   }

   /**
    * LOWEST priority lets other handlers of the tame event run first; a ServerPlayer tamer is used
    * directly, any other tamer falls back to the owner lookup.
    */
   @SubscribeEvent(priority = EventPriority.LOWEST)
   public static void onAnimalTame(AnimalTameEvent event) {
      if (!(event.getAnimal() instanceof EntityDragonBase dragon) || dragon.m_9236_().f_46443_) return;
      if (event.getTamer() instanceof ServerPlayer sp) {
         awardUltimateDragonlordToPlayer(sp, dragon);
      } else {
         checkAndAwardUltimateDragonlord(dragon);
      }
   }

   @SubscribeEvent
   public static void onLivingTick(LivingEvent.LivingTickEvent event) {
      if (!(event.getEntity() instanceof EntityDragonBase dragon) || dragon.m_9236_().f_46443_) return;
      // Throttles the owner lookup and advancement check to every twentieth value of f_19797_,
      // e.g. 0, 20, 40, and only while m_21824_() holds.
      if (dragon.f_19797_ % 20 == 0 && dragon.m_21824_()) {
         checkAndAwardUltimateDragonlord(dragon);
      }
   }

   /**
    * Dragons and egg entities get the same provider type so both carry a capability under CAP_KEY,
    * which is what lets values pass from egg to hatched dragon; each entity gets its own provider
    * instance so their states stay separate.
    */
   @SubscribeEvent
   public static void onAttachCapabilitiesEntity(AttachCapabilitiesEvent<Entity> event) {
      if (event.getObject() instanceof EntityDragonBase) {
         event.addCapability(CAP_KEY, new DragonVariantProvider());
      } else if (event.getObject() instanceof EntityDragonEgg) {
         event.addCapability(CAP_KEY, new DragonVariantProvider());
      }
   }

   @SubscribeEvent
   public static void onAttachCapabilitiesBlockEntity(AttachCapabilitiesEvent<BlockEntity> event) {
      // Ice-egg block entities carry the capability too, so the sub-variant has somewhere to live
      // while an egg is encased.
      if (event.getObject() instanceof TileEntityEggInIce) {
         event.addCapability(CAP_KEY, new DragonVariantProvider());
      }
   }

   /**
    * Dragons are given an assignment through ensureAssigned before the sync is sent, so the packet
    * carries the settled value; eggs are sent as they are. Non-ServerPlayer watchers get nothing.
    */
   @SubscribeEvent
   public static void onStartTracking(PlayerEvent.StartTracking event) {
      Entity target = event.getTarget();
      if (!(target instanceof EntityDragonBase) && !(target instanceof EntityDragonEgg)) return;
      if (!(event.getEntity() instanceof ServerPlayer player)) return;
      if (target instanceof EntityDragonBase dragon) {
         DragonVariantService.ensureAssigned(dragon);
         checkAndAwardUltimateDragonlord(dragon);
      }
      FenvaViaNetwork.syncToPlayer(player, target);
   }

   @SubscribeEvent
   public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
      // Only VariantDragonEggItem stacks trigger the award; picking up an ordinary dragon egg does
      // nothing here.
      if (!(event.getStack().m_41720_() instanceof VariantDragonEggItem)) return;
      if (!(event.getEntity() instanceof ServerPlayer player)) return;
      VariantDragonEggItem.awardMotherOfDragons(player);
   }

   /**
    * A dragon horn keeps the captured dragon's NBT under EntityTag and its entity id under
    * DragonHornEntityID; the handler walks EntityTag → ForgeCaps → CAP_KEY → DragonSubVariant and
    * returns without adding a line as soon as any link is missing.
    */
   @SubscribeEvent
   public static void onItemTooltip(ItemTooltipEvent event) {
      ItemStack stack = event.getItemStack();
      if (!(stack.m_41720_() instanceof ItemDragonHorn)) return;
      if (!stack.m_41782_()) return;
      CompoundTag tag = stack.m_41783_();
      if (tag == null || !tag.m_128441_("EntityTag")) return;
      CompoundTag entityTag = tag.m_128469_("EntityTag");
      String entityId = tag.m_128461_("DragonHornEntityID");
      if (entityId.isEmpty() || !entityTag.m_128441_("ForgeCaps")) return;
      CompoundTag forgeCaps = entityTag.m_128469_("ForgeCaps");
      if (!forgeCaps.m_128441_(CAP_KEY.toString())) return;
      int subVariant = forgeCaps.m_128469_(CAP_KEY.toString()).m_128451_("DragonSubVariant");
      // Sub-variant 0 (default) or an out-of-range stored value adds no tooltip line.
      if (subVariant < 1 || subVariant > 4) return;
      // Egg metadata starts at 0 for fire, 4 for ice and 8 for lightning dragons
      int baseMeta;
      // Example: a lightning dragon with Variant 2 gives metadata 8 + 2 = 10; any entity id other
      // than the three listed returns without a line.
      if ("iceandfire:fire_dragon".equals(entityId)) baseMeta = 0;
      else if ("iceandfire:ice_dragon".equals(entityId)) baseMeta = 4;
      else if ("iceandfire:lightning_dragon".equals(entityId)) baseMeta = 8;
      else return;
      // Clamps the stored Variant to 0..3 so the metadata stays inside its dragon type's block of
      // four; a stored 7 becomes 3 and −1 becomes 0.
      int variant = Math.max(0, Math.min(3, entityTag.m_128451_("Variant")));
      EnumDragonEgg type = EnumDragonEgg.byMetadata(baseMeta + variant);
      CustomDragonVariant custom = CustomDragonVariant.byEggAndSub(type, subVariant);
      if (custom == null) return;
      // Adds the translation key "dragon.fenvavia." plus the variant key, coloured with the
      // variant's colour.
      event.getToolTip().add(Component.m_237115_("dragon.fenvavia." + custom.getKey()).m_130940_(custom.getColor()));
   }

   /**
    * Ice tiles are block entities, not entities, so the StartTracking handler never reaches them;
    * this sends each assigned TileEntityEggInIce in the watched chunk to the watching player,
    * skipping sub-variant 0.
    */
   @SubscribeEvent
   public static void onChunkWatch(ChunkWatchEvent.Watch event) {
      var level = event.getLevel();
      var pos = event.getPos();
      for (var be : level.m_6325_(pos.f_45578_, pos.f_45579_).m_62954_().values()) {
         if (!(be instanceof TileEntityEggInIce)) continue;
         be.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            if (cap.isAssigned() && cap.getSubVariant() > 0) {
               FenvaViaNetwork.syncEggInIceToPlayer(event.getPlayer(), be.m_58899_(), cap.getSubVariant());
            }
         });
      }
   }

   /**
    * Shifting x and z right by 4 gives chunk coordinates, with flooring for negatives: x = 37
    * gives 2, x = −1 gives −1. A null level, position or chunk gives null rather than an
    * exception.
    */
   private static BlockEntity getLoadedBlockEntity(Level level, BlockPos pos) {
      if (level == null || pos == null) return null;
      LevelChunk chunk = level.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
      return chunk != null ? chunk.m_7702_(pos) : null;
   }

   /**
    * Anchors are checked first and in the given order, then a 3×3 column around pos from minDy to
    * maxDy; the checked list stops an anchor that falls inside the column from being added twice.
    * With minDy −2 and maxDy 1 the column holds 36 positions, ordered by dy, then dx, then dz, and
    * findIceTileForEgg depends on that order because it returns the first fit.
    */
   private static List<TileEntityEggInIce> collectNearbyIceTiles(Level level, BlockPos pos, BlockPos[] anchors, int minDy, int maxDy) {
      List<TileEntityEggInIce> tiles = new ArrayList<>();
      List<BlockPos> checked = new ArrayList<>();
      for (BlockPos anchor : anchors) {
         checked.add(anchor);
         if (getLoadedBlockEntity(level, anchor) instanceof TileEntityEggInIce tile) tiles.add(tile);
      }
      for (int dy = minDy; dy <= maxDy; dy++) {
         for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) {
            BlockPos check = pos.m_7918_(dx, dy, dz);
            if (!checked.contains(check)) {
               checked.add(check);
               if (getLoadedBlockEntity(level, check) instanceof TileEntityEggInIce tile) tiles.add(tile);
            }
         }
      }
      return tiles;
   }

   /**
    * Searches from two below to one above pos, with below, at and two-below as anchors. A tile
    * with the same egg type and the highest age wins, otherwise the highest-aged tile of any type;
    * on equal age the first one found stays because the comparison is strict. Returns null when no
    * tile is loaded nearby.
    */
   private static TileEntityEggInIce findHatchingIceTile(Level level, BlockPos pos, EnumDragonEgg type) {
      List<TileEntityEggInIce> tiles = collectNearbyIceTiles(level, pos, new BlockPos[]{pos.m_7495_(), pos, pos.m_6625_(2)}, -2, 1);
      TileEntityEggInIce typeMatch = null;
      TileEntityEggInIce fallback = null;
      // Prefer the oldest tile of the matching egg type, otherwise the oldest of any type
      for (TileEntityEggInIce tile : tiles) {
         if (tile.type == type) {
            if (typeMatch == null || tile.age > typeMatch.age) typeMatch = tile;
         } else if (fallback == null || tile.age > fallback.age) {
            fallback = tile;
         }
      }
      return typeMatch != null ? typeMatch : fallback;
   }

   /**
    * A null type disables the type filter. With requireEmpty false the first tile in collection
    * order is returned; with true the first tile whose capability is unassigned (or missing, which
    * counts as empty) wins, and if every candidate is assigned the first matching one is returned
    * anyway.
    */
   private static TileEntityEggInIce findIceTileForEgg(Level level, BlockPos pos, EnumDragonEgg type, boolean requireEmpty, BlockPos[] anchors) {
      List<TileEntityEggInIce> tiles = collectNearbyIceTiles(level, pos, anchors, -1, 1);
      TileEntityEggInIce fallback = null;
      for (TileEntityEggInIce tile : tiles) {
         if (type != null && tile.type != type) continue;
         if (!requireEmpty) return tile;
         boolean hasEgg = tile.getCapability(DragonVariantCapability.CAPABILITY).map(c -> c.isAssigned()).orElse(false);
         if (!hasEgg) return tile;
         if (fallback == null) fallback = tile;
      }
      return fallback;
   }

   /**
    * Handles three kinds of entity. Dragons and eggs take the m_5776_() branch to
    * ensureClientSynced, otherwise get a server-side assignment and a sync. Item entities are
    * swapped for variant items on their first f_19797_ value.
    */
   @SubscribeEvent
   public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
      Entity entity = event.getEntity();
      if (entity instanceof EntityDragonBase dragon) {
         if (event.getLevel().m_5776_()) {
            SyncDragonVariantPacket.ensureClientSynced(dragon);
         } else {
            dragon.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
               // An already assigned capability, such as one restored from saved data, is never
               // recomputed on join.
               if (cap.isAssigned()) return;
               // Owned or grown dragons that were never assigned keep the default variant
               if ((dragon.m_21824_() || dragon.m_21805_() != null) && (dragon.getDragonStage() > 1 || dragon.getAgeInDays() >= 10)) {
                  cap.setSubVariant(0);
                  cap.setAssigned(true);
                  return;
               }
               // A freshly hatched dragon inherits the sub-variant of the egg it came from
               if (dragon.getDragonStage() <= 1 && !dragon.isModelDead() && dragon.getAgeInDays() <= 1) {
                  // Builds the egg type this dragon would hatch from, using the same 0..3 clamp on
                  // getVariant() as the tooltip, so it can be matched against nearby eggs or
                  // tiles.
                  EnumDragonEgg type = EnumDragonEgg.byMetadata(dragon.getStartMetaForType() + Math.max(0, Math.min(3, dragon.getVariant())));
                  // Non-ice dragons look for an egg entity within 3 blocks; ice dragons look for
                  // an ice tile instead, and only while m_21824_() holds.
                  if (!(dragon instanceof EntityIceDragon) && dragon.dragonType != DragonType.ICE) {
                     List<EntityDragonEgg> eggs = event.getLevel().m_45976_(EntityDragonEgg.class, dragon.m_20191_().m_82400_(3.0));
                     EntityDragonEgg nearest = null;
                     double nearestDist = Double.MAX_VALUE;
                     for (EntityDragonEgg egg : eggs) {
                        if (egg.getEggType() != type) continue;
                        double dist = egg.m_20280_(dragon);
                        // The egg with the highest getDragonAge wins; among equal ages the smaller
                        // m_20280_ value wins. nearestDist is only compared on ties of age, so a
                        // closer but younger egg never replaces an older one.
                        if (nearest == null || egg.getDragonAge() > nearest.getDragonAge() || (egg.getDragonAge() == nearest.getDragonAge() && dist < nearestDist)) {
                           nearest = egg;
                           nearestDist = dist;
                        }
                     }
                     // With no matching egg the capability stays unassigned here and
                     // ensureAssigned below decides the value.
                     if (nearest != null) {
                        // An egg that is unassigned or has no capability gives the dragon
                        // sub-variant 0.
                        cap.setSubVariant(nearest.getCapability(DragonVariantCapability.CAPABILITY).map(c -> c.isAssigned() ? c.getSubVariant() : 0).orElse(0));
                        cap.setAssigned(true);
                     }
                  } else if (dragon.m_21824_()) {
                     TileEntityEggInIce tile = findHatchingIceTile(event.getLevel(), dragon.m_20183_(), type);
                     if (tile != null) {
                        cap.setSubVariant(tile.getCapability(DragonVariantCapability.CAPABILITY).map(c -> c.isAssigned() ? c.getSubVariant() : 0).orElse(0));
                        cap.setAssigned(true);
                     }
                  }
               }
            });
            // Runs after the context-based assignment so only dragons still unassigned fall
            // through to it; the sync and award check follow so both see the final sub-variant.
            DragonVariantService.ensureAssigned(dragon);
            FenvaViaNetwork.syncToTracking(dragon);
            checkAndAwardUltimateDragonlord(dragon);
         }
      } else if (entity instanceof EntityDragonEgg egg) {
         if (event.getLevel().m_5776_()) {
            SyncDragonVariantPacket.ensureClientSynced(egg);
         } else {
            egg.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
               if (cap.isAssigned()) return;
               BlockPos pos = egg.m_20183_();
               // Takes the value of a nearby ice tile of the same egg type whether or not it is
               // assigned, the reverse of the transfer made in onEntityLeaveLevel.
               TileEntityEggInIce tile = findIceTileForEgg(event.getLevel(), pos, egg.getEggType(), false, new BlockPos[]{pos.m_7495_(), pos});
               if (tile != null) {
                  tile.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(tc -> {
                     cap.setSubVariant(tc.isAssigned() ? tc.getSubVariant() : 0);
                     cap.setAssigned(true);
                  });
               } else if (egg.getOwnerId() != null) {
                  cap.setSubVariant(0);
                  cap.setAssigned(true);
               } else {
                  // Derive the sub-variant from the nearest living parents of the same dragon type
                  List<EntityDragonBase> parents = event.getLevel().m_45976_(EntityDragonBase.class, egg.m_20191_().m_82400_(12.0));
                  Integer nearestFemale = null;
                  Integer nearestMale = null;
                  double nearestFemaleDist = Double.MAX_VALUE;
                  double nearestMaleDist = Double.MAX_VALUE;
                  // Skips parents for which isModelDead() holds and those of another dragon type,
                  // and counts only assigned capabilities; the nearest female and the nearest male
                  // are tracked separately by m_20280_. A parent assigned 0 can still be picked
                  // and passed on.
                  for (EntityDragonBase parent : parents) {
                     if (parent.isModelDead()) continue;
                     if (egg.getEggType() != null && parent.dragonType != egg.getEggType().dragonType) continue;
                     IDragonVariantCapability pcap = parent.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
                     if (pcap != null && pcap.isAssigned()) {
                        double dist = parent.m_20280_(egg);
                        if (!parent.isMale() && dist < nearestFemaleDist) {
                           nearestFemaleDist = dist;
                           nearestFemale = pcap.getSubVariant();
                        } else if (parent.isMale() && dist < nearestMaleDist) {
                           nearestMaleDist = dist;
                           nearestMale = pcap.getSubVariant();
                        }
                     }
                  }
                  int result;
                  if (nearestFemale != null && nearestMale != null) {
                     // 10% random mutation, 45% mother, 45% father
                     int rand = egg.m_217043_().m_188503_(100);
                     // Reading the roll as 0–99, as the stated percentages do: 0–9 mutate to 1..4,
                     // 10–54 take the mother's value, 55–99 the father's; e.g. a roll of 54 gives
                     // the mother's, 55 the father's.
                     if (rand < 10) {
                        result = 1 + egg.m_217043_().m_188503_(4);
                     } else if (rand < 55) {
                        result = nearestFemale;
                     } else {
                        result = nearestMale;
                     }
                  } else if (nearestFemale != null || nearestMale != null) {
                     // 80% inherit from the single parent, otherwise a random sub-variant
                     int parentSub = nearestFemale != null ? nearestFemale : nearestMale;
                     // A roll under 80 copies the single parent, which can be 0; the other rolls
                     // give 1..4 because 1 is added.
                     result = egg.m_217043_().m_188503_(100) < 80 ? parentSub : 1 + egg.m_217043_().m_188503_(4);
                  } else {
                     // By the same reading this gives 0–4, so an egg with no qualifying parents is
                     // the one case here where a roll can land on 0.
                     result = egg.m_217043_().m_188503_(5);
                  }
                  cap.setSubVariant(result);
                  cap.setAssigned(true);
               }
            });
            // Synced even when the capability was already assigned, so tracking clients get the
            // current value on every join.
            FenvaViaNetwork.syncToTracking(egg);
         }
      } else if (entity instanceof ItemEntity itemEntity) {
         if (event.getLevel().m_5776_()) return;
         // Only acts while f_19797_ is 0, the same counter the tick handler throttles on, so the
         // swap is attempted at most once per join.
         if (itemEntity.f_19797_ != 0) return;
         ItemStack stack = itemEntity.m_32055_();
         if (stack.m_41619_()) return;
         Item item = stack.m_41720_();
         // Variant scale items are excluded so an already swapped stack is not processed again.
         if ((item instanceof ItemDragonScales scales) && !(item instanceof VariantDragonScalesItem)) {
            // Replace scales dropped by a dead variant dragon of their dragon type with the matching variant scales
            List<EntityDragonBase> nearbyDragons = event.getLevel().m_45976_(EntityDragonBase.class, itemEntity.m_20191_().m_82400_(4.0));
            for (EntityDragonBase dragon : nearbyDragons) {
               if (dragon.isModelDead() && dragon.dragonType == scales.type.dragonType) {
                  dragon.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
                     if (cap.isAssigned() && cap.getSubVariant() >= 1 && cap.getSubVariant() <= 4) {
                        Item variantItem = FenvaViaItems.getScaleItem(CustomDragonVariant.byDragonAndSub(dragon, cap.getSubVariant()));
                        if (variantItem != null) {
                           // The replacement keeps the original stack count.
                           itemEntity.m_32045_(new ItemStack(variantItem, stack.m_41613_()));
                        }
                     }
                  });
                  // Only the first dead dragon of that type in range is considered, even when its capability
                  // produces no replacement.
                  break;
               }
            }
         } else if ((item instanceof ItemDragonEgg dragonEgg) && !(item instanceof VariantDragonEggItem)) {
            // An egg entity of the same type within 1.5 blocks is tried first; the search stops at
            // the first one that actually produced a replacement. The one-element array lets the
            // lambda report back, since lambdas cannot assign a local variable.
            boolean foundMatch = false;
            List<EntityDragonEgg> nearbyEggs = event.getLevel().m_45976_(EntityDragonEgg.class, itemEntity.m_20191_().m_82400_(1.5));
            for (EntityDragonEgg dragonEggEntity : nearbyEggs) {
               if (dragonEggEntity.getEggType() == dragonEgg.type) {
                  final boolean[] replaced = {false};
                  dragonEggEntity.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
                     int subVariant = cap.isAssigned() ? cap.getSubVariant() : 0;
                     if (subVariant >= 1 && subVariant <= 4) {
                        Item eggItem = FenvaViaItems.getEggItem(CustomDragonVariant.byEggAndSub(dragonEggEntity.getEggType(), subVariant));
                        if (eggItem != null) {
                           itemEntity.m_32045_(new ItemStack(eggItem, stack.m_41613_()));
                           replaced[0] = true;
                        }
                     }
                  });
                  if (replaced[0]) {
                     foundMatch = true;
                     break;
                  }
               }
            }
            if (!foundMatch) {
               // Eggs of her dragon type dropped by a dead female dragon take her variant
               List<EntityDragonBase> nearbyDragons = event.getLevel().m_45976_(EntityDragonBase.class, itemEntity.m_20191_().m_82400_(4.0));
               for (EntityDragonBase dragon : nearbyDragons) {
                  if (dragon.isModelDead() && !dragon.isMale() && dragon.dragonType == dragonEgg.type.dragonType) {
                     // The same 0..3 clamp as elsewhere, used both for the custom egg lookup and
                     // for getVariantEgg.
                     int variant = Math.max(0, Math.min(3, dragon.getVariant()));
                     IDragonVariantCapability cap = dragon.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
                     int subVariant = cap != null && cap.isAssigned() ? cap.getSubVariant() : 0;
                     if (subVariant >= 1 && subVariant <= 4) {
                        Item eggItem = FenvaViaItems.getEggItem(CustomDragonVariant.byEggAndSub(EnumDragonEgg.byMetadata(dragon.getStartMetaForType() + variant), subVariant));
                        if (eggItem != null) {
                           itemEntity.m_32045_(new ItemStack(eggItem, stack.m_41613_()));
                        }
                     } else {
                        // A female whose sub-variant is outside 1..4 still changes the stack, to
                        // the egg returned by getVariantEgg for her clamped variant.
                        itemEntity.m_32045_(new ItemStack(dragon.getVariantEgg(variant), stack.m_41613_()));
                     }
                     // Only the first qualifying dead female is used, whether or not a custom egg
                     // item existed for her.
                     break;
                  }
               }
            }
         }
      }
   }

   /**
    * Server only. Egg entities hand their sub-variant, 0 when unassigned, either to an ice tile or
    * to nearby dropped egg items, depending on removal reason.
    */
   @SubscribeEvent
   public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
      if (event.getLevel().m_5776_()) return;
      Entity entity = event.getEntity();
      if (entity instanceof EntityDragonEgg egg) {
         egg.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            int subVariant = cap.isAssigned() ? cap.getSubVariant() : 0;
            Entity.RemovalReason reason = egg.m_146911_();
            // Any DISCARDED removal is taken as ice encasement. Other removal reasons, except
            // KILLED, change nothing.
            if (reason == Entity.RemovalReason.DISCARDED) {
               // The egg was encased in ice; carry its sub-variant over to the ice block
               BlockPos pos = egg.m_20183_();
               // Prefers an unassigned tile at the egg, below it or above it; if every matching
               // tile is already assigned, the first one found is overwritten. No tile found means
               // the value is not transferred.
               TileEntityEggInIce tile = findIceTileForEgg(event.getLevel(), pos, egg.getEggType(), true, new BlockPos[]{pos, pos.m_7495_(), pos.m_7494_()});
               if (tile != null) {
                  tile.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(tc -> {
                     tc.setSubVariant(subVariant);
                     tc.setAssigned(true);
                  });
                  tile.m_6596_();
                  // The whole level is sent the new tile value, not just one player as in
                  // onChunkWatch.
                  FenvaViaNetwork.syncEggInIce(event.getLevel(), tile.m_58899_(), subVariant);
               }
            } else if (reason == Entity.RemovalReason.KILLED && subVariant >= 1 && subVariant <= 4) {
               Item eggItem = FenvaViaItems.getEggItem(CustomDragonVariant.byEggAndSub(egg.getEggType(), subVariant));
               if (eggItem != null) {
                  List<ItemEntity> items = event.getLevel().m_45976_(ItemEntity.class, egg.m_20191_().m_82400_(1.5));
                  for (ItemEntity itemEntity : items) {
                     Item item = itemEntity.m_32055_().m_41720_();
                     // Every plain dragon egg item within 1.5 blocks is replaced, keeping each
                     // stack's count; the egg type is not checked against the item.
                     if (item instanceof ItemDragonEgg && !(item instanceof VariantDragonEggItem)) {
                        itemEntity.m_32045_(new ItemStack(eggItem, itemEntity.m_32055_().m_41613_()));
                     }
                  }
               }
            }
         });
      }
   }
}
