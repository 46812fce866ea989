/*
 * Holds a mutable, initially empty list of Glide image header parsers.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ParserList {
    public final List<ImageHeaderParser> parsers = new ArrayList<>();
}
