/*
 * Draws decorative dragon anatomy pieces (horns, plates, spikes and fins) picked by
 * CustomDragonVariant, with one public method per body region and a lookup for the breath glow
 * colour. Each region method switches on the variant and emits the layer's shared model parts,
 * either singly through part, which forwards to VariantDragonAnatomyLayer.renderPart, or as
 * jointed horns from horn2 and horn3, which chain segments by calling m_252880_, rotDeg and
 * m_85841_ on the caller's PoseStack. stagAntler and neckComb build on horn2. Mirrored pieces come
 * from loops over -1 and 1 that multiply x, yaw and roll by that sign. The class has no fields, so
 * each call works only on the PoseStack, VertexConsumer and layer it is given.
 */
package com.fenvavia.client.render;

import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

/**
 * Per-variant dragon anatomy overlay geometry: horns, plates, spikes and fins placed on the
 * head, snout, jaw, neck, wing elbows, legs and tail.
 */
public final class VariantAnatomyBlueprints {
    /**
     * Every member is static, so the private constructor leaves no way to make an instance.
     */
    private VariantAnatomyBlueprints() {
    }

    /**
     * Applies the three angles, in degrees, as separate rotations on ms: roll first, yaw second
     * and pitch last. Rotations do not commute, so changing this order would move every piece that
     * has two or more nonzero angles. horn2 and horn3 call this once for the whole horn and again
     * at each joint, each time with the joint's pitch and yaw and a roll of 0.
     */
    private static void rotDeg(PoseStack ms, float pitchDeg, float yawDeg, float rollDeg) {
        // Each test compares with exactly 0F. In Java -0F == 0F, so a mirrored zero such as s * 0F
        // with s = -1 also skips its call.
        if (rollDeg != 0F)
            ms.m_252781_(Axis.f_252403_.m_252977_(rollDeg));
        if (yawDeg != 0F)
            ms.m_252781_(Axis.f_252436_.m_252977_(yawDeg));
        if (pitchDeg != 0F)
            ms.m_252781_(Axis.f_252529_.m_252977_(pitchDeg));
    }

    /**
     * Passes every argument through unchanged to VariantDragonAnatomyLayer.renderPart, so each
     * single-piece call in this class goes through one place. Unlike horn2 and horn3, it does not
     * divide px, py or pz by 16 itself. Across the callers, sx multiplies the first two scale
     * arguments and sy the third. For example 0.65F * sx, 0.85F * sx, 1.35F * sy with sx = sy = 1
     * gives 0.65, 0.85 and 1.35.
     */
    private static void part(BasicModelPart part, float px, float py, float pz, float pitch, float yaw, float roll, float sx, float sy, float sz, PoseStack ms,
            VertexConsumer vc, int light, int overlay) {
        VariantDragonAnatomyLayer.renderPart(part, px, py, pz, pitch, yaw, roll, sx, sy, sz, ms, vc, light, overlay);
    }

    /**
     * Builds a two-segment horn from hornMid3 as the shaft and hornTip2 as the tip. px, py and pz
     * are pixels, divided by 16 before m_252880_. pitch, yaw and roll orient the whole horn, and
     * pitch2 and yaw2 bend the tip, with no roll, on top of that. sx and sy size the shaft, and
     * the tip gets 0.62 of each. len1 and len2 set the shaft and tip lengths. For example len1 =
     * 3.2 gives a shaft z scale of 3.2 / 3 ≈ 1.07 and a move of 0.2 before the tip.
     */
    private static void horn2(VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay, float px, float py, float pz,
            float pitch, float yaw, float roll, float sx, float sy, float len1, float pitch2, float yaw2, float len2) {
        // This call and the closing m_85849_ form the outer pair, and the m_85836_ and m_85849_
        // between them form a nested pair. Every m_252880_, rotDeg and m_85841_ here sits inside
        // the outer pair. Dropping either end of a pair would leave the counts unbalanced for the
        // caller.
        ms.m_85836_();
        // Divides pixels by 16. For example px = 1.4 becomes 0.0875.
        ms.m_252880_(px / 16F, py / 16F, pz / 16F);
        rotDeg(ms, pitch, yaw, roll);
        ms.m_85836_();
        // The shaft's m_85841_ sits inside the nested pair, apart from the later tip m_85841_.
        // Only the z factor depends on length, so len1 = 3 gives a z scale of exactly 1.
        ms.m_85841_(sx, sy, len1 / 3F);
        layer.hornMid3.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
        // Moves len1 / 16 along z so the tip starts at the far end of the shaft. Both this move
        // and the shaft's z scale grow with len1. For example len1 = 2.8 gives a scale of about
        // 0.93 and a move of 0.175.
        ms.m_252880_(0F, 0F, len1 / 16F);
        rotDeg(ms, pitch2, yaw2, 0F);
        // The tip keeps 0.62 of the shaft's width and height and takes len2 / 2 as its z factor.
        // For example sx = 0.72 and len2 = 2.0 give 0.4464 and 1.0. This m_85841_ has no nested
        // pair of its own and ends at the closing m_85849_.
        ms.m_85841_(sx * 0.62F, sy * 0.62F, len2 / 2F);
        layer.hornTip2.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
    }

    /**
     * Builds a three-segment horn from hornBase4, hornMid3 and hornTip2. The z factors are base /
     * 4, mid / 3 and tip / 2, and the moves between segments are base / 16 and mid / 16 pixels
     * converted to units. The width tapers from sx, sy to 0.78 sx, 0.72 sy in the middle and 0.48
     * sx, 0.46 sy at the tip. Each joint rotation (pitch2, yaw2, then pitch3, yaw3) applies on top
     * of the ones before it. So the tip's direction depends on all three angle sets, not only on
     * pitch3 and yaw3.
     */
    private static void horn3(VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay, float px, float py, float pz,
            float pitch, float yaw, float roll, float sx, float sy, float base, float pitch2, float yaw2, float mid, float pitch3, float yaw3, float tip) {
        ms.m_85836_();
        ms.m_252880_(px / 16F, py / 16F, pz / 16F);
        rotDeg(ms, pitch, yaw, roll);
        ms.m_85836_();
        // For example base = 3.6 gives a base z factor of 0.9.
        ms.m_85841_(sx, sy, base / 4F);
        layer.hornBase4.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
        // Moves base / 16 along the already-rotated z, so the middle segment starts at the end of
        // the base whatever its pitch.
        ms.m_252880_(0F, 0F, base / 16F);
        rotDeg(ms, pitch2, yaw2, 0F);
        ms.m_85836_();
        // Middle segment width and height are 0.78 sx and 0.72 sy. With sx = 0.72 and sy = 0.52
        // that is about 0.56 and 0.37.
        ms.m_85841_(sx * 0.78F, sy * 0.72F, mid / 3F);
        layer.hornMid3.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
        // The second joint also sits inside the outer pair, so its rotation includes pitch2 and
        // yaw2 as well as the base rotation.
        ms.m_252880_(0F, 0F, mid / 16F);
        rotDeg(ms, pitch3, yaw3, 0F);
        // The tip is the thinnest part, 0.48 sx by 0.46 sy. For example tip = 2.2 gives a z factor
        // of 1.1.
        ms.m_85841_(sx * 0.48F, sy * 0.46F, tip / 2F);
        layer.hornTip2.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
    }

    /**
     * Draws one antler: a hornBase4 beam with four horn2 tines. rootX, rootY and rootZ are pixels.
     * side (-1 or 1) mirrors the beam's yaw and roll and every tine's yaw. s scales all widths,
     * lengths and tine offsets together, so one value resizes the whole antler. The first two
     * tines branch at 1.40 s and 3.00 s along the beam. The last two start after a further move of
     * 4.30 s and an extra turn.
     */
    private static void stagAntler(VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay, float rootX, float rootY, float rootZ,
            int side, float s) {
        ms.m_85836_();
        ms.m_252880_(rootX / 16F, rootY / 16F, rootZ / 16F);
        // The beam is set at 26 pitch, side × 24 yaw and side × 12 roll. For side = -1 that is 26,
        // -24 and -12.
        rotDeg(ms, 26F, side * 24F, side * 12F);
        ms.m_85836_();
        // Gives the beam's z factor 1.15 s, for example 1.15 with s = 1.
        ms.m_85841_(0.65F * s, 0.48F * s, 1.15F * s);
        layer.hornBase4.render(ms, vc, light, overlay, 1F, 1F, 1F, 1F);
        ms.m_85849_();
        // Tine offsets are given after the beam rotation, so the tine follows the beam's 26 pitch.
        // With s = 1 it sits 1.40 pixels along and 0.20 toward -y, with pitch 52 and a shaft of
        // 2.0.
        horn2(layer, ms, vc, light, overlay, 0F, -0.20F * s, 1.40F * s, 52F, side * 14F, 0F, 0.48F * s, 0.48F * s, 2.0F * s, 12F, 0F, 1.4F * s);
        // The second tine sits 3.00 s along the beam and leans a little less (45 pitch) with a
        // wider yaw (side × 18) than the first.
        horn2(layer, ms, vc, light, overlay, 0F, -0.20F * s, 3.00F * s, 45F, side * 18F, 0F, 0.48F * s, 0.48F * s, 2.4F * s, 10F, 0F, 1.6F * s);
        // This move and the rotDeg below sit directly in the outer pair, not in a nested one. So
        // both remaining tines start from this new root and pass zero offsets.
        ms.m_252880_(0F, 0F, 4.30F * s / 16F);
        rotDeg(ms, 12F, side * 8F, 0F);
        // The third tine pitches 34 and yaws toward side.
        horn2(layer, ms, vc, light, overlay, 0F, 0F, 0F, 34F, side * 12F, 0F, 0.46F * s, 0.46F * s, 2.6F * s, 12F, 0F, 1.6F * s);
        // The fourth tine has yaw side × -12, opposite to the third, so the two split apart at the
        // end of the beam.
        horn2(layer, ms, vc, light, overlay, 0F, 0F, 0F, -4F, side * -12F, 0F, 0.42F * s, 0.42F * s, 2.2F * s, 10F, 0F, 1.4F * s);
        // Closes the outer pair opened at the start. The horn2 calls in between each balance their
        // own pairs.
        ms.m_85849_();
    }

    /**
     * Draws one neck segment's comb. i chooses a y and two z positions. scuteStrip adds one plate
     * at the first z. Then each z gets either a pair of horns at x = ±hornX or one centred horn.
     * hornLen sets horn thickness rather than length: the horn2 width is hornLen × sx, and its
     * height is hornLen × 1.1 × sx (pair) or 1.15 × sx (single). midLen and tipLen times sy give
     * the shaft and tip lengths. So a segment gets two horns in the single case or four in the
     * mirrored case.
     */
    private static void neckComb(VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay, int i, boolean hornMirror, float hornX,
            float hornPitch, float hornRoll, float hornLen, float midLen, float tipLen, float flare, float sx, float sy, boolean scuteStrip) {
        // Indexes 0 to 2 have their own y. The default covers 3 and any other value, including
        // negative ones.
        float py = switch (i) {
            case 0 -> -1.75F;
            case 1 -> -1.92F;
            case 2 -> -2.58F;
            default -> -1.52F;
        };
        // Each index gives two z positions. Only i = 0 has positive values, and a new array is
        // built on every call.
        float[] pzs = switch (i) {
            case 0 -> new float[] { 1.2F, 4.0F };
            case 1 -> new float[] { -4.4F, -2.0F };
            case 2 -> new float[] { -4.2F, -1.2F };
            default -> new float[] { -5.8F, -2.6F };
        };

        // When scuteStrip is false, only horns are drawn, with no plate under them.
        if (scuteStrip) {
            // The plate is wider on the first two segments. For example with sx = 1, i = 1 gives
            // 0.95 and i = 2 gives 0.78. Its y is py + 0.12, so i = 2 puts it at -2.46.
            float plateSx = i <= 1 ? 0.95F : 0.78F;
            part(layer.scutePlate4, 0F, py + 0.12F, pzs[0], 0F, 0F, 0F, plateSx * sx, 0.65F * sx, 0.95F * sy, ms, vc, light, overlay);
        }

        // Flare leans the horns further. For example, hornRoll = 22 with flare = 0.5 gives
        // a roll of 27.5. In the mirrored branch, each unit of flare also adds 7 degrees of pitch
        // and 3 degrees of yaw. The single centre horn gains 6 degrees of pitch per unit and never
        // yaws or rolls.
        float roll = hornRoll + flare * 11F;
        // Both z positions use the same py and the same horn settings, so each segment's horns
        // repeat once along z.
        for (float pz : pzs) {
            if (hornMirror) {
                for (int s = -1; s <= 1; s += 2) {
                    // Worked with the RED_SOLARIS arguments (hornX 1.15, pitch 44, roll 22, width
                    // 0.62, shaft 2.8, tip 1.8), flare 0 and sx = sy = 1: the horns sit at x ±1.15
                    // with pitch 44, yaw ±4 and roll ±22. Their width is 0.62 and height 0.682,
                    // with a shaft of 2.8 and a tip of 1.8 bent -10.
                    horn2(layer, ms, vc, light, overlay, s * hornX, py, pz, hornPitch + flare * 7F, s * (4F + flare * 3F), s * roll, hornLen * sx,
                            hornLen * 1.1F * sx, midLen * sy, -10F, 0F, tipLen * sy);
                }
            } else {
                // The centred horn uses a tip pitch of -12, two degrees more than the pair's -10,
                // and a height factor of 1.15. For RED_RUBYFLAME (width 0.58) that is 0.58 by
                // about 0.667.
                horn2(layer, ms, vc, light, overlay, 0F, py, pz, hornPitch + flare * 6F, 0F, 0F, hornLen * sx, hornLen * 1.15F * sx, midLen * sy, -12F, 0F,
                        tipLen * sy);
            }
        }
    }

    /**
     * Head horns and crest pieces for each variant. Offsets are in pixels relative to the pose on
     * entry. hornX is the base lateral offset that most side pieces subtract from, and
     * flare spreads some pieces by adding to their yaw. A variant without a case draws
     * nothing here.
     */
    public static void renderHeadAndHorns(CustomDragonVariant v, float hornX, boolean iceDragon, boolean lightningDragon, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        // Most side pieces take x = s × (hornX - k). For example hornX = 2 with k = 0.6 puts a
        // pair at ±1.4, and k = 0.2 at ±1.8. Centred pieces use x 0 with yaw and roll 0, so they
        // need no loop.
        switch (v) {
            // Red
            case RED_SOLARIS:
                // One centre spike, pitched 68, has the longest third scale factor in this case,
                // 1.35 sy.
                part(layer.dorsalSpike3, 0, -2.10F, -0.40F, 68F, 0F, 0F, 0.65F * sx, 0.85F * sx, 1.35F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // The upper horn pair sits at y -2.0 with pitch 46, and its tip bends -8. The
                    // sx argument is 0.68 sx and the sy argument 0.72 sx.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.6F), -2.0F, -0.50F, 46F, s * 26F, s * 14F, 0.68F * sx, 0.72F * sx, 3.2F * sy, -8F, 0F, 2.0F * sy);
                    // The lower pair is the only piece in this case that flare moves. Its yaw is s
                    // × (46 + 8 flare), so flare = 0.5 gives ±50, and its tip bends +8.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.2F), -0.9F, -0.80F, 18F, s * (46F + flare * 8F), s * 24F, 0.62F * sx, 0.62F * sx, 2.8F * sy, 8F, 0F, 1.8F * sy);
                }
                break;
            case RED_EMBER:
                // RED_EMBER has no jointed horns. A centre scutePlate4 and one hornBase4 and one
                // dorsalSpike3 per side are all single parts.
                part(layer.scutePlate4, 0F, -2.25F, -2.40F, 4F, 0F, 0F, 1.05F * sx, 0.90F * sx, 0.90F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // hornBase4 sits at ±(hornX - 0.45) pitched 62. The spike at the next call is
                    // further out, at ±(hornX - 0.1), and near y 0.10.
                    part(layer.hornBase4, s * (hornX - 0.45F), -1.85F, -1.6F, 62F, s * 14F, s * 10F, 1.05F * sx, 0.75F * sx, 0.85F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX - 0.1F), 0.10F, -1.40F, 8F, s * 22F, s * 10F, 0.75F * sx, 0.75F * sx, 0.75F * sy, ms, vc, light, overlay);
                }
                break;
            case RED_RUBYFLAME:
                part(layer.heavyPlate3, 0F, -2.35F, -2.80F, 6F, 0F, 0F, 1.15F * sx, 0.85F * sx, 0.85F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // RED_RUBYFLAME has one upper and one lower horn per side. The upper horn's sy
                    // argument 0.50 sx is narrower than its sx argument 0.72 sx.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.5F), -1.85F, -0.60F, 22F, s * 18F, s * 10F, 0.72F * sx, 0.50F * sx, 3.0F * sy, -6F, 0F, 2.2F * sy);
                    // yaw2 is -12 and is not multiplied by s, so both lower tips get the same -12
                    // yaw while their bases are mirrored.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.1F), -0.35F, -1.40F, 6F, s * 32F, s * 8F, 0.65F * sx, 0.38F * sx, 2.5F * sy, 0F, -12F, 1.8F * sy);
                }
                break;
            case RED_BLOODFIRE:
                for (int s = -1; s <= 1; s += 2) {
                    // horn3 bends its middle segment -10 in pitch with yaw s × 4 and its tip +12.
                    // The lengths 3.5, 3.2 and 2.2 times sy are among the longer head horns.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.5F), -1.9F, -0.80F, 24F, s * 14F, s * 8F, 0.75F * sx, 0.55F * sx, 3.5F * sy, -10F, s * 4F, 3.2F * sy, 12F, 0F, 2.2F * sy);
                    // A fin sits beside each horn at ±(hornX - 0.1) with yaw s × (26 + 6 flare).
                    // flare = 1 gives ±32.
                    part(layer.ribFin4, s * (hornX - 0.1F), 0.10F, -1.60F, 14F, s * (26F + flare * 6F), s * 14F, 0.52F * sx, 0.52F * sx, 0.95F * sy, ms, vc, light, overlay);
                }
                break;

            // Green
            case GREEN_EMERALD:
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.55F), -1.85F, -0.60F, 40F, s * 18F, s * 10F, 0.72F * sx, 0.52F * sx, 3.4F * sy, -26F, s * -12F, 3.2F * sy, 30F, s * 10F, 2.2F * sy);
                break;
            case GREEN_VERDANT:
                for (int s = -1; s <= 1; s += 2) {
                    // The horn2 tip yaw s × 12 is mirrored, unlike RED_RUBYFLAME's lower tips.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.4F), -1.8F, -0.80F, 32F, s * 22F, s * 12F, 0.72F * sx, 0.65F * sx, 3.2F * sy, 14F, s * 12F, 2.0F * sy);
                    // Two spikes per side: one near the horn at y -1.20 pitched 55, and one at
                    // ±hornX near y 0.25 pitched 18.
                    part(layer.dorsalSpike3, s * (hornX - 0.3F), -1.20F, -1.80F, 55F, s * 34F, s * 24F, 0.55F * sx, 0.55F * sx, 0.90F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX), 0.25F, -1.50F, 18F, s * 36F, s * 16F, 0.58F * sx, 0.58F * sx, 0.85F * sy, ms, vc, light, overlay);
                }
                break;
            case GREEN_MOSSFIRE:
                // GREEN_MOSSFIRE is plates and spikes only: a wide centre heavyPlate3 (1.25 sx)
                // and per side a scutePlate4 and a dorsalSpike3.
                part(layer.heavyPlate3, 0F, -2.20F, -2.20F, 2F, 0F, 0F, 1.25F * sx, 0.75F * sx, 0.95F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.scutePlate4, s * (hornX - 0.55F), -2.0F, -1.8F, 12F, s * 10F, s * 8F, 0.55F * sx, 0.70F * sx, 0.85F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX - 0.1F), -0.40F, -1.40F, 6F, s * 28F, s * 12F, 0.65F * sx, 0.65F * sx, 0.90F * sy, ms, vc, light, overlay);
                }
                break;
            case GREEN_TOXIC_JADE:
                for (int s = -1; s <= 1; s += 2) {
                    // This plate sits outside hornX, at ±(hornX + 0.35). Its yaw gains 20 per unit
                    // of flare, the largest flare factor in this method, so flare = 1 gives ±56. A
                    // roll of s × 72 turns it almost on edge.
                    part(layer.heavyPlate3, s * (hornX + 0.35F), -0.60F, -0.50F, -8F, s * (36F + flare * 20F), s * 72F, 0.85F * sx, 0.65F * sx, 1.10F * sy, ms, vc, light, overlay);
                    // A horn2 pair inside the plates at ±(hornX - 0.4), with its tip pitched -14
                    // and not yawed.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.4F), -1.85F, -0.80F, 34F, s * 18F, s * 14F, 0.60F * sx, 0.55F * sx, 2.8F * sy, -14F, 0F, 1.8F * sy);
                }
                break;

            // Bronze
            case BRONZE_SUNBRONZE:
                for (int s = -1; s <= 1; s += 2) {
                    // The horn3 middle yaw s × -6 opposes the base yaw s × 18, and the tip pitches
                    // +18 with no yaw.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.45F), -1.9F, -0.80F, 28F, s * 18F, s * 12F, 0.82F * sx, 0.60F * sx, 3.6F * sy, -10F, s * -6F, 3.4F * sy, 18F, 0F, 2.4F * sy);
                    part(layer.dorsalSpike3, s * hornX, -0.20F, -1.20F, 10F, s * 26F, s * 10F, 0.58F * sx, 0.58F * sx, 0.90F * sy, ms, vc, light, overlay);
                }
                break;
            case BRONZE_MOLTEN:
                // BRONZE_MOLTEN has the tallest centre plate in this method (second factor 1.25
                // sx) and no jointed horns.
                part(layer.heavyPlate3, 0F, -2.4F, -3.0F, 0F, 0F, 0F, 1.35F * sx, 1.25F * sx, 1.05F * sy, ms, vc, light, overlay);
                // One hornBase4 per side at ±(hornX - 0.25), rolled s × 16.
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.25F), -1.60F, -1.00F, 14F, s * 28F, s * 16F, 1.05F * sx, 0.85F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_VERDIGRIS:
                for (int s = -1; s <= 1; s += 2) {
                    // Three fins fan out from one root. i = 0 sits at y -1.50 with pitch 32, yaw
                    // 32 and length factor 1.15. i = 2 sits at y -0.20 with pitch 4, yaw 52 and
                    // length factor 0.91. These values are before flare, sx and sy are applied.
                    for (int i = 0; i < 3; i++)
                        part(layer.ribFin4, s * (hornX - 0.1F), -1.50F + i * 0.65F, -0.80F, 32F - i * 14F, s * (32F + i * 10F + flare * 8F), s * 16F, 0.62F * sx, 0.45F * sx, (1.15F - i * 0.12F) * sy, ms, vc, light, overlay);
                }
                break;
            case BRONZE_ANCIENT:
                for (int s = -1; s <= 1; s += 2) {
                    // All three joints pitch negative (-12, -42, -48) while yawing outward by s ×
                    // 52, 38 and 28. So this horn keeps curving the same way along its length.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.1F), -1.30F, -1.20F, -12F, s * 52F, s * 24F, 1.05F * sx, 0.78F * sx, 3.6F * sy, -42F, s * 38F, 3.0F * sy, -48F, s * 28F, 2.2F * sy);
                    // The plate x is hornX × 0.45, a fraction rather than a subtraction. hornX = 2
                    // gives ±0.9.
                    part(layer.heavyPlate3, s * (hornX * 0.45F), -2.2F, -2.0F, 4F, s * 8F, s * 10F, 0.70F * sx, 0.80F * sx, 0.85F * sy, ms, vc, light, overlay);
                }
                break;

            // Gray
            case GRAY_IRONHIDE:
                // Two centre plates at z -3.2 and -0.8, pitched 2 and 6. The first is larger in
                // every factor.
                part(layer.heavyPlate3, 0F, -2.35F, -3.20F, 2F, 0F, 0F, 1.30F * sx, 1.05F * sx, 1.00F * sy, ms, vc, light, overlay);
                part(layer.heavyPlate3, 0F, -2.30F, -0.80F, 6F, 0F, 0F, 1.20F * sx, 0.95F * sx, 0.85F * sy, ms, vc, light, overlay);
                // Side plates at ±hornX with roll s × 80 stand nearly on edge, at y -0.50 below
                // the centre plates.
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * hornX, -0.50F, -2.20F, 0F, s * 18F, s * 80F, 0.75F * sx, 0.85F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case GRAY_ASHEN:
                for (int s = -1; s <= 1; s += 2) {
                    // GRAY_ASHEN horns start steep (pitch 52) and both joints bend back by -14 and
                    // -10 without yaw.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.55F), -2.00F, -0.80F, 52F, s * 16F, s * 8F, 0.82F * sx, 0.62F * sx, 3.8F * sy, -14F, 0F, 3.2F * sy, -10F, 0F, 2.4F * sy);
                    part(layer.ribFin4, s * hornX, 0.10F, -1.60F, 22F, s * 24F, s * 10F, 0.55F * sx, 0.55F * sx, 1.05F * sy, ms, vc, light, overlay);
                }
                break;
            case GRAY_STORMGRAY:
                for (int s = -1; s <= 1; s += 2) {
                    // The horn's second factor (0.42 sx) is much smaller than its first (0.75 sx),
                    // so it is flattened, and its shaft runs 3.8 sy.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.35F), -1.70F, -1.20F, 12F, s * 22F, s * 12F, 0.75F * sx, 0.42F * sx, 3.8F * sy, -6F, 0F, 2.5F * sy);
                    part(layer.ribFin4, s * (hornX + 0.1F), -0.40F, -1.80F, 4F, s * 28F, s * 14F, 0.70F * sx, 0.35F * sx, 1.25F * sy, ms, vc, light, overlay);
                }
                break;
            case GRAY_OBSIDIAN_ASH:
                for (int s = -1; s <= 1; s += 2) {
                    // The upper horn's tip bends -18 with mirrored yaw s × 14.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.45F), -1.90F, -1.00F, 44F, s * 28F, s * 16F, 0.80F * sx, 0.65F * sx, 3.2F * sy, -18F, s * 14F, 2.4F * sy);
                    // The lower horn points down (pitch -14) at ±hornX and its tip turns back up
                    // by 20.
                    horn2(layer, ms, vc, light, overlay, s * (hornX), -0.80F, -1.20F, -14F, s * 38F, s * 20F, 0.65F * sx, 0.60F * sx, 2.4F * sy, 20F, 0F, 1.6F * sy);
                }
                break;

            // Blue
            case BLUE_ARCTIC:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.60F), -2.00F, -1.00F, 22F, s * 14F, s * 6F, 0.42F * sx, 0.95F * sx, 3.6F * sy, -8F, 0F, 2.4F * sy);
                break;
            case BLUE_GLACIER:
                // A single centre hornBase4 pitched 76, with a smaller pair beside it at ±(hornX -
                // 0.55) pitched 58.
                part(layer.hornBase4, 0F, -2.20F, -1.6F, 76F, 0F, 0F, 1.35F * sx, 0.90F * sx, 1.25F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.55F), -1.85F, -1.20F, 58F, s * 16F, s * 10F, 1.05F * sx, 0.80F * sx, 1.20F * sy, ms, vc, light, overlay);
                break;
            case BLUE_FROSTVEIL:
                for (int s = -1; s <= 1; s += 2) {
                    // Three horns per side fan from one root x. For i = 0, 1, 2 the y is -1.8,
                    // -1.2 and -0.6, the pitch 56, 32 and 8, and the yaw s × 26, 40 and 54 before
                    // adding 8 flare.
                    for (int i = 0; i < 3; i++)
                        horn2(layer, ms, vc, light, overlay, s * (hornX - 0.25F), -1.8F + i * 0.6F, -1.0F, 56F - i * 24F, s * (26F + i * 14F + flare * 8F), s * 18F, 0.42F * sx, 0.42F * sx, 2.6F * sy, 6F, 0F, 1.8F * sy);
                }
                break;
            case BLUE_DEEPFROST:
                // BLUE_DEEPFROST's centre plate (1.45 sx by 1.15 sx by 1.15 sy) is one of the
                // largest in this method.
                part(layer.heavyPlate3, 0F, -2.45F, -3.20F, 8F, 0F, 0F, 1.45F * sx, 1.15F * sx, 1.15F * sy, ms, vc, light, overlay);
                // Side plates at roll s × 85 stand almost vertical.
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.20F), -0.80F, -2.40F, 4F, s * 14F, s * 85F, 0.85F * sx, 0.90F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;

            // Sapphire
            case SAPPHIRE_ROYAL:
                for (int s = -1; s <= 1; s += 2) {
                    // The inner pair uses a fixed x of ±0.8 whatever hornX is, pitched 64. Only
                    // the outer pair follows hornX.
                    horn2(layer, ms, vc, light, overlay, s * 0.8F, -2.15F, -1.20F, 64F, s * 10F, s * 6F, 0.58F * sx, 0.58F * sx, 3.0F * sy, -12F, 0F, 2.0F * sy);
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.35F), -1.85F, -1.00F, 44F, s * 26F, s * 16F, 0.62F * sx, 0.62F * sx, 3.4F * sy, -8F, 0F, 2.2F * sy);
                }
                break;
            case SAPPHIRE_MIDNIGHT:
                for (int s = -1; s <= 1; s += 2) {
                    // Thin horns (0.48 sx both ways) with long segments of 4.0, 3.5 and 2.8 times
                    // sy. The joints bend only -6 and +6 in pitch.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.60F), -2.0F, -0.80F, 28F, s * 14F, s * 8F, 0.48F * sx, 0.48F * sx, 4.0F * sy, -6F, 0F, 3.5F * sy, 6F, 0F, 2.8F * sy);
                    part(layer.ribFin4, s * (hornX - 0.1F), 0.15F, -1.80F, 12F, s * 28F, s * 12F, 0.38F * sx, 0.65F * sx, 1.10F * sy, ms, vc, light, overlay);
                }
                break;
            case SAPPHIRE_AZUREFIRE:
                // A single centre spike pitched 58 sits in front of the horns.
                part(layer.dorsalSpike3, 0F, -2.20F, -1.00F, 58F, 0F, 0F, 0.60F * sx, 0.85F * sx, 1.15F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.50F), -1.9F, -1.00F, 38F, s * 22F, s * 12F, 0.65F * sx, 0.72F * sx, 3.0F * sy, 32F, s * -14F, 2.6F * sy, -22F, s * 10F, 2.0F * sy);
                break;
            case SAPPHIRE_STARFALL:
                // Two centre spikes at pitches 82 and 45, the first taller (1.40 sy).
                part(layer.dorsalSpike3, 0F, -2.20F, -0.60F, 82F, 0F, 0F, 0.65F * sx, 0.65F * sx, 1.40F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0F, -1.80F, -0.40F, 45F, 0F, 0F, 0.60F * sx, 0.60F * sx, 1.25F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // Three fins per side step down in pitch (65, 30, -5) as y runs from -1.90 to
                    // 0.20, while their yaw widens from s × 30 to s × 52.
                    part(layer.ribFin4, s * (hornX - 0.4F), -1.90F, -0.80F, 65F, s * 30F, s * 25F, 0.52F * sx, 0.52F * sx, 1.20F * sy, ms, vc, light, overlay);
                    part(layer.ribFin4, s * hornX, -0.80F, -0.80F, 30F, s * 48F, s * 28F, 0.48F * sx, 0.48F * sx, 1.15F * sy, ms, vc, light, overlay);
                    part(layer.ribFin4, s * hornX, 0.20F, -1.00F, -5F, s * 52F, s * 18F, 0.45F * sx, 0.45F * sx, 1.00F * sy, ms, vc, light, overlay);
                }
                break;

            // White
            case WHITE_HOARFROST:
                for (int s = -1; s <= 1; s += 2)
                    stagAntler(layer, ms, vc, light, overlay, s * (hornX - 0.70F), -2.05F, -1.20F, s, sx);
                break;
            case WHITE_SNOWVEIL:
                // The centre plate tilts -6, and the side plates tilt -12 with roll s × 42.
                part(layer.heavyPlate3, 0F, -2.35F, -3.0F, -6F, 0F, 0F, 1.4F * sx, 0.9F * sx, 1.1F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.45F), -1.65F, -2.2F, -12F, s * 16F, s * 42F, 0.85F * sx, 0.65F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERBORN:
                // Centre plate 1.5 sx wide, with a short hornBase4 pair (0.75 sy) at ±(hornX -
                // 0.35).
                part(layer.heavyPlate3, 0F, -2.45F, -3.40F, 4F, 0F, 0F, 1.5F * sx, 1.35F * sx, 1.15F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.35F), -1.65F, -1.40F, 20F, s * 20F, s * 10F, 0.95F * sx, 0.85F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERSHADE:
                for (int s = -1; s <= 1; s += 2) {
                    // The horn points back (pitch -34) and spreads with flare: yaw s × (32 + 8
                    // flare), so flare = 0.5 gives ±36.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.1F), -0.60F, -1.20F, -34F, s * (32F + flare * 8F), s * 16F, 0.48F * sx, 0.88F * sx, 3.6F * sy, -14F, 0F, 2.4F * sy);
                    part(layer.ribFin4, s * (hornX - 0.55F), -1.90F, -1.00F, 34F, s * 14F, s * 8F, 0.42F * sx, 0.65F * sx, 1.15F * sy, ms, vc, light, overlay);
                }
                break;

            // Silver
            case SILVER_FROSTSILVER:
                // Both joints bend the same way in pitch (22, then 24), and only the middle
                // segment has yaw (s × -6).
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.60F), -1.95F, -1.00F, 20F, s * 16F, s * 10F, 0.68F * sx, 0.52F * sx, 3.4F * sy, 22F, s * -6F, 3.0F * sy, 24F, 0F, 2.2F * sy);
                break;
            case SILVER_MOONSTEEL:
                // The horn sits at ±hornX with a first factor of 0.35 sx and a second of 1.05 sx.
                // The middle and tip yaw s × -12 and s × -10.
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * hornX, -1.40F, -1.40F, 6F, s * 28F, s * 12F, 0.35F * sx, 1.05F * sx, 3.4F * sy, 26F, s * -12F, 3.0F * sy, 28F, s * -10F, 2.2F * sy);
                break;
            case SILVER_GLACIERSTEEL:
                // Centre plate at z -3.50, the furthest forward along -z in this method.
                part(layer.heavyPlate3, 0F, -2.45F, -3.50F, 4F, 0F, 0F, 1.48F * sx, 1.15F * sx, 1.15F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // Side plates sit just outside hornX, at ±(hornX + 0.1), and are rolled s ×
                    // 86.
                    part(layer.scutePlate4, s * (hornX + 0.1F), -0.60F, -2.6F, -4F, s * 8F, s * 86F, 0.90F * sx, 0.85F * sx, 1.05F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX - 0.5F), -2.0F, -0.80F, 38F, s * 12F, s * 8F, 0.62F * sx, 0.62F * sx, 0.95F * sy, ms, vc, light, overlay);
                }
                break;
            case SILVER_PALEIRON:
                // A centre spike at pitch 70, then per side a hornBase4 pitched 52 and a separate
                // hornMid3 part placed directly, not through horn2.
                part(layer.dorsalSpike3, 0F, -2.15F, -0.60F, 70F, 0F, 0F, 0.85F * sx, 0.85F * sx, 1.10F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.hornBase4, s * (hornX - 0.45F), -1.95F, -1.00F, 52F, s * 22F, s * 16F, 0.82F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                    // This hornMid3 lies almost flat (pitch 0) and points outward with yaw s × 42.
                    part(layer.hornMid3, s * hornX, -0.4F, -1.4F, 0F, s * 42F, s * 8F, 0.72F * sx, 0.72F * sx, 0.85F * sy, ms, vc, light, overlay);
                }
                break;

            // Storm / Volt / Void / Amethyst
            case STORM_AZURE:
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.50F), -2.00F, -1.00F, 46F, s * 22F, s * 12F, 0.62F * sx, 0.52F * sx, 3.0F * sy, -62F, s * -18F, 2.6F * sy, 58F, s * 20F, 2.4F * sy);
                break;
            case VOLTCREST:
                // The fin pitch of 118 goes past 90, so it leans beyond vertical.
                part(layer.ribFin4, 0F, -2.20F, -3.20F, 118F, 0F, 0F, 0.62F * sx, 0.78F * sx, 1.20F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.40F), -1.85F, -1.20F, 72F, s * 18F, s * 12F, 0.55F * sx, 0.68F * sx, 3.4F * sy, 10F, 0F, 2.2F * sy);
                break;
            case SKYBREAKER:
                // A centre fin with the longest third factor in the head (1.60 sy), plus a thin
                // horn2 and an upright fin per side.
                part(layer.ribFin4, 0F, -2.15F, -1.20F, 12F, 0F, 0F, 0.45F * sx, 0.45F * sx, 1.60F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.50F), -1.95F, -1.40F, 8F, s * 10F, s * 6F, 0.45F * sx, 0.45F * sx, 4.2F * sy, 2F, 0F, 2.8F * sy);
                    part(layer.ribFin4, s * hornX, -0.55F, -1.80F, 4F, s * 16F, s * 6F, 0.35F * sx, 0.85F * sx, 1.35F * sy, ms, vc, light, overlay);
                }
                break;
            case ABYSSVOLT:
                for (int s = -1; s <= 1; s += 2) {
                    // The plate yaw is s × (66 + 12 flare), so flare = 0.5 gives ±72. The fin sits
                    // further out at ±(hornX + 0.6).
                    part(layer.scutePlate4, s * hornX, -0.35F, -2.4F, 0F, s * (66F + flare * 12F), s * 12F, 0.65F * sx, 0.48F * sx, 1.45F * sy, ms, vc, light, overlay);
                    part(layer.ribFin4, s * (hornX + 0.6F), -0.35F, -1.2F, -6F, s * 42F, s * 8F, 0.48F * sx, 0.48F * sx, 1.25F * sy, ms, vc, light, overlay);
                }
                break;
            case AMETHYST_STORM:
                // A centre hornBase4 pitched 82 stands almost upright.
                part(layer.hornBase4, 0F, -2.20F, -1.8F, 82F, 0F, 0F, 1.10F * sx, 0.80F * sx, 1.15F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // This pair uses a fixed x of ±1.10, not hornX.
                    part(layer.hornBase4, s * 1.10F, -2.00F, -1.40F, 64F, s * 26F, s * 22F, 0.90F * sx, 0.68F * sx, 1.05F * sy, ms, vc, light, overlay);
                    part(layer.hornMid3, s * (hornX - 0.10F), -0.80F, -1.60F, 44F, s * 46F, s * 28F, 0.78F * sx, 0.78F * sx, 1.00F * sy, ms, vc, light, overlay);
                }
                break;
            case VIOLET_TEMPEST:
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.20F), -1.40F, -1.40F, 18F, s * 56F, s * 24F, 0.85F * sx, 0.70F * sx, 3.4F * sy, -36F, s * 34F, 3.0F * sy, -44F, s * 24F, 2.2F * sy);
                break;
            case ARCANE_VOLT:
                for (int s = -1; s <= 1; s += 2) {
                    // The middle and tip yaw against the base (s × -36 and s × -28 versus s × 24).
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.40F), -1.90F, -1.20F, 38F, s * 24F, s * 10F, 0.58F * sx, 0.58F * sx, 3.2F * sy, 24F, s * -36F, 2.8F * sy, 18F, s * -28F, 2.2F * sy);
                    // A second, thin pair at a fixed x of ±0.75, pitched 76, with no roll.
                    horn2(layer, ms, vc, light, overlay, s * 0.75F, -2.15F, -0.50F, 76F, s * 8F, 0F, 0.35F * sx, 0.35F * sx, 3.6F * sy, 12F, 0F, 2.4F * sy);
                }
                break;
            case VOIDPURPLE:
                for (int s = -1; s <= 1; s += 2) {
                    // The joint yaws s × -54 and s × -42 turn the horn hard against its base yaw s
                    // × 38.
                    horn3(layer, ms, vc, light, overlay, s * hornX, -1.6F, -1.40F, 14F, s * 38F, s * 14F, 0.75F * sx, 0.70F * sx, 3.2F * sy, 12F, s * -54F, 2.8F * sy, 8F, s * -42F, 2.2F * sy);
                    // The spike yaw is s × -18, the opposite sign to most side pieces.
                    part(layer.dorsalSpike3, s * hornX, 0.20F, -1.40F, 6F, s * -18F, s * 10F, 0.55F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                }
                break;

            // Bronze volt / muted
            case THUNDERBRONZE:
                for (int s = -1; s <= 1; s += 2) {
                    // hornBase4 yaw s × (40 + 8 flare).
                    part(layer.hornBase4, s * (hornX - 0.25F), -1.75F, -1.00F, 34F, s * (40F + flare * 8F), s * 18F, 1.15F * sx, 0.85F * sx, 1.10F * sy, ms, vc, light, overlay);
                    // heavyPlate3 at ±(hornX + 0.10) with yaw s × (46 + 12 flare) and roll s × 68.
                    // flare = 1 gives yaw ±58.
                    part(layer.heavyPlate3, s * (hornX + 0.10F), -0.35F, -1.6F, 0F, s * (46F + flare * 12F), s * 68F, 0.85F * sx, 0.80F * sx, 0.90F * sy, ms, vc, light, overlay);
                }
                break;
            case STORMFORGED:
                part(layer.heavyPlate3, 0F, -2.40F, -3.20F, 2F, 0F, 0F, 1.40F * sx, 1.15F * sx, 1.10F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    // The spikes sit at x ±1.10 but have no s on yaw or roll, so both point the
                    // same way, pitched 88 with a short 0.45 sy length.
                    part(layer.dorsalSpike3, s * 1.10F, -2.50F, -2.00F, 88F, 0F, 0F, 0.65F * sx, 0.65F * sx, 0.45F * sy, ms, vc, light, overlay);
                    part(layer.hornBase4, s * (hornX - 0.30F), -1.70F, -1.20F, 24F, s * 26F, s * 12F, 0.95F * sx, 0.85F * sx, 0.95F * sy, ms, vc, light, overlay);
                }
                break;

            // Yellow / gilded thunder
            case GILDED_THUNDER:
                // A single centre horn2 pitched 64, plus a horn3 pair and a fin pair.
                horn2(layer, ms, vc, light, overlay, 0F, -2.25F, -1.40F, 64F, 0F, 0F, 0.72F * sx, 0.72F * sx, 3.8F * sy, 12F, 0F, 2.4F * sy);
                for (int s = -1; s <= 1; s += 2) {
                    // The horn3 middle turns against the base yaw (s × -34), and the tip pitches
                    // 10 with no yaw.
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.35F), -2.00F, -1.60F, 56F, s * 38F, s * 18F, 0.65F * sx, 0.65F * sx, 2.8F * sy, 18F, s * -34F, 2.6F * sy, 10F, 0F, 2.0F * sy);
                    part(layer.ribFin4, s * hornX, -0.30F, -1.40F, 12F, s * 34F, s * 16F, 0.45F * sx, 0.80F * sx, 1.05F * sy, ms, vc, light, overlay);
                }
                break;

            case EMBERBRONZE:
                for (int s = -1; s <= 1; s += 2) {
                    // The tip bends +26 in pitch, more than most head horn2 tips.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.50F), -1.9F, -1.20F, 40F, s * 20F, s * 12F, 0.72F * sx, 0.68F * sx, 3.2F * sy, 26F, 0F, 2.2F * sy);
                    part(layer.dorsalSpike3, s * (hornX - 0.10F), -0.35F, -1.40F, -14F, s * 30F, s * 14F, 0.58F * sx, 0.58F * sx, 0.90F * sy, ms, vc, light, overlay);
                }
                break;
            case OBSIDIAN_VOLT:
                for (int s = -1; s <= 1; s += 2) {
                    // A very narrow horn (0.32 sx by 1.15 sx) with the longest shaft in the head,
                    // 4.2 sy, the same as SKYBREAKER's.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.55F), -1.95F, -1.20F, 34F, s * 16F, s * 8F, 0.32F * sx, 1.15F * sx, 4.2F * sy, -10F, 0F, 2.8F * sy);
                    part(layer.ribFin4, s * hornX, -0.25F, -1.80F, 10F, s * 26F, s * 10F, 0.30F * sx, 0.75F * sx, 1.15F * sy, ms, vc, light, overlay);
                }
                break;
            case PHANTOM_STORM:
                for (int s = -1; s <= 1; s += 2) {
                    // Three thin horns per side. For i = 0, 1, 2 the y is -1.9, -1.15 and -0.4 and
                    // the pitch 42, 28 and 14. Every tip bends -32 with yaw s × -18, and flare is
                    // not applied.
                    for (int i = 0; i < 3; i++)
                        horn2(layer, ms, vc, light, overlay, s * (hornX - 0.25F), -1.9F + i * 0.75F, -1.0F, 42F - i * 14F, s * 32F, s * 16F, 0.36F * sx, 0.36F * sx, 3.0F * sy, -32F, s * -18F, 2.0F * sy);
                }
                break;
            case VOIDFLARE:
                // A centre spike pitched 84, then three spikes per side with pitch 68, 40 and 6.
                part(layer.dorsalSpike3, 0F, -2.20F, -0.60F, 84F, 0F, 0F, 0.65F * sx, 0.65F * sx, 1.35F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.dorsalSpike3, s * 1.10F, -2.00F, -0.60F, 68F, s * 28F, s * 18F, 0.58F * sx, 0.58F * sx, 1.25F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * hornX, -1.00F, -0.70F, 40F, s * 52F, s * 24F, 0.55F * sx, 0.55F * sx, 1.20F * sy, ms, vc, light, overlay);
                    // Only this lowest spike uses flare: yaw s × (58 + 8 flare).
                    part(layer.dorsalSpike3, s * hornX, 0.20F, -0.80F, 6F, s * (58F + flare * 8F), s * 16F, 0.52F * sx, 0.52F * sx, 1.10F * sy, ms, vc, light, overlay);
                }
                break;
            case NIGHTSHATTER:
                // NIGHTSHATTER is asymmetric. This horn3 is drawn once on the -x side, with the
                // signs written out instead of looped.
                horn3(layer, ms, vc, light, overlay, -(hornX - 0.50F), -2.05F, -1.20F, 66F, -14F, -8F, 0.72F * sx, 0.68F * sx, 3.4F * sy, -38F, 12F, 2.8F * sy, 34F, -10F, 2.2F * sy);
                // The +x side gets a different piece, a horn2 at x hornX - 0.10 with pitch 12, yaw
                // 52 and roll 48, so the two sides do not mirror.
                horn2(layer, ms, vc, light, overlay, hornX - 0.10F, -1.35F, -1.40F, 12F, 52F, 48F, 0.85F * sx, 0.75F * sx, 2.8F * sy, -28F, 14F, 1.9F * sy);
                break;
            default:
                break;
        }
    }

    /**
     * Snout and brow pieces. lightningDragon moves the snout 0.6 pixels and the brow 1.0 pixel
     * further along -z. iceDragon moves the brow 0.10 pixels along -y. A variant without a case
     * draws nothing.
     */
    public static void renderSnoutAndBrow(CustomDragonVariant v, float hornX, boolean iceDragon, boolean lightningDragon, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        // For example, a lightning dragon gets snoutZ = -3.6, otherwise it is -3.0. Individual
        // pieces add small offsets to this value.
        float snoutZ = lightningDragon ? -3.6F : -3.0F;
        // Lightning moves the brow from -4.4 to -5.4, a full 1.0 pixel, while the snout moves only
        // 0.6.
        float browZ = lightningDragon ? -5.4F : -4.4F;
        // Ice gives -1.62, otherwise -1.52. Only pieces that use browY, or browY plus an offset,
        // are affected.
        float browY = iceDragon ? -1.62F : -1.52F;

        // Most cases follow one pattern: a pair at x = ±(hornX - 0.15), y near -1.45 and z snoutZ,
        // sometimes plus one centre piece at browY and browZ plus an offset. For example hornX = 2
        // puts the pair at ±1.85.
        switch (v) {
            case RED_SOLARIS:
                // Snout plates with roll s × 14 at y -1.48.
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 10F, s * 12F, s * 14F, 0.42F * sx, 0.60F * sx, 0.85F * sy, ms, vc, light, overlay);
                // The brow spike sits at browZ + 0.60, so -3.8 normally and -4.8 for a lightning
                // dragon.
                part(layer.dorsalSpike3, 0F, browY, browZ + 0.60F, 48F, 0F, 0F, 0.52F * sx, 0.72F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case RED_EMBER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.25F), -1.55F, snoutZ, 22F, s * 8F, s * 12F, 0.65F * sx, 0.55F * sx, 0.70F * sy, ms, vc, light, overlay);
                break;
            case RED_RUBYFLAME:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.10F), -1.45F, snoutZ, 12F, s * 14F, s * 18F, 0.38F * sx, 0.70F * sx, 0.90F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0F, browY, browZ + 0.40F, 36F, 0F, 0F, 0.48F * sx, 0.68F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case RED_BLOODFIRE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.20F), -1.45F, snoutZ, 18F, s * 16F, s * 18F, 0.45F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                part(layer.ribFin4, 0F, browY, browZ + 0.50F, 32F, 0F, 0F, 0.42F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case GREEN_EMERALD:
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.45F, snoutZ, 8F, s * 8F, s * 14F, 0.40F * sx, 0.55F * sx, 0.75F * sy, ms, vc, light, overlay);
                    // This horn2 takes browZ as its z but y -0.60 instead of browY, so ice does
                    // not move it. It yaws s × 48 and its tip turns s × 16.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.15F), -0.60F, browZ, 18F, s * 48F, s * 12F, 0.35F * sx, 0.35F * sx, 2.2F * sy, -18F, s * 16F, 1.5F * sy);
                }
                break;
            case GREEN_VERDANT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.50F, snoutZ, 28F, s * 14F, s * 20F, 0.52F * sx, 0.52F * sx, 0.78F * sy, ms, vc, light, overlay);
                break;
            case GREEN_MOSSFIRE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.30F), -1.65F, snoutZ + 0.40F, 16F, s * 6F, s * 10F, 0.78F * sx, 0.75F * sx, 0.70F * sy, ms, vc, light, overlay);
                break;
            case GREEN_TOXIC_JADE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.10F), -1.40F, snoutZ, 14F, s * 22F, s * 18F, 0.48F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case BRONZE_SUNBRONZE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.45F, snoutZ, 8F, s * 6F, s * 12F, 0.45F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                part(layer.ribFin4, 0F, browY, browZ + 0.40F, 38F, 0F, 0F, 0.45F * sx, 0.70F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_MOLTEN:
                // One centre plate only. Its y is browY - 0.10 (-1.62, or -1.72 for ice) and its z
                // is snoutZ - 1.0 (-4.0, or -4.6 for lightning).
                part(layer.heavyPlate3, 0F, browY - 0.10F, snoutZ - 1.0F, 0F, 0F, 0F, 1.15F * sx, 1.05F * sx, 1.0F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_VERDIGRIS:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.45F, snoutZ, 6F, s * 10F, s * 14F, 0.48F * sx, 0.55F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_ANCIENT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.heavyPlate3, s * (hornX * 0.55F), -1.55F, snoutZ, 6F, s * 8F, s * 12F, 0.55F * sx, 0.72F * sx, 0.75F * sy, ms, vc, light, overlay);
                part(layer.hornBase4, 0F, browY, browZ + 0.30F, 36F, 0F, 0F, 0.78F * sx, 0.72F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;

            case GRAY_IRONHIDE:
                part(layer.heavyPlate3, 0F, browY - 0.15F, snoutZ - 1.20F, -4F, 0F, 0F, 1.15F * sx, 1.10F * sx, 1.15F * sy, ms, vc, light, overlay);
                break;
            case GRAY_ASHEN:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.48F, snoutZ, 18F, s * 12F, s * 16F, 0.42F * sx, 0.62F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case GRAY_STORMGRAY:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.10F), -1.45F, snoutZ, 6F, s * 14F, s * 12F, 0.45F * sx, 0.35F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case GRAY_OBSIDIAN_ASH:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.20F), -1.50F, snoutZ, 26F, s * 18F, s * 16F, 0.52F * sx, 0.58F * sx, 0.82F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0F, browY, browZ + 0.40F, 52F, 0F, 0F, 0.55F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case BLUE_ARCTIC:
                part(layer.ribFin4, 0F, browY, browZ + 0.50F, 34F, 0F, 0F, 0.35F * sx, 0.85F * sx, 1.05F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.45F, snoutZ, 4F, s * 6F, s * 10F, 0.38F * sx, 0.48F * sx, 0.82F * sy, ms, vc, light, overlay);
                break;
            case BLUE_GLACIER:
                part(layer.hornBase4, 0F, browY, browZ + 0.60F, 64F, 0F, 0F, 1.05F * sx, 0.78F * sx, 0.90F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.20F), -1.55F, snoutZ, 10F, s * 6F, s * 10F, 0.62F * sx, 0.75F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;
            case BLUE_FROSTVEIL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.10F), -1.45F, snoutZ, 24F, s * 18F, s * 18F, 0.36F * sx, 0.50F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case BLUE_DEEPFROST:
                // A pitch of 162 points this centre horn almost straight back. Its y is browY +
                // 0.15 (-1.37, or -1.47 for ice) and its z browZ - 0.20 (-4.6, or -5.6 for
                // lightning).
                horn2(layer, ms, vc, light, overlay, 0F, browY + 0.15F, browZ - 0.20F, 162F, 0F, 0F, 0.52F * sx, 0.52F * sx, 2.8F * sy, -18F, 0F, 2.0F * sy);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.20F), -1.50F, snoutZ, 6F, s * 4F, s * 8F, 0.60F * sx, 0.70F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case SAPPHIRE_ROYAL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 10F, s * 10F, s * 14F, 0.45F * sx, 0.62F * sx, 0.82F * sy, ms, vc, light, overlay);
                part(layer.hornMid3, 0F, browY, browZ + 0.50F, 44F, 0F, 0F, 0.58F * sx, 0.68F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case SAPPHIRE_MIDNIGHT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 12F, s * 12F, s * 12F, 0.35F * sx, 0.48F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case SAPPHIRE_AZUREFIRE:
                part(layer.hornMid3, 0F, browY, browZ + 0.50F, 54F, 0F, 0F, 0.55F * sx, 0.72F * sx, 0.95F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.48F, snoutZ, 20F, s * 14F, s * 14F, 0.45F * sx, 0.58F * sx, 0.82F * sy, ms, vc, light, overlay);
                break;
            case SAPPHIRE_STARFALL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.48F, snoutZ, 28F, s * 20F, s * 20F, 0.48F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case WHITE_HOARFROST:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.45F, snoutZ, 22F, s * 16F, s * 16F, 0.42F * sx, 0.48F * sx, 0.82F * sy, ms, vc, light, overlay);
                break;
            case WHITE_SNOWVEIL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.25F), -1.45F, snoutZ, -4F, s * 6F, s * 10F, 0.52F * sx, 0.48F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERBORN:
                part(layer.heavyPlate3, 0F, browY - 0.15F, snoutZ - 0.90F, 2F, 0F, 0F, 1.15F * sx, 1.10F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERSHADE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 12F, s * 12F, s * 18F, 0.38F * sx, 0.62F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;

            case SILVER_FROSTSILVER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 10F, s * 8F, s * 12F, 0.42F * sx, 0.52F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case SILVER_MOONSTEEL:
                // A flat centre horn2 (0.32 sx by 0.85 sx) pitched 52, whose tip bends -22.
                horn2(layer, ms, vc, light, overlay, 0F, browY, browZ + 0.30F, 52F, 0F, 0F, 0.32F * sx, 0.85F * sx, 2.4F * sy, -22F, 0F, 1.6F * sy);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 14F, s * 12F, s * 14F, 0.35F * sx, 0.60F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case SILVER_GLACIERSTEEL:
                part(layer.heavyPlate3, 0F, browY - 0.12F, snoutZ - 1.10F, 2F, 0F, 0F, 1.15F * sx, 1.00F * sx, 1.10F * sy, ms, vc, light, overlay);
                break;
            case SILVER_PALEIRON:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * (hornX - 0.15F), -1.50F, snoutZ, 24F, s * 14F, s * 14F, 0.58F * sx, 0.58F * sx, 0.72F * sy, ms, vc, light, overlay);
                part(layer.hornMid3, 0F, browY, browZ + 0.50F, 66F, 0F, 0F, 0.68F * sx, 0.68F * sx, 0.78F * sy, ms, vc, light, overlay);
                break;

            case STORM_AZURE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 16F, s * 16F, s * 14F, 0.42F * sx, 0.58F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case VOLTCREST:
                // A pitch of 128 leans this centre horn past vertical. Its z is browZ + 0.20, so
                // -4.2 or -5.2.
                horn2(layer, ms, vc, light, overlay, 0F, browY, browZ + 0.20F, 128F, 0F, 0F, 0.48F * sx, 0.55F * sx, 2.2F * sy, -18F, 0F, 1.6F * sy);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 8F, s * 8F, s * 12F, 0.40F * sx, 0.52F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;
            case SKYBREAKER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 4F, s * 8F, s * 8F, 0.36F * sx, 0.45F * sx, 1.10F * sy, ms, vc, light, overlay);
                break;
            case ABYSSVOLT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.10F), -1.42F, snoutZ, 4F, s * 18F, s * 16F, 0.48F * sx, 0.48F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case AMETHYST_STORM:
                part(layer.hornBase4, 0F, browY, browZ + 0.70F, 68F, 0F, 0F, 0.85F * sx, 0.75F * sx, 0.80F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * (hornX - 0.15F), -1.48F, snoutZ, 26F, s * 14F, s * 16F, 0.58F * sx, 0.58F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;
            case VIOLET_TEMPEST:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.45F, snoutZ, 12F, s * 14F, s * 14F, 0.45F * sx, 0.58F * sx, 0.82F * sy, ms, vc, light, overlay);
                break;
            case ARCANE_VOLT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.heavyPlate3, s * (hornX - 0.25F), -1.52F, snoutZ, 14F, s * 12F, s * 20F, 0.42F * sx, 0.68F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case VOIDPURPLE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 20F, s * 16F, s * 16F, 0.42F * sx, 0.60F * sx, 0.88F * sy, ms, vc, light, overlay);
                break;

            case THUNDERBRONZE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 10F, s * 10F, s * 14F, 0.48F * sx, 0.62F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case STORMFORGED:
                part(layer.heavyPlate3, 0F, browY - 0.12F, snoutZ - 1.10F, 0F, 0F, 0F, 1.10F * sx, 1.05F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;

            case GILDED_THUNDER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.15F), -1.48F, snoutZ, 12F, s * 12F, s * 14F, 0.45F * sx, 0.62F * sx, 0.82F * sy, ms, vc, light, overlay);
                part(layer.ribFin4, 0F, browY, browZ + 0.50F, 46F, 0F, 0F, 0.45F * sx, 0.70F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;

            case EMBERBRONZE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.48F, snoutZ, 22F, s * 14F, s * 14F, 0.48F * sx, 0.58F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case OBSIDIAN_VOLT:
                part(layer.ribFin4, 0F, browY, browZ + 0.80F, 16F, 0F, 0F, 0.30F * sx, 0.85F * sx, 1.15F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.15F), -1.45F, snoutZ, 10F, s * 14F, s * 12F, 0.34F * sx, 0.62F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case PHANTOM_STORM:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.45F, snoutZ, 18F, s * 14F, s * 16F, 0.35F * sx, 0.45F * sx, 0.92F * sy, ms, vc, light, overlay);
                break;
            case VOIDFLARE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.15F), -1.48F, snoutZ, 26F, s * 18F, s * 18F, 0.48F * sx, 0.56F * sx, 0.88F * sy, ms, vc, light, overlay);
                break;
            case NIGHTSHATTER:
                // The -x side gets a dorsalSpike3 with the negative yaw and roll written out.
                part(layer.dorsalSpike3, -(hornX - 0.15F), -1.48F, snoutZ, 22F, -14F, -14F, 0.48F * sx, 0.55F * sx, 0.95F * sy, ms, vc, light, overlay);
                // The +x side gets a hornMid3 instead, 0.5 further along -z and pitched 44,
                // matching the one-sided head layout.
                part(layer.hornMid3, (hornX - 0.15F), -1.55F, snoutZ - 0.50F, 44F, 24F, 22F, 0.62F * sx, 0.62F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            default:
                break;
        }
    }

    /**
     * Jaw and chin pieces. lightningDragon shifts every jaw z by -0.6 pixels through jawZ. A
     * variant without a case draws nothing.
     */
    public static void renderJawAndChin(CustomDragonVariant v, float hornX, boolean iceDragon, boolean lightningDragon, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        // jawZ is added to every z in this method, so a lightning dragon's jaw pieces all move
        // together. For example, the RED_EMBER plate at -4.4 moves to -5.0.
        float jawZ = lightningDragon ? -0.60F : 0F;
        // Jaw pieces sit at positive y, about 0.5 to 0.6, and most pitch negative. Pitches past
        // -90 (-128, -135, -142) point the piece back along the jaw.
        switch (v) {
            case RED_SOLARIS:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.30F), 0.50F, -1.80F + jawZ, -30F, s * 14F, s * 8F, 0.48F * sx, 0.48F * sx, 2.0F * sy, 10F, 0F, 1.2F * sy);
                break;
            case RED_EMBER:
                part(layer.heavyPlate3, 0F, 0.55F, -4.4F + jawZ, 0F, 0F, 0F, 1.05F * sx, 0.95F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case RED_RUBYFLAME:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.20F), 0.45F, -2.0F + jawZ, -24F, s * 18F, s * 10F, 0.42F * sx, 0.58F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case RED_BLOODFIRE:
                for (int s = -1; s <= 1; s += 2) {
                    // Two horn2 pairs per side, at z -3.6 and -1.6 plus jawZ. The rear pair is
                    // slightly longer (2.8 sy against 2.4 sy).
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.35F), 0.52F, -3.6F + jawZ, -28F, s * 12F, s * 8F, 0.48F * sx, 0.48F * sx, 2.4F * sy, 10F, 0F, 1.6F * sy);
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.25F), 0.50F, -1.6F + jawZ, -22F, s * 16F, s * 10F, 0.52F * sx, 0.52F * sx, 2.8F * sy, 12F, 0F, 1.8F * sy);
                }
                break;

            case GREEN_EMERALD:
                part(layer.scutePlate4, 0F, 0.52F, -4.6F + jawZ, -6F, 0F, 0F, 0.72F * sx, 0.70F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case GREEN_VERDANT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.35F), 0.52F, -2.8F + jawZ, -40F, s * 16F, s * 10F, 0.48F * sx, 0.48F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case GREEN_MOSSFIRE:
                // Three spikes per side at z -4.2, -2.9 and -1.6, plus jawZ.
                for (int s = -1; s <= 1; s += 2)
                    for (int i = 0; i < 3; i++)
                        part(layer.dorsalSpike3, s * (hornX - 0.25F), 0.52F, -4.2F + i * 1.30F + jawZ, -38F, s * 18F, s * 10F, 0.42F * sx, 0.42F * sx, 0.65F * sy, ms, vc, light, overlay);
                break;
            case GREEN_TOXIC_JADE:
                // The yaw is s × (48 + 12 flare), so flare = 0.5 gives ±54. The tip yaw s × -12
                // turns back against the base.
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.10F), 0.35F, -3.2F + jawZ, -16F, s * (48F + flare * 12F), s * 16F, 0.50F * sx, 0.50F * sx,
                            2.2F * sy, 18F, s * -12F, 1.5F * sy);
                break;

            case BRONZE_SUNBRONZE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.50F, -1.8F + jawZ, -28F, s * 14F, s * 8F, 0.45F * sx, 0.45F * sx, 0.78F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_MOLTEN:
                part(layer.heavyPlate3, 0F, 0.60F, -4.6F + jawZ, 0F, 0F, 0F, 1.15F * sx, 1.15F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_VERDIGRIS:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.52F, -2.6F + jawZ, -34F, s * 12F, s * 8F, 0.52F * sx, 0.52F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_ANCIENT:
                part(layer.heavyPlate3, 0F, 0.58F, -4.5F + jawZ, -4F, 0F, 0F, 1.10F * sx, 1.00F * sx, 1.05F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.30F), 0.55F, -3.00F + jawZ, -38F, s * 14F, s * 10F, 0.68F * sx, 0.62F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;

            case GRAY_IRONHIDE:
                part(layer.heavyPlate3, 0F, 0.58F, -4.8F + jawZ, 0F, 0F, 0F, 1.18F * sx, 1.08F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case GRAY_ASHEN:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.30F), 0.52F, -2.00F + jawZ, -34F, s * 14F, s * 10F, 0.52F * sx, 0.52F * sx, 2.2F * sy, 12F, 0F, 1.4F * sy);
                break;
            case GRAY_STORMGRAY:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.25F), 0.45F, -2.20F + jawZ, -16F, s * 20F, s * 10F, 0.42F * sx, 0.35F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case GRAY_OBSIDIAN_ASH:
                for (int s = -1; s <= 1; s += 2) {
                    // The front horn pitches -128 and its tip a further -32, while a spike pair
                    // sits behind at z -1.8 + jawZ.
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.30F), 0.55F, -4.2F + jawZ, -128F, s * 10F, s * 8F, 0.52F * sx, 0.52F * sx, 2.0F * sy, -32F, 0F,
                            1.4F * sy);
                    part(layer.dorsalSpike3, s * (hornX - 0.25F), 0.55F, -1.8F + jawZ, -42F, s * 16F, s * 12F, 0.58F * sx, 0.58F * sx, 0.85F * sy, ms, vc, light, overlay);
                }
                break;

            case BLUE_ARCTIC:
                part(layer.ribFin4, 0F, 0.50F, -4.2F + jawZ, -14F, 0F, 0F, 0.42F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case BLUE_GLACIER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornBase4, s * (hornX - 0.40F), 0.60F, -3.2F + jawZ, -46F, s * 10F, s * 6F, 0.78F * sx, 0.68F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case BLUE_FROSTVEIL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.25F), 0.48F, -2.4F + jawZ, -28F, s * 24F, s * 12F, 0.36F * sx, 0.45F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;
            case BLUE_DEEPFROST:
                // A single centre horn2 pitched -142 under the chin, whose tip bends -20.
                horn2(layer, ms, vc, light, overlay, 0F, 0.58F, -4.6F + jawZ, -142F, 0F, 0F, 0.58F * sx, 0.58F * sx, 2.2F * sy, -20F, 0F, 1.6F * sy);
                break;

            case SAPPHIRE_ROYAL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * (hornX - 0.35F), 0.50F, -2.4F + jawZ, -32F, s * 14F, s * 8F, 0.48F * sx, 0.48F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;
            case SAPPHIRE_MIDNIGHT:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.30F), 0.48F, -2.20F + jawZ, -26F, s * 16F, s * 8F, 0.36F * sx, 0.48F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case SAPPHIRE_AZUREFIRE:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * 0.55F, 0.55F, -4.5F + jawZ, -42F, s * 18F, s * 12F, 0.48F * sx, 0.58F * sx, 2.2F * sy, 18F, 0F, 1.4F * sy);
                break;
            case SAPPHIRE_STARFALL:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.52F, -2.00F + jawZ, -36F, s * 26F, s * 16F, 0.48F * sx, 0.48F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;

            case WHITE_HOARFROST:
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.52F, -3.4F + jawZ, -44F, s * 16F, s * 10F, 0.42F * sx, 0.42F * sx, 0.75F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX - 0.25F), 0.52F, -1.8F + jawZ, -40F, s * 20F, s * 12F, 0.45F * sx, 0.45F * sx, 0.80F * sy, ms, vc, light, overlay);
                }
                break;
            case WHITE_SNOWVEIL:
                part(layer.scutePlate4, 0F, 0.50F, -4.2F + jawZ, -2F, 0F, 0F, 0.85F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERBORN:
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.hornBase4, s * (hornX - 0.35F), 0.58F, -3.8F + jawZ, -42F, s * 12F, s * 10F, 0.85F * sx, 0.65F * sx, 0.72F * sy, ms, vc, light, overlay);
                    part(layer.hornBase4, s * (hornX - 0.25F), 0.58F, -1.8F + jawZ, -48F, s * 14F, s * 12F, 0.90F * sx, 0.70F * sx, 0.80F * sy, ms, vc, light, overlay);
                }
                break;
            case WHITE_WINTERSHADE:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.25F), 0.52F, -2.40F + jawZ, -36F, s * 14F, s * 10F, 0.40F * sx, 0.55F * sx, 2.4F * sy, 12F, 0F, 1.6F * sy);
                break;

            case SILVER_FROSTSILVER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * (hornX - 0.30F), 0.50F, -2.20F + jawZ, -28F, s * 14F, s * 8F, 0.45F * sx, 0.45F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case SILVER_MOONSTEEL:
                horn2(layer, ms, vc, light, overlay, 0F, 0.55F, -4.8F + jawZ, -34F, 0F, 0F, 0.32F * sx, 0.75F * sx, 2.2F * sy, 22F, 0F, 1.5F * sy);
                break;
            case SILVER_GLACIERSTEEL:
                part(layer.heavyPlate3, 0F, 0.58F, -4.6F + jawZ, 0F, 0F, 0F, 1.15F * sx, 1.00F * sx, 1.00F * sy, ms, vc, light, overlay);
                break;
            case SILVER_PALEIRON:
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.hornMid3, s * (hornX - 0.30F), 0.58F, -4.0F + jawZ, -58F, s * 14F, s * 8F, 0.65F * sx, 0.65F * sx, 0.65F * sy, ms, vc, light, overlay);
                    part(layer.hornMid3, s * (hornX - 0.25F), 0.58F, -2.0F + jawZ, -58F, s * 14F, s * 8F, 0.68F * sx, 0.68F * sx, 0.70F * sy, ms, vc, light, overlay);
                }
                break;

            case STORM_AZURE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.50F, -2.6F + jawZ, -38F, s * 16F, s * 10F, 0.45F * sx, 0.45F * sx, 0.78F * sy, ms, vc, light, overlay);
                break;
            case VOLTCREST:
                // A single centre spike pitched -142, the same angle as BLUE_DEEPFROST's chin
                // horn.
                part(layer.dorsalSpike3, 0F, 0.52F, -4.5F + jawZ, -142F, 0F, 0F, 0.48F * sx, 0.48F * sx, 0.78F * sy, ms, vc, light, overlay);
                break;
            case SKYBREAKER:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.25F), 0.46F, -2.2F + jawZ, -12F, s * 14F, s * 6F, 0.35F * sx, 0.35F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case ABYSSVOLT:
                // The only horn3 in this method. Its yaw is s × (28 + 12 flare), its middle turns
                // s × -12 and its tip pitches 18 with no yaw.
                for (int s = -1; s <= 1; s += 2)
                    horn3(layer, ms, vc, light, overlay, s * (hornX - 0.20F), 0.50F, -4.2F + jawZ, -48F, s * (28F + flare * 12F), s * 14F, 0.38F * sx, 0.38F * sx,
                            2.2F * sy, 20F, s * -12F, 2.0F * sy, 18F, 0F, 1.5F * sy);
                break;
            case AMETHYST_STORM:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * (hornX - 0.30F), 0.52F, -2.4F + jawZ, -46F, s * 18F, s * 12F, 0.62F * sx, 0.62F * sx, 0.68F * sy, ms, vc, light, overlay);
                break;
            case VIOLET_TEMPEST:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.25F), 0.50F, -2.20F + jawZ, -32F, s * 22F, s * 12F, 0.50F * sx, 0.50F * sx, 0.80F * sy, ms, vc, light, overlay);
                break;
            case ARCANE_VOLT:
                part(layer.hornBase4, 0F, 0.56F, -4.8F + jawZ, -52F, 0F, 0F, 0.70F * sx, 0.60F * sx, 0.90F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.dorsalSpike3, s * (hornX - 0.35F), 0.54F, -3.20F + jawZ, -44F, s * 10F, s * 6F, 0.45F * sx, 0.45F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case VOIDPURPLE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.ribFin4, s * (hornX - 0.25F), 0.52F, -2.60F + jawZ, -38F, s * -12F, s * 10F, 0.45F * sx, 0.55F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;

            case THUNDERBRONZE:
                for (int s = -1; s <= 1; s += 2)
                    part(layer.scutePlate4, s * (hornX - 0.30F), 0.52F, -2.60F + jawZ, -30F, s * 14F, s * 10F, 0.48F * sx, 0.58F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case STORMFORGED:
                part(layer.heavyPlate3, 0F, 0.60F, -4.7F + jawZ, 0F, 0F, 0F, 1.15F * sx, 1.05F * sx, 1.00F * sy, ms, vc, light, overlay);
                break;

            case GILDED_THUNDER:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.30F), 0.52F, -2.40F + jawZ, -32F, s * 14F, s * 8F, 0.48F * sx, 0.48F * sx, 2.0F * sy, 12F, 0F, 1.3F * sy);
                break;

            case EMBERBRONZE:
                // The pair pitches -135 and the tips bend a further -28.
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.35F), 0.55F, -4.4F + jawZ, -135F, s * 12F, s * 8F, 0.52F * sx, 0.52F * sx, 2.0F * sy, -28F, 0F,
                            1.3F * sy);
                break;
            case OBSIDIAN_VOLT:
                part(layer.ribFin4, 0F, 0.52F, -4.6F + jawZ, -30F, 0F, 0F, 0.30F * sx, 0.72F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case PHANTOM_STORM:
                for (int s = -1; s <= 1; s += 2) {
                    part(layer.dorsalSpike3, s * (hornX - 0.30F), 0.52F, -3.8F + jawZ, -48F, s * 12F, s * 8F, 0.36F * sx, 0.36F * sx, 0.70F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * (hornX - 0.25F), 0.52F, -2.0F + jawZ, -48F, s * 12F, s * 8F, 0.38F * sx, 0.38F * sx, 0.75F * sy, ms, vc, light, overlay);
                }
                break;
            case VOIDFLARE:
                // Yaw gains 14 per unit of flare, the largest flare factor in this method, so
                // flare = 1 gives ±50.
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * (hornX - 0.25F), 0.50F, -3.2F + jawZ, -34F, s * (36F + flare * 14F), s * 18F, 0.48F * sx, 0.52F * sx, 2.2F * sy,
                            12F, 0F, 1.5F * sy);
                break;
            case NIGHTSHATTER:
                // NIGHTSHATTER again differs by side: a horn2 only on -x, with the signs written
                // out.
                horn2(layer, ms, vc, light, overlay, -(hornX - 0.30F), 0.55F, -3.4F + jawZ, -46F, -18F, -12F, 0.55F * sx, 0.55F * sx, 2.4F * sy, 16F, 0F, 1.5F * sy);
                // A hornMid3 only on +x, at x hornX - 0.30 with yaw 28 and roll 16.
                part(layer.hornMid3, hornX - 0.30F, 0.52F, -2.2F + jawZ, -32F, 28F, 16F, 0.62F * sx, 0.62F * sx, 0.60F * sy, ms, vc, light, overlay);
                break;
            default:
                break;
        }
    }

    /**
     * Draws pieces for neck segment i. Cases either hand i to neckComb, which works out its own y
     * and z positions, or place parts relative to the local py and pz. iceDragon, lightningDragon
     * and hornX are not parameters here, so neck placement depends only on the variant, i, flare
     * and the two scales. A variant without a case draws nothing.
     */
    public static void renderNeckSegment(CustomDragonVariant v, int i, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        // Same y table as neckComb, so pieces placed here line up in height with neckComb's combs
        // for the same i.
        float py = switch (i) {
            case 0 -> -1.75F;
            case 1 -> -1.92F;
            case 2 -> -2.58F;
            default -> -1.52F;
        };
        // One z per index. Each value lies between neckComb's two z positions for the same i. For
        // example i = 1 gives -3.4, between -4.4 and -2.0.
        float pz = switch (i) {
            case 0 -> 2.4F;
            case 1 -> -3.4F;
            case 2 -> -2.4F;
            default -> -3.8F;
        };

        // Cases that call neckComb do not use the local pz. Its horns come from neckComb's two z
        // values for i.
        switch (v) {
            case RED_SOLARIS:
                // neckComb arguments after i, in order: mirror pair, lateral offset, pitch, roll,
                // width factor, shaft length, tip length, then flare, sx, sy and whether to add
                // the plate.
                neckComb(layer, ms, vc, light, overlay, i, true, 1.15F, 44F, 22F, 0.62F, 2.8F, 1.8F, flare, sx, sy, true);
                break;
            case RED_EMBER:
                // A plate 1.0 pixel ahead of pz along -z, then a hornBase4 at pz pitched 68 + 8
                // flare.
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 1.0F, 0F, 0F, 0F, 0.95F * sx, 0.85F * sx, 1.00F * sy, ms, vc, light, overlay);
                part(layer.hornBase4, 0F, py, pz, 68F + flare * 8F, 0F, 0F, 1.10F * sx, 0.82F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case RED_RUBYFLAME:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 38F, 0F, 0.58F, 3.0F, 1.8F, flare, sx, sy, true);
                break;
            case RED_BLOODFIRE:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 52F, 0F, 0.44F, 3.4F, 2.2F, flare, sx, sy, true);
                break;

            case GREEN_EMERALD:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 32F, 0F, 0.68F, 2.6F, 1.6F, flare, sx, sy, true);
                break;
            case GREEN_VERDANT:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.00F, 48F, 28F, 0.58F, 2.6F, 1.6F, flare, sx, sy, true);
                part(layer.dorsalSpike3, 0F, py, pz + 0.80F, 62F, 18F, 0F, 0.55F * sx, 0.55F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
            case GREEN_MOSSFIRE:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 58F, 0F, 0.52F, 2.8F, 1.4F, flare, sx, sy, true);
                break;
            case GREEN_TOXIC_JADE:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.25F, 38F, 36F, 0.52F, 2.6F, 1.8F, flare, sx, sy, true);
                // Only segment 3 adds these plates, at a fixed position (±1.45, -0.40, -3.50) not
                // taken from py or pz. Their yaw is s × (32 + 16 flare) and their roll s × 78.
                if (i == 3) {
                    for (int s = -1; s <= 1; s += 2)
                        part(layer.heavyPlate3, s * 1.45F, -0.40F, -3.50F, 0F, s * (32F + flare * 16F), s * 78F, 0.72F * sx, 0.55F * sx, 1.05F * sy, ms, vc, light, overlay);
                }
                break;

            case BRONZE_SUNBRONZE:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 36F, 0F, 0.55F, 3.2F, 2.0F, flare, sx, sy, true);
                break;
            case BRONZE_MOLTEN:
                part(layer.heavyPlate3, 0F, py + 0.08F, pz - 1.20F, 0F, 0F, 0F, 1.15F * sx, 0.95F * sx, 1.05F * sy, ms, vc, light, overlay);
                part(layer.hornBase4, 0F, py, pz, 32F, 0F, 0F, 1.05F * sx, 0.90F * sx, 0.75F * sy, ms, vc, light, overlay);
                break;
            case BRONZE_VERDIGRIS:
                // Alternates by parity: even i gives 14, odd i -14. For negative odd i, i % 2 is
                // -1, which is also not 0, so those segments get -14 too.
                float verdRot = i % 2 == 0 ? 14F : -14F;
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.85F * sx, 0.70F * sx, 0.95F * sy, ms, vc, light, overlay);
                // The horn's yaw is verdRot and its roll half of it, ±7. Consecutive segments
                // therefore lean in opposite directions.
                horn2(layer, ms, vc, light, overlay, 0F, py, pz, 46F + flare * 6F, verdRot, verdRot * 0.5F, 0.62F * sx, 0.55F * sx, 2.8F * sy, -10F, 0F, 1.6F * sy);
                break;
            case BRONZE_ANCIENT:
                part(layer.heavyPlate3, 0F, py + 0.08F, pz - 1.0F, 0F, 0F, 0F, 1.10F * sx, 1.05F * sx, 1.05F * sy, ms, vc, light, overlay);
                horn2(layer, ms, vc, light, overlay, 0F, py, pz + 0.40F, 44F, 0F, 0F, 0.72F * sx, 0.72F * sx, 2.6F * sy, -8F, 0F, 1.5F * sy);
                break;

            case GRAY_IRONHIDE:
                part(layer.heavyPlate3, 0F, py + 0.05F, pz - 1.40F, -4F, 0F, 0F, 1.25F * sx, 1.05F * sx, 1.15F * sy, ms, vc, light, overlay);
                part(layer.heavyPlate3, 0F, py + 0.05F, pz + 0.80F, -4F, 0F, 0F, 1.18F * sx, 1.00F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case GRAY_ASHEN:
                neckComb(layer, ms, vc, light, overlay, i, true, 0.95F, 48F, 18F, 0.58F, 3.2F, 2.2F, flare, sx, sy, true);
                break;
            case GRAY_STORMGRAY:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 24F, 0F, 0.42F, 3.6F, 2.2F, flare, sx, sy, true);
                break;
            case GRAY_OBSIDIAN_ASH:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.85F * sx, 0.70F * sx, 0.95F * sy, ms, vc, light, overlay);
                // Two single horns written out instead of looped: one at x -0.45 and z pz - 0.40
                // with yaw -14 and roll -16, one at x 0.45 and z pz + 0.80 with yaw 16 and roll
                // 16. Their tips bend -16 and +12.
                horn2(layer, ms, vc, light, overlay, -0.45F, py, pz - 0.40F, 56F + flare * 8F, -14F, -16F, 0.55F * sx, 0.55F * sx, 2.8F * sy, -16F, 0F, 1.8F * sy);
                horn2(layer, ms, vc, light, overlay, 0.45F, py, pz + 0.80F, 44F + flare * 8F, 16F, 16F, 0.52F * sx, 0.52F * sx, 2.6F * sy, 12F, 0F, 1.7F * sy);
                break;

            case BLUE_ARCTIC:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 26F, 0F, 0.36F, 3.4F, 2.0F, flare, sx, sy, true);
                break;
            case BLUE_GLACIER:
                part(layer.hornBase4, 0F, py + 0.10F, pz - 0.50F, 70F, 0F, 0F, 1.25F * sx, 0.88F * sx, 1.15F * sy, ms, vc, light, overlay);
                part(layer.heavyPlate3, 0F, py + 0.12F, pz - 1.20F, 0F, 0F, 0F, 1.05F * sx, 0.90F * sx, 1.00F * sy, ms, vc, light, overlay);
                break;
            case BLUE_FROSTVEIL:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.05F, 46F, 24F, 0.38F, 2.8F, 2.0F, flare, sx, sy, true);
                break;
            case BLUE_DEEPFROST:
                part(layer.heavyPlate3, 0F, py + 0.08F, pz - 1.00F, -2F, 0F, 0F, 1.15F * sx, 0.95F * sx, 1.10F * sy, ms, vc, light, overlay);
                part(layer.ribFin4, 0F, py, pz + 0.20F, 42F, 0F, 0F, 0.52F * sx, 0.78F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;

            case SAPPHIRE_ROYAL:
                neckComb(layer, ms, vc, light, overlay, i, true, 0.90F, 40F, 18F, 0.55F, 2.8F, 1.8F, flare, sx, sy, true);
                break;
            case SAPPHIRE_MIDNIGHT:
                // scuteStrip is false, so each segment gets only its two centred horns and no
                // plate.
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 42F, 0F, 0.38F, 3.6F, 2.4F, flare, sx, sy, false);
                break;
            case SAPPHIRE_AZUREFIRE:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.85F * sx, 0.65F * sx, 0.95F * sy, ms, vc, light, overlay);
                horn3(layer, ms, vc, light, overlay, 0F, py, pz, 44F + flare * 8F, 0F, 0F, 0.60F * sx, 0.65F * sx, 2.6F * sy, 26F, 0F, 2.2F * sy, -22F, 0F,
                        1.6F * sy);
                break;
            case SAPPHIRE_STARFALL:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.15F, 52F, 30F, 0.50F, 2.8F, 1.9F, flare, sx, sy, true);
                break;

            case WHITE_HOARFROST:
                for (int s = -1; s <= 1; s += 2) {
                    // Two spikes per side, at x ±1.40 and ±0.80. Only the outer one has flare in
                    // its yaw: s × (36 + 8 flare).
                    part(layer.dorsalSpike3, s * 1.40F, py + 0.50F, pz + 0F, 48F, s * (36F + flare * 8F), s * 38F, 0.42F * sx, 0.42F * sx, 1.05F * sy, ms, vc, light, overlay);
                    part(layer.dorsalSpike3, s * 0.80F, py + 0F, pz - 0.80F, 58F, s * 18F, s * 18F, 0.42F * sx, 0.42F * sx, 1.05F * sy, ms, vc, light, overlay);
                }
                break;
            case WHITE_SNOWVEIL:
                part(layer.scutePlate4, 0F, py + 0.08F, pz - 1.0F, -2F, 0F, 0F, 1.10F * sx, 0.65F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERBORN:
                part(layer.heavyPlate3, 0F, py + 0.08F, pz - 1.0F, 0F, 0F, 0F, 1.15F * sx, 1.00F * sx, 1.00F * sy, ms, vc, light, overlay);
                part(layer.hornBase4, 0F, py, pz, 40F, 0F, 0F, 0.85F * sx, 0.72F * sx, 0.72F * sy, ms, vc, light, overlay);
                break;
            case WHITE_WINTERSHADE:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.05F, 32F, 26F, 0.38F, 3.2F, 2.2F, flare, sx, sy, false);
                break;

            case SILVER_FROSTSILVER:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 36F, 0F, 0.52F, 3.0F, 1.8F, flare, sx, sy, true);
                break;
            case SILVER_MOONSTEEL:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 44F, 0F, 0.34F, 3.4F, 2.2F, flare, sx, sy, true);
                break;
            case SILVER_GLACIERSTEEL:
                part(layer.heavyPlate3, 0F, py + 0.06F, pz - 1.20F, -6F, 0F, 0F, 1.22F * sx, 0.90F * sx, 1.12F * sy, ms, vc, light, overlay);
                part(layer.scutePlate4, 0F, py - 0.10F, pz + 0.60F, 22F, 0F, 0F, 0.85F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case SILVER_PALEIRON:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 1.00F, 0F, 0F, 0F, 1.10F * sx, 0.85F * sx, 0.90F * sy, ms, vc, light, overlay);
                part(layer.hornMid3, 0F, py, pz, 82F, 0F, 0F, 0.72F * sx, 0.72F * sx, 0.75F * sy, ms, vc, light, overlay);
                // Only segments 1 and 2 get the extra side spines, four per segment.
                if (i == 1 || i == 2) {
                    for (int s = -1; s <= 1; s += 2) {
                        // The outer spines at ±2.10 lie flat (pitch 0) at py + 1.80 and yaw s ×
                        // 84. For i = 1 that y is -0.12. The inner ones at ±1.60 sit at py + 0.60,
                        // which is -1.32 for i = 1, pitched 42.
                        part(layer.hornMid3, s * 2.10F, py + 1.80F, pz, 0F, s * 84F, 0F, 0.68F * sx, 0.68F * sx, 0.70F * sy, ms, vc, light, overlay);
                        part(layer.hornMid3, s * 1.60F, py + 0.60F, pz, 42F, s * 52F, 0F, 0.65F * sx, 0.65F * sx, 0.70F * sy, ms, vc, light, overlay);
                    }
                }
                break;

            case STORM_AZURE:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.85F * sx, 0.65F * sx, 0.95F * sy, ms, vc, light, overlay);
                horn3(layer, ms, vc, light, overlay, 0F, py, pz, 52F + flare * 8F, 0F, 0F, 0.52F * sx, 0.52F * sx, 2.4F * sy, -48F, 0F, 2.0F * sy, 52F, 0F,
                        1.6F * sy);
                break;
            case VOLTCREST:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 1.00F, 0F, 0F, 0F, 0.90F * sx, 0.70F * sx, 1.05F * sy, ms, vc, light, overlay);
                // Flare adds to both pitch (82 + 6 flare) and roll (s × (16 + 12 flare)). flare =
                // 1 gives pitch 88 and roll ±28.
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * 0.85F, py, pz - 0.40F, 82F + flare * 6F, s * 8F, s * (16F + flare * 12F), 0.48F * sx, 0.75F * sx,
                            3.6F * sy, -14F, 0F, 2.2F * sy);
                break;
            case SKYBREAKER:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 16F, 0F, 0.35F, 3.8F, 2.4F, flare, sx, sy, true);
                break;
            case ABYSSVOLT:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 38F, 0F, 0.44F, 3.2F, 2.0F, flare, sx, sy, true);
                break;
            case AMETHYST_STORM:
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.90F * sx, 0.75F * sx, 0.95F * sy, ms, vc, light, overlay);
                part(layer.hornBase4, 0F, py, pz, 72F, 0F, 0F, 0.95F * sx, 0.75F * sx, 1.00F * sy, ms, vc, light, overlay);
                for (int s = -1; s <= 1; s += 2)
                    part(layer.hornMid3, s * 0.75F, py + 0.10F, pz - 0.30F, 54F, s * 26F, s * 18F, 0.65F * sx, 0.65F * sx, 0.85F * sy, ms, vc, light, overlay);
                break;
            case VIOLET_TEMPEST:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.05F, 42F, 28F, 0.55F, 2.8F, 1.8F, flare, sx, sy, true);
                break;
            case ARCANE_VOLT:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 46F, 0F, 0.46F, 2.8F, 1.9F, flare, sx, sy, true);
                break;
            case VOIDPURPLE:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.00F, 50F, 16F, 0.50F, 3.0F, 2.0F, flare, sx, sy, false);
                break;

            case THUNDERBRONZE:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.10F, 38F, 24F, 0.68F, 2.8F, 1.6F, flare, sx, sy, true);
                break;
            case STORMFORGED:
                part(layer.heavyPlate3, 0F, py + 0.06F, pz - 1.20F, -3F, 0F, 0F, 1.22F * sx, 1.00F * sx, 1.12F * sy, ms, vc, light, overlay);
                // Two spikes written out at x -0.75 and 0.75 with identical angles (pitch 88, no
                // yaw or roll), so only their positions differ.
                part(layer.dorsalSpike3, -0.75F, py - 0.10F, pz - 0.20F, 88F, 0F, 0F, 0.55F * sx, 0.55F * sx, 0.42F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0.75F, py - 0.10F, pz - 0.20F, 88F, 0F, 0F, 0.55F * sx, 0.55F * sx, 0.42F * sy, ms, vc, light, overlay);
                break;

            case GILDED_THUNDER:
                neckComb(layer, ms, vc, light, overlay, i, true, 0.95F, 46F, 18F, 0.58F, 3.0F, 2.0F, flare, sx, sy, true);
                break;
            case EMBERBRONZE:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 52F, 0F, 0.58F, 3.0F, 1.8F, flare, sx, sy, true);
                break;
            case OBSIDIAN_VOLT:
                neckComb(layer, ms, vc, light, overlay, i, false, 0F, 38F, 0F, 0.32F, 3.6F, 2.2F, flare, sx, sy, true);
                break;
            case PHANTOM_STORM:
                for (int s = -1; s <= 1; s += 2)
                    horn2(layer, ms, vc, light, overlay, s * 0.70F, py + 0.15F, pz, 46F, s * (30F + flare * 8F), s * 26F, 0.36F * sx, 0.36F * sx, 2.8F * sy, -22F, 0F,
                            1.8F * sy);
                break;
            case VOIDFLARE:
                neckComb(layer, ms, vc, light, overlay, i, true, 1.15F, 50F, 28F, 0.54F, 3.0F, 2.0F, flare, sx, sy, true);
                break;
            case NIGHTSHATTER:
                // Alternates sides by parity: even i puts the horn at x 0.95, odd i at -0.95.
                // Negative odd i counts as odd here, since i % 2 is -1.
                float sideX = i % 2 == 0 ? 0.95F : -0.95F;
                float spin = i % 2 == 0 ? 26F : -26F;
                part(layer.scutePlate4, 0F, py + 0.10F, pz - 0.80F, 0F, 0F, 0F, 0.85F * sx, 0.70F * sx, 0.95F * sy, ms, vc, light, overlay);
                // Yaw and roll both take spin (±26), and the tip yaw is -spin × 0.5. Even segments
                // get a tip yaw of -13 and odd ones +13.
                horn2(layer, ms, vc, light, overlay, sideX, py, pz, 54F + flare * 8F, spin, spin, 0.62F * sx, 0.58F * sx, 3.0F * sy, -18F, -spin * 0.5F, 1.9F * sy);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a piece at the wing elbow for two small groups of variants, and nothing for any other.
     * side is expected as -1 or 1, as with the other mirrored calls.
     */
    public static void renderWingElbow(CustomDragonVariant v, int side, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        switch (v) {
            case RED_BLOODFIRE:
            case GRAY_OBSIDIAN_ASH:
            case SILVER_MOONSTEEL:
                // A horn2 at y 10.20 pitched 165, pointing almost straight back. side multiplies
                // only its yaw (±16), so the two wings differ only in that turn.
                horn2(layer, ms, vc, light, overlay, 0F, 10.20F, -1.30F, 165F, side * 16F, 0F, 0.44F * sx, 0.62F * sx, 2.2F * sy, -18F, 0F, 1.4F * sy);
                break;
            case GRAY_STORMGRAY:
            case SKYBREAKER:
                // The fin has no side term at all, so both wings get the same placement and
                // angles, pitched -88.
                part(layer.ribFin4, 0F, 9.60F, -1.10F, -88F, 0F, 0F, 0.32F * sx, 0.68F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            default:
                break;
        }
    }

    /**
     * Draws two fins on a leg for six variants and nothing for the rest. side mirrors x, yaw and
     * roll.
     */
    public static void renderLegWinglets(CustomDragonVariant v, int side, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        switch (v) {
            case RED_BLOODFIRE:
            case GREEN_TOXIC_JADE:
            case GRAY_STORMGRAY:
            case SAPPHIRE_AZUREFIRE:
            case SKYBREAKER:
            case ABYSSVOLT:
                // ext is also scoped to the whole switch because it is declared without braces.
                // Flare widens the fin yaw. For example, flare = 0.5 gives ext = 3, so the
                // first fin yaws side * 11 and the second side * 13.
                float ext = flare * 6F;
                // The upper fin sits at y 2.2 and z 1.55 with x side × 0.25, pitched -18.
                part(layer.ribFin4, side * 0.25F, 2.2F, 1.55F,
                        -18F, side * (8F + ext), side * 10F, 0.26F * sx, 0.85F * sx, 1.25F * sy, ms, vc, light, overlay);
                // The lower fin sits at y 4.4, 2.2 below the first, pitched further at -26, and is
                // slightly smaller in every factor.
                part(layer.ribFin4, side * 0.2F, 4.4F, 1.65F,
                        -26F, side * (10F + ext), side * 12F, 0.24F * sx, 0.78F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            default:
                break;
        }
    }

    /**
     * Draws tail pieces for segment segIndex. Segment 5 has its own variant groups and returns
     * early. Every other index uses the second switch. Both switches have a default that draws, so
     * every variant gets tail pieces on every segment.
     */
    public static void renderTailFeatures(CustomDragonVariant v, int segIndex, float flare, float sx, float sy,
            VariantDragonAnatomyLayer layer, PoseStack ms, VertexConsumer vc, int light, int overlay) {
        // segIndex 3 gives y -1.25 and side x 1.45, and segIndex 4 gives -0.85 and 0.95. Any other
        // index, 5 included, gives -0.82 and 0.92.
        float py = segIndex == 3 ? -1.25F : (segIndex == 4 ? -0.85F : -0.82F);
        float sideX = segIndex == 3 ? 1.45F : (segIndex == 4 ? 0.95F : 0.92F);

        // Segment 5 is handled on its own, and its variant groups differ from the other segments'
        // groups.
        if (segIndex == 5) {
            switch (v) {
                case RED_SOLARIS:
                case BRONZE_SUNBRONZE:
                case SAPPHIRE_ROYAL:
                case SILVER_MOONSTEEL:
                case GILDED_THUNDER:
                    part(layer.ribFin4, 0F, py, 4.5F, 28F, 0F, 0F, 0.28F * sx, 0.78F * sx, 1.25F * sy, ms, vc, light, overlay);
                    // Loops side over -1 and 1, like the s loops elsewhere. At segment 5, sideX is
                    // 0.92, so these fins sit at ±0.92, rolled side × 86.
                    for (int side : new int[] { -1, 1 })
                        part(layer.ribFin4, side * sideX, 0F, 5.0F, 0F, side * 26F, side * 86F, 0.26F * sx, 0.62F * sx, 1.15F * sy, ms, vc, light, overlay);
                    break;
                case RED_BLOODFIRE:
                case GREEN_TOXIC_JADE:
                case SAPPHIRE_MIDNIGHT:
                case OBSIDIAN_VOLT:
                    // A single long centred horn2 along the tail (shaft 4.8 sy, tip 3.8 sy) at z
                    // 7.6. It uses a fixed y of 0.05, not py.
                    horn2(layer, ms, vc, light, overlay, 0F, 0.05F, 7.6F, 4F, 0F, 0F, 0.38F * sx, 0.36F * sx, 4.8F * sy, 6F, 0F, 3.8F * sy);
                    break;
                case GRAY_STORMGRAY:
                case BLUE_ARCTIC:
                case WHITE_SNOWVEIL:
                case SILVER_FROSTSILVER:
                case SKYBREAKER:
                case ABYSSVOLT:
                    // Plates at ±sideX (±0.92 here) with yaw side × 34, then one centre fin at z
                    // 4.8.
                    for (int side : new int[] { -1, 1 })
                        part(layer.scutePlate4, side * sideX, 0F, 3.8F, 0F, side * 34F, 0F, 0.34F * sx, 0.24F * sx, 1.35F * sy, ms, vc, light, overlay);
                    part(layer.ribFin4, 0F, py, 4.8F, 22F, 0F, 0F, 0.26F * sx, 0.65F * sx, 1.10F * sy, ms, vc, light, overlay);
                    break;
                case AMETHYST_STORM:
                case VOIDPURPLE:
                case EMBERBRONZE:
                case VOIDFLARE:
                case NIGHTSHATTER:
                    // A centre horn2 at py + 0.10 (-0.72 at segment 5) pitched 42, whose tip turns
                    // a further 28, plus a spike pair at x ±0.65.
                    horn2(layer, ms, vc, light, overlay, 0F, py + 0.10F, 7.4F, 42F, 0F, 0F, 0.40F * sx, 0.42F * sx, 3.0F * sy, 28F, 0F, 2.2F * sy);
                    for (int side : new int[] { -1, 1 })
                        part(layer.dorsalSpike3, side * 0.65F, 0F, 6.20F, 6F, side * 28F, 0F, 0.30F * sx, 0.30F * sx, 0.95F * sy, ms, vc, light, overlay);
                    break;
                default:
                    // Variants without a segment-5 group get a spike at z 3.0 and a fin at z 6.4.
                    part(layer.dorsalSpike3, 0F, py, 3.0F, 26F, 0F, 0F, 0.36F * sx, 0.44F * sx, 0.95F * sy, ms, vc, light, overlay);
                    part(layer.ribFin4, 0F, py + 0.05F, 6.4F, 18F, 0F, 0F, 0.30F * sx, 0.48F * sx, 1.15F * sy, ms, vc, light, overlay);
                    break;
            }
            // Returning here stops the second switch from also drawing on segment 5.
            return;
        }

        // For segments other than 5, py and sideX come from the index. At segment 3 that is -1.25
        // and 1.45.
        switch (v) {
            case RED_SOLARIS:
            case BRONZE_SUNBRONZE:
            case GILDED_THUNDER:
                part(layer.ribFin4, 0F, py, 3.0F, 30F, 0F, 0F, 0.34F * sx, 0.68F * sx, 1.10F * sy, ms, vc, light, overlay);
                break;
            case RED_EMBER:
            case GREEN_VERDANT:
            case GRAY_OBSIDIAN_ASH:
            case SILVER_PALEIRON:
            case AMETHYST_STORM:
                // Two spikes along z at 2.4 and 5.6, both pitched 46.
                for (float tz : new float[] { 2.4F, 5.6F })
                    part(layer.dorsalSpike3, 0F, py, tz, 46F, 0F, 0F, 0.48F * sx, 0.52F * sx, 0.92F * sy, ms, vc, light, overlay);
                break;
            case RED_BLOODFIRE:
            case GREEN_MOSSFIRE:
            case GRAY_ASHEN:
            case SAPPHIRE_AZUREFIRE:
            case SILVER_MOONSTEEL:
            case ABYSSVOLT:
            case OBSIDIAN_VOLT:
                for (float tz : new float[] { 2.2F, 5.4F })
                    part(layer.ribFin4, 0F, py, tz, 32F, 0F, 0F, 0.28F * sx, 0.78F * sx, 1.05F * sy, ms, vc, light, overlay);
                break;
            case GREEN_TOXIC_JADE:
            case SAPPHIRE_MIDNIGHT:
            case SAPPHIRE_STARFALL:
            case STORM_AZURE:
            case VOLTCREST:
            case NIGHTSHATTER:
                // x is side × sideX × 0.90. At segment 3 that is ±1.305 and at segment 4 ±0.855.
                // Each tip turns side × -10, against the base yaw.
                for (int side : new int[] { -1, 1 })
                    horn2(layer, ms, vc, light, overlay, side * (sideX * 0.90F), 0F, 3.8F, 4F, side * 28F, 0F, 0.36F * sx, 0.36F * sx, 2.0F * sy, 8F, side * -10F,
                            1.3F * sy);
                break;
            case BRONZE_MOLTEN:
            case BRONZE_ANCIENT:
            case GRAY_IRONHIDE:
            case BLUE_GLACIER:
            case WHITE_WINTERBORN:
            case SILVER_GLACIERSTEEL:
            case STORMFORGED:
                // A plate near the front (z 2.2, at py + 0.08) and a spike behind it (z 5.4).
                part(layer.scutePlate4, 0F, py + 0.08F, 2.2F, 2F, 0F, 0F, 0.62F * sx, 0.42F * sx, 1.05F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0F, py, 5.4F, 28F, 0F, 0F, 0.48F * sx, 0.52F * sx, 0.95F * sy, ms, vc, light, overlay);
                break;
            case GRAY_STORMGRAY:
            case BLUE_ARCTIC:
            case WHITE_SNOWVEIL:
            case SILVER_FROSTSILVER:
            case SKYBREAKER:
                part(layer.ribFin4, 0F, py, 3.6F, 20F, 0F, 0F, 0.28F * sx, 0.56F * sx, 1.20F * sy, ms, vc, light, overlay);
                break;
            case WHITE_HOARFROST:
            case WHITE_WINTERSHADE:
            case PHANTOM_STORM:
                // x is side × sideX × 0.65. At segment 3 that is about ±0.94 and at segment 4
                // about ±0.62.
                for (int side : new int[] { -1, 1 })
                    part(layer.dorsalSpike3, side * (sideX * 0.65F), py + 0.10F, 3.8F, 32F, side * 22F, side * 16F, 0.32F * sx, 0.32F * sx, 0.98F * sy, ms, vc, light,
                            overlay);
                break;
            default:
                // Variants without a group here get two spikes at z 2.6 and 5.8, the second
                // slightly smaller.
                part(layer.dorsalSpike3, 0F, py, 2.6F, 32F, 0F, 0F, 0.38F * sx, 0.48F * sx, 0.95F * sy, ms, vc, light, overlay);
                part(layer.dorsalSpike3, 0F, py, 5.8F, 28F, 0F, 0F, 0.36F * sx, 0.45F * sx, 0.90F * sy, ms, vc, light, overlay);
                break;
        }
    }

    /**
     * Returns the breath glow colour as red, green and blue in the range 0 to 1. Each call builds
     * a new array, so a caller may change it without affecting later calls. The listed variants
     * ignore iceDragon and lightningDragon.
     */
    public static float[] getBreathGlowColor(CustomDragonVariant v, boolean iceDragon, boolean lightningDragon) {
        // For example GREEN_EMERALD returns 0.18, 0.96, 0.36 whatever the two flags are.
        // RED_SOLARIS and BRONZE_SUNBRONZE share one colour.
        return switch (v) {
            case RED_SOLARIS, BRONZE_SUNBRONZE -> new float[] { 1F, 0.85F, 0.25F };
            case GREEN_EMERALD -> new float[] { 0.18F, 0.96F, 0.36F };
            case BRONZE_VERDIGRIS, SAPPHIRE_ROYAL, SAPPHIRE_AZUREFIRE -> new float[] { 0.18F, 0.56F, 1.0F };
            case GRAY_OBSIDIAN_ASH -> new float[] { 0.58F, 0.22F, 0.85F };
            case BLUE_DEEPFROST, WHITE_WINTERSHADE -> new float[] { 0.62F, 0.24F, 0.96F };
            case GILDED_THUNDER -> new float[] { 1F, 0.84F, 0.22F };
            case EMBERBRONZE -> new float[] { 0.98F, 0.16F, 0.18F };
            case VOIDFLARE -> new float[] { 0.68F, 0.14F, 0.96F };
            // Otherwise ice dragons glow pale blue, lightning dragons deep blue and the rest orange.
            default -> iceDragon ? new float[] { 0.55F, 0.90F, 1.0F } : (lightningDragon ? new float[] { 0.58F, 0.68F, 1.0F } : new float[] { 1.0F, 0.52F, 0.12F });
        };
    }
}
