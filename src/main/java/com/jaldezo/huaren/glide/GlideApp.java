/*
 * Declares an empty final class in this package, with no members at all.
 */
package com.jaldezo.huaren.glide;

public final class GlideApp {}
