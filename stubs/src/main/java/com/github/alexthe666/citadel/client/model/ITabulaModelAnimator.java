// Stand-in for Citadel's ITabulaModelAnimator (animation is not rebuilt; the type only).
package com.github.alexthe666.citadel.client.model;

public interface ITabulaModelAnimator {
}
