/*
 * Declares a package-private class with no fields or methods.
 */
package com.galledex.adapter;

class EmptyMarker {
}
