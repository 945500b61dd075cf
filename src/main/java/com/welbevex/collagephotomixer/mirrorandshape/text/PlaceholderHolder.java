/*
 * Declares an empty package-private class with no members.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

class PlaceholderHolder {
}
