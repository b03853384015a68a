/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve: a
 * decoded animation, here the bytes of its .svga file.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
