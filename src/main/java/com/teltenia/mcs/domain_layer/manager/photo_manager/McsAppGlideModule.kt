package com.teltenia.mcs.domain_layer.manager.photo_manager

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The application's Glide module: GlideApp, GlideRequests and GlideRequest are generated from it
 * into this package, and GeneratedAppGlideModuleImpl hands Glide the factory of GlideRequests.
 */
@GlideModule
class McsAppGlideModule : AppGlideModule()
