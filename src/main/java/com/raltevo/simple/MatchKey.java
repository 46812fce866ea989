/*
 * Key made of tokens, a separator, a weight and two strings, whose hash covers only the separator
 * and the two strings.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY) public class MatchKey {
    public final List<Token> parts;
    public final char separator;
    public final double weight;
    public final String prefix;
    public final String suffix;

    public MatchKey(List<Token> parts, char separator, double size, double viewSize, String presentationContext, String preferredPresentationContext) {
        this.parts = parts;
        this.separator = separator;
        // The size argument is not stored; weight takes viewSize.
        this.weight = viewSize;
        this.prefix = presentationContext;
        this.suffix = preferredPresentationContext;
    }

    @Override
    public int hashCode() {
        // Passes suffix as the description and prefix as the name; prefix must be non-null because
        // hashParts calls its hashCode.
        return hashParts(separator, suffix, prefix);
    }

    public static int hashParts(char separator, String codecLocalizedDescription, String codecName) {
        // Starts from the separator's char code times 31, so ',' (44) gives 1364.
        int result = ((separator + 0) * 31);

        result = HashCombineKt.combineHash(codecLocalizedDescription, result, 31);
        return result + codecName.hashCode();
    }
}
