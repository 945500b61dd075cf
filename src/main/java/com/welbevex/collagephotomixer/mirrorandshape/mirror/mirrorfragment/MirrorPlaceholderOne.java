package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

//placeholder
class MirrorPlaceholderOne {
}
