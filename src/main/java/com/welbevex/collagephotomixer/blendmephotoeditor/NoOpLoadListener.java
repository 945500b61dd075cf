package com.welbevex.collagephotomixer.blendmephotoeditor;

import com.bumptech.glide.load.b.B;

/**
 * Both callbacks do nothing and return false. The adapter reference is only stored.
 */
class NoOpLoadListener implements b.a.a.f.g {

    GalleryAdapter listener;

    NoOpLoadListener(GalleryAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(B e, Object model, b.a.a.f.a.h target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, b.a.a.f.a.h target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
