/*
 * Checks the client side on game.clientLevel by building renderers from the providers registered
 * for Ice and Fire's entity and block-entity types. It then draws dragons, eggs, ice tiles and
 * podiums into a fresh BufferSource and inspects which render types received vertices and which
 * textures they use. Sub-variants are set directly through DragonVariantCapability. For entities
 * or tiles that have no value, SyncDragonVariantPacket and SyncEggInIcePacket are sent over
 * FenvaViaNetwork.CHANNEL to fill the client-side values that the renderers fall back on. The
 * particle test calls IceAndFire.PROXY, which client setup has replaced with VariantClientProxy.
 * That proxy decides, for each dragon, whether to build a variant particle or to pass the call on
 * to the proxy it wraps.
 */
package com.fenvavia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.client.particle.VariantClientProxy;
import com.fenvavia.client.particle.VariantParticleDragonFlame;
import com.fenvavia.client.particle.VariantParticleDragonFrost;
import com.fenvavia.client.render.VariantDragonEggRenderer;
import com.fenvavia.client.render.VariantEggInIceRenderer;
import com.fenvavia.client.render.VariantFireDragonRenderer;
import com.fenvavia.client.render.VariantIceDragonRenderer;
import com.fenvavia.client.render.VariantLightningDragonRenderer;
import com.fenvavia.client.render.VariantPodiumRenderer;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.item.FenvaViaItems;
import com.fenvavia.network.FenvaViaNetwork;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.fenvavia.network.SyncEggInIcePacket;
import com.github.alexthe666.iceandfire.CommonProxy;
import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.client.particle.LightningBoltData;
import com.github.alexthe666.iceandfire.client.particle.ParticleDragonFlame;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityPodium;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;
import com.github.alexthe666.iceandfire.enums.EnumParticles;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import example.ExampleGame;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** J22-J30: client renderers, layers, egg renderers, lightning and breath particles as the client joins them. */
@SuppressWarnings({"rawtypes", "unchecked"})
class ClientRenderTest {
    private final ExampleGame game = ExampleGame.get();

    // Asks EntityRenderers for whatever provider is registered for the type, so the result shows
    // which renderer client setup actually installed, not one chosen by the test.
    private static EntityRenderer renderer(EntityType<?> type) {
        return EntityRenderers.getProvider(type).create(new EntityRendererProvider.Context());
    }

    private static BlockEntityRenderer beRenderer(BlockEntityType<?> type) {
        return BlockEntityRenderers.getProvider(type).create(new BlockEntityRendererProvider.Context());
    }

    // The entity is created on the client level at x 11000, away from the world-event tests near
    // 7000. The variant argument only reaches dragons; eggs ignore it and take only the
    // sub-variant.
    private <T extends Entity> T spawn(EntityType<T> type, int variant, int sub) {
        T e = type.m_20615_(game.clientLevel);
        e.m_6034_(11000, 64, 20);
        if (e instanceof EntityDragonBase d) {
            d.setVariant(variant);
        }
        setSub(e, sub);
        return e;
    }

    // ifPresent makes this a silent no-op for an entity without the capability; such a case then
    // fails later, on a texture or vertex count, not here.
    private static void setSub(Entity e, int sub) {
        e.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(c -> c.setSubVariant(sub));
    }

    private static BufferSource draw(EntityRenderer r, Entity e) {
        BufferSource buf = new BufferSource();
        PoseStack pose = new PoseStack();
        // Packed light 240 is passed for every draw; each entity draw also asserts m_85851_ on the
        // pose stack once the renderer returns.
        r.m_7392_(e, 0F, 0F, pose, buf, 240);
        assertTrue(pose.m_85851_());
        return buf;
    }

    private static BufferSource draw(BlockEntityRenderer r, BlockEntity tile) {
        BufferSource buf = new BufferSource();
        r.render(tile, 0F, new PoseStack(), buf, 240, 0);
        return buf;
    }

    // A render type that never got a buffer counts as 0, so "not drawn" and "drawn with no
    // vertices" read the same.
    private static int count(BufferSource buf, RenderType type) {
        BufferBuilder b = buf.getBuffers().get(type);
        return b == null ? 0 : b.getVertexCount();
    }

    // One texture per render type in the buffer map; comparing against a one-element list
    // therefore also asserts that exactly one render type was used.
    private static List<ResourceLocation> textures(BufferSource buf) {
        return buf.getBuffers().keySet().stream().map(RenderType::getTexture).toList();
    }

    private static ResourceLocation fv(String path) {
        return new ResourceLocation("fenvavia", path);
    }

    @Test
    void clientSetupWrapsProxyOnceAndRegistersVariantRenderers() {
        CommonProxy proxy = IceAndFire.PROXY;
        assertInstanceOf(VariantClientProxy.class, proxy);
        // Posting the load-complete event again must leave the same proxy object in place, so the
        // variant proxy is not wrapped a second time around itself.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLLoadCompleteEvent());
        assertSame(proxy, IceAndFire.PROXY);
        assertInstanceOf(VariantFireDragonRenderer.class, renderer(IafEntityRegistry.FIRE_DRAGON.get()));
        assertInstanceOf(VariantIceDragonRenderer.class, renderer(IafEntityRegistry.ICE_DRAGON.get()));
        assertInstanceOf(VariantLightningDragonRenderer.class, renderer(IafEntityRegistry.LIGHTNING_DRAGON.get()));
        assertInstanceOf(VariantDragonEggRenderer.class, renderer(IafEntityRegistry.DRAGON_EGG.get()));
        assertInstanceOf(VariantEggInIceRenderer.class, beRenderer(IafTileEntityRegistry.EGG_IN_ICE.get()));
        assertInstanceOf(VariantPodiumRenderer.class, beRenderer(IafTileEntityRegistry.PODIUM.get()));
    }

    @Test
    void dragonTextureFollowsSubVariantSleepAndScarredStage() {
        EntityRenderer r = renderer(IafEntityRegistry.FIRE_DRAGON.get());
        EntityDragonBase d = spawn(IafEntityRegistry.FIRE_DRAGON.get(), 0, 1);
        String red = "textures/entity/dragon/red/";
        // A red fire dragon (variant 0) with sub-variant 1 maps to "red_solaris.png" under the
        // mod's own namespace; sleeping adds the "_sleeping" suffix.
        assertEquals(fv(red + "red_solaris.png"), r.m_5478_(d));
        d.setSleeping(true);
        assertEquals(fv(red + "red_solaris_sleeping.png"), r.m_5478_(d));
        // After growDragon(80) sub-variant 1 still gives the same texture, but with sub 4 the
        // grown dragon gets "red_bloodfire_scarred", so the scarred name depends on both the
        // sub-variant and the growth.
        d.growDragon(80);
        assertEquals(fv(red + "red_solaris_sleeping.png"), r.m_5478_(d));
        setSub(d, 4);
        assertEquals(fv(red + "red_bloodfire_scarred_sleeping.png"), r.m_5478_(d));
        d.setSleeping(false);
        assertEquals(fv(red + "red_bloodfire_scarred.png"), r.m_5478_(d));
        d.setModelDead(true);
        d.setSkeletal(true);
        // A dead, skeletal dragon falls back to Ice and Fire's own texture lookup whatever its
        // sub-variant.
        assertEquals(EnumDragonTextures.getTextureFromDragon(d), r.m_5478_(d));
        d.setModelDead(false);
        setSub(d, 0);
        // With sub 0 the stock texture is expected, here with the skeletal flag still set.
        assertEquals(EnumDragonTextures.getTextureFromDragon(d), r.m_5478_(d));
    }

    @Test
    void eyeLayerDrawsVariantEyesWithHeadModelElseStock() {
        EntityRenderer r = renderer(IafEntityRegistry.ICE_DRAGON.get());
        EntityDragonBase d = spawn(IafEntityRegistry.ICE_DRAGON.get(), 0, 1);
        RenderType stockEyes = RenderType.m_110488_(EnumDragonTextures.getEyeTextureFromDragon(d));
        BufferSource buf = draw(r, d);
        int eyes = count(buf, RenderType.m_110488_(fv("textures/entity/dragon/ice/blue/blue_arctic_eyes.png")));
        // The variant eye pass must draw some vertices but fewer than the body pass, which fits a
        // layer that draws only the head, and it must not also draw the stock eyes.
        assertTrue(eyes > 0 && eyes < count(buf, RenderType.m_110452_(r.m_5478_(d))));
        assertEquals(0, count(buf, stockEyes));
        setSub(d, 0);
        // With sub 0 the stock eye texture gets exactly the vertex count the variant eyes had, so
        // only the texture changes, not the geometry drawn.
        assertEquals(eyes, count(draw(r, d), stockEyes));
    }

    @Test
    void anatomyLayerAddsFeaturesAndMouthGlowOnlyForVariants() {
        EntityRenderer r = renderer(IafEntityRegistry.FIRE_DRAGON.get());
        EntityDragonBase d = spawn(IafEntityRegistry.FIRE_DRAGON.get(), 0, 1);
        RenderType glow = RenderType.m_110488_(fv("textures/entity/breath_glow.png"));
        BufferSource buf = draw(r, d);
        // The body pass is counted first with the variant features included, to compare with the
        // sub-0 draw below.
        int withFeatures = count(buf, RenderType.m_110452_(r.m_5478_(d)));
        assertEquals(0, count(buf, glow));
        d.setBreathingFire(true);
        // The mouth glow appears only while the dragon breathes fire, and then with exactly 24
        // vertices.
        assertEquals(24, count(draw(r, d), glow));
        setSub(d, 0);
        buf = draw(r, d);
        assertEquals(0, count(buf, glow));
        // Sub 0 draws no glow and fewer body vertices, so the variant features are drawn with the
        // same render type as the body texture.
        assertTrue(withFeatures > count(buf, RenderType.m_110452_(r.m_5478_(d))));
    }

    @Test
    void eggRenderersUseVariantEggTextures() {
        EntityRenderer r = renderer(IafEntityRegistry.DRAGON_EGG.get());
        EntityDragonEgg egg = spawn(IafEntityRegistry.DRAGON_EGG.get(), 0, 2);
        egg.setEggType(EnumDragonEgg.SILVER);
        // A silver egg whose capability holds sub-variant 2 draws only SILVER_MOONSTEEL's egg
        // texture.
        assertEquals(List.of(CustomDragonVariant.SILVER_MOONSTEEL.getEggTexture()), textures(draw(r, egg)));
        EntityDragonEgg buffered = IafEntityRegistry.DRAGON_EGG.get().m_20615_(game.clientLevel);
        buffered.setEggType(EnumDragonEgg.SILVER);
        // An egg with no capability value draws Ice and Fire's stock silver texture until a sync
        // packet for its entity id arrives.
        assertEquals(List.of(RenderDragonEgg.getEggTexture(EnumDragonEgg.SILVER)), textures(draw(r, buffered)));
        FenvaViaNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player),
                new SyncDragonVariantPacket(buffered.m_19879_(), 3));
        assertEquals(List.of(CustomDragonVariant.SILVER_GLACIERSTEEL.getEggTexture()), textures(draw(r, buffered)));

        BlockEntityRenderer ice = beRenderer(IafTileEntityRegistry.EGG_IN_ICE.get());
        TileEntityEggInIce frozen = new TileEntityEggInIce(new BlockPos(11000, 64, 30), EnumDragonEgg.WHITE);
        setSub(frozen, 4);
        // An ice tile with sub-variant 4 in its own capability draws WHITE_WINTERSHADE.
        assertEquals(List.of(CustomDragonVariant.WHITE_WINTERSHADE.getEggTexture()), textures(draw(ice, frozen)));
        BlockPos cached = new BlockPos(11000, 64, 31);
        // The ice-tile packet stores its value by position, so a tile created afterwards at that
        // same position draws WHITE_HOARFROST (value 1), while the tile one block further along,
        // with no packet, stays stock.
        FenvaViaNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), new SyncEggInIcePacket(cached, 1));
        assertEquals(List.of(CustomDragonVariant.WHITE_HOARFROST.getEggTexture()),
                textures(draw(ice, new TileEntityEggInIce(cached, EnumDragonEgg.WHITE))));
        assertEquals(List.of(RenderDragonEgg.getEggTexture(EnumDragonEgg.WHITE)),
                textures(draw(ice, new TileEntityEggInIce(new BlockPos(11000, 64, 32), EnumDragonEgg.WHITE))));

        TileEntityPodium podium = new TileEntityPodium(new BlockPos(11000, 64, 33));
        // The podium takes its egg texture from the variant egg item in slot 0, with no capability
        // value involved.
        podium.m_6836_(0, new ItemStack(FenvaViaItems.getEggItem(CustomDragonVariant.GRAY_ASHEN)));
        assertEquals(List.of(CustomDragonVariant.GRAY_ASHEN.getEggTexture()),
                textures(draw(beRenderer(IafTileEntityRegistry.PODIUM.get()), podium)));
    }

    // Overload of setSub for block entities; it is likewise a no-op when the capability is
    // missing.
    private static void setSub(BlockEntity tile, int sub) {
        tile.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(c -> c.setSubVariant(sub));
    }

    @Test
    void lightningBoltColourAndBoltKeepsDragonRendered() {
        Minecraft mc = Minecraft.m_91087_();
        Player old = mc.f_91074_;
        // The Minecraft field f_91074_ is replaced with a player at (11000, 64, 0) for the
        // duration of this test; the finally block puts the old value back so later tests see the
        // game as it was.
        mc.f_91074_ = new Player(game.clientLevel, "Tclient") {
        };
        mc.f_91074_.m_6034_(11000, 64, 0);
        try {
            EntityRenderer r = renderer(IafEntityRegistry.LIGHTNING_DRAGON.get());
            EntityLightningDragon d = spawn(IafEntityRegistry.LIGHTNING_DRAGON.get(), 2, 4);
            d.setLightningTargetVec(11000, 64, -20);
            RenderType bolt = RenderType.m_110502_();
            BufferBuilder.Vertex v = draw(r, d).getBuffers().get(bolt).getVertices().get(0);
            // Variant 2 with sub-variant 4 colours the bolt's first vertex (0.96, 0.12, 0.15,
            // 0.88), not Ice and Fire's colour.
            assertEquals(List.of(0.96F, 0.12F, 0.15F, 0.88F), List.of(v.r, v.g, v.b, v.a));
            setSub(d, 1);
            v = draw(r, d).getBuffers().get(bolt).getVertices().get(0);
            var c = LightningBoltData.BoltRenderInfo.ELECTRICITY.getColor();
            // With sub 1 the bolt keeps Ice and Fire's ELECTRICITY colour, compared channel by
            // channel.
            assertEquals(List.of(c.x, c.y, c.z, c.w), List.of(v.r, v.g, v.b, v.a));

            Frustum frustum = new Frustum(new Matrix4f(), new Matrix4f().perspective(1.2F, 1F, 0.05F, 256F));
            frustum.m_113002_(11000, 64, 0);
            // While a lightning target is set the renderer reports the dragon as drawable for this
            // frustum; clearing the target flips the answer to false, so here the bolt is what
            // keeps the dragon drawn.
            assertTrue(r.m_5523_(d, frustum, 11000, 64, 0));
            d.setHasLightningTarget(false);
            assertFalse(r.m_5523_(d, frustum, 11000, 64, 0));
        } finally {
            mc.f_91074_ = old;
        }
    }

    @Test
    void listedVariantsBreatheOwnParticlesOthersGoToWrappedProxy() {
        List<Particle> particles = Minecraft.m_91087_().f_91061_.getParticles();
        List<Tesselator.Batch> batches = Tesselator.m_85913_().getBatches();
        EntityDragonBase solaris = spawn(IafEntityRegistry.FIRE_DRAGON.get(), 0, 1);
        IceAndFire.PROXY.spawnDragonParticle(EnumParticles.DragonFire, 11000, 64, 0, 0, 0, 0, solaris);
        // The particle just spawned is read from the end of the particle list, which relies on
        // spawning appending to it.
        Particle p = particles.get(particles.size() - 1);
        assertInstanceOf(VariantParticleDragonFlame.class, p);
        // Rendering the particle records a batch, and the last batch's texture shows which
        // particle texture was bound.
        p.m_5744_(null, new Camera(), 0F);
        assertEquals(fv("textures/particles/dragon_flame_gold.png"), batches.get(batches.size() - 1).texture());

        EntityDragonBase deepfrost = spawn(IafEntityRegistry.ICE_DRAGON.get(), 0, 4);
        IceAndFire.PROXY.spawnDragonParticle(EnumParticles.DragonIce, 11000, 64, 0, 0, 0, 0, deepfrost);
        p = particles.get(particles.size() - 1);
        assertInstanceOf(VariantParticleDragonFrost.class, p);
        p.m_5744_(null, new Camera(), 0F);
        // Only the "snowflake_void_" prefix is checked, so any of that texture family satisfies
        // the frost case.
        assertTrue(batches.get(batches.size() - 1).texture().m_135815_().startsWith("textures/particles/snowflake_void_"));

        EntityDragonBase ember = spawn(IafEntityRegistry.FIRE_DRAGON.get(), 0, 2);
        IceAndFire.PROXY.spawnDragonParticle(EnumParticles.DragonFire, 11000, 64, 0, 0, 0, 0, ember);
        // An exact class check, not instanceof, so a variant subclass of the flame would fail: sub
        // 2 must go to the wrapped proxy.
        assertEquals(ParticleDragonFlame.class, particles.get(particles.size() - 1).getClass());
        // Removes every particle at x 11000 so this test's particles do not stay in the shared
        // particle list.
        particles.removeIf(q -> q.getX() == 11000);
    }
}
