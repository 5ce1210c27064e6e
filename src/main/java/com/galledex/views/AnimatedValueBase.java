package com.galledex.views;

/**
 * Base of the holders whose properties an ObjectAnimator drives by name.
 */
public abstract class AnimatedValueBase {
}
