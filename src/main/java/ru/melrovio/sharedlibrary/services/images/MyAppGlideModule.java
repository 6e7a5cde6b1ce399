/*
 * Annotated empty module so Glide generates the GlideApp entry point.
 */
package ru.melrovio.sharedlibrary.services.images;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule { }
