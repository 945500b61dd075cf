/*
 * An empty package-private class with no fields or methods.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

class BlendPlaceholder {}
