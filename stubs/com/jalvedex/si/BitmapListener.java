// Stand-in for the Papaya SDK internals (com.jalvedex.si): marks a receiver of downloaded bitmaps.
package com.jalvedex.si;

public interface BitmapListener {
}
