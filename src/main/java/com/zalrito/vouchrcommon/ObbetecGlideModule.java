/*
 * Glide app module whose constructor makes every ViewTarget keep its request under R.id.glide_tag
 * rather than the view's plain tag.
 */
package com.zalrito.vouchrcommon;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.ViewTarget;

@GlideModule
public class ObbetecGlideModule extends AppGlideModule {

	public ObbetecGlideModule() {
		super();
		ViewTarget.setTagId(R.id.glide_tag);
	}
}
