/*
 * Glide request listener whose two callbacks both return false, so Glide carries on with its own
 * handling of the loaded image or the failure. It keeps the adapter it was built with.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import com.bumptech.glide.load.engine.GlideException;

class NoOpLoadListener implements com.bumptech.glide.request.RequestListener {

    GalleryAdapter adapter;

    NoOpLoadListener(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
