package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import jp.co.cyberagent.android.gpuimage.z;

/**
 * The app's own filter for effect 23, a filter of the GPUImage stand-in.
 */
public class CustomPhotoFilter extends z {
}
