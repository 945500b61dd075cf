/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

class EmptyHolder {
}
