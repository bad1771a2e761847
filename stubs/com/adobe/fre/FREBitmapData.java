/*
 * Stand-in for the AIR runtime's FREBitmapData: width * height 32-bit pixels, whose bytes can be
 * read and written between acquire and release.
 */
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {

    private final ByteBuffer bits;
    private boolean acquired;

    private FREBitmapData(int size) {
        super(null);
        this.bits = ByteBuffer.allocate(size);
    }

    /**
     * transparent is ignored here, while the AIR runtime uses it to choose whether the bitmap
     * keeps alpha.
     */
    public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
            throws FREASErrorException, FREWrongThreadException, IllegalArgumentException {
        if (width <= 0 || height <= 0 || fillColor.length != 4) {
            throw new IllegalArgumentException("bad bitmap size or fill color");
        }
        FREBitmapData data = new FREBitmapData(width * height * 4);
        for (int i = 0; i < width * height * 4; i++) {
            data.bits.put(i, fillColor[i % 4]);
        }
        return data;
    }

    /**
     * Only a flag is set, unlike AIR, which locks the bitmap.
     */
    public void acquire() throws FREInvalidObjectException, FREWrongThreadException, IllegalStateException {
        acquired = true;
    }

    public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException, IllegalStateException {
        if (!acquired) {
            throw new IllegalStateException("not acquired");
        }
        bits.rewind();
        return bits;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException, IllegalStateException {
        acquired = false;
    }
}
