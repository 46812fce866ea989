/*
 * Immutable text with width and height.
 */
package com.raltevo.simple;

public class LabelSpec {
    public final String label;
    public final float width;
    public final float height;

    /**
     * Takes height before width, the reverse of the field order.
     */
    public LabelSpec(String content, float height, float width) {
        this.label = content;
        this.width = width;
        this.height = height;
    }
}
