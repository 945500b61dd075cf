package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The app's own GPUImage filter for effect 23.
 */
public class CustomPhotoFilter extends GPUImageFilter {
}
