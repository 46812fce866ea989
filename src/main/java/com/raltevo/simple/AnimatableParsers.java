/*
 * Static helpers that build keyframe holders by passing a value parser and a scale factor to
 * KeyframesParser.parse. IntegerKeyframes and ImageSource use a scale of 1.0. ScaledKeyframes
 * always uses DisplayUtils.dpScale(), and TintSource uses it when scaling is requested. Only
 * readScaledKeyframes passes true as the last argument.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.List;

public class AnimatableParsers {
    public static IntegerKeyframes readIntegerKeyframes(KeyStrings KeyStrings, ChartEvent kryptPackage) throws IOException {
        return new IntegerKeyframes(parseList(KeyStrings, kryptPackage, IntegerValueParser.INSTANCE));
    }

    public static ImageSource readImageSource(KeyStrings KeyStrings, ChartEvent kryptPackage) throws IOException {
        return new ImageSource(parseList(KeyStrings, kryptPackage, ImageValueParser.INSTANCE));
    }

    public static TintSource readTintSource(KeyStrings KeyStrings, ChartEvent kryptPackage) throws IOException {
        // Always takes the scaled path.
        return readTintSourceScaled(KeyStrings, kryptPackage, true);
    }

    public static TintSource readTintSourceScaled(KeyStrings KeyStrings, ChartEvent chartEvent, boolean z) throws IOException {
        // When z is true the values are multiplied by dpScale; when false, the factor 1.0 keeps
        // them unchanged.
        return new TintSource(KeyframesParser.parse(KeyStrings, chartEvent, z ? DisplayUtils.dpScale() : 1.0f, TintValueParser.INSTANCE, false));
    }

    public static <T> List<AnimationKeyframe<T>> parseList(KeyStrings KeyStrings, ChartEvent kryptPackage, KeyframeValueParser<T> valueParser) throws IOException {
        // Shared by the integer and image readers, with no scaling and false as the last flag.
        return KeyframesParser.parse(KeyStrings, kryptPackage, 1.0f, valueParser, false);
    }

    public static ScaledKeyframes readScaledKeyframes(KeyStrings KeyStrings, ChartEvent kryptPackage) throws IOException {
        return new ScaledKeyframes(KeyframesParser.parse(KeyStrings, kryptPackage, DisplayUtils.dpScale(), ScaledValueParser.INSTANCE, true));
    }
}
