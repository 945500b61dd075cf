/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

class MirrorPlaceholderThree {
}
