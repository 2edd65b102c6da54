/*
 * Builds a lookup table, once when the class is loaded, that turns the ordinal of a
 * FilterTools.FilterType constant into a fixed case number from 1 to 66. Code that branches on a
 * filter type reads filterTypeOrdinals[type.ordinal()] and switches on the integer it gets back.
 * The numbers stay the same even if the enum's constants are reordered, because each constant is
 * looked up by its ordinal. The static initializer is the only code here, and it fills the single
 * shared array with one guarded assignment per constant.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

// Maps each filter type ordinal to the case index used in switches over FilterTools.FilterType.
class FilterTypeSwitchMap {
    /**
     * Indexed by ordinal and holding case numbers. A slot that stays at 0 matches none of the
     * numbers 1 to 66 given below, so code switching on it lands outside every numbered case. The
     * reference is final, but the elements are ordinary writable ints visible to the whole
     * package.
     */
    static final int[] filterTypeOrdinals;

    static {
        // The array is sized from values() of the enum actually loaded at run time, not from the
        // 66 entries written below. Every ordinal of that enum is therefore a valid index, and any
        // constant that gets no assignment keeps Java's default value of 0.
        filterTypeOrdinals = new int[FilterTools.FilterType.values().length];
        // Each assignment has its own try block. If the loaded FilterType class lacks a constant,
        // the NoSuchFieldError stops only that one line, the error is discarded, and the blocks
        // after it still run.
        try {
            // For example, if DEFAULT is the third constant in the enum, its ordinal is 2, so
            // filterTypeOrdinals[2] becomes 1. A lookup for DEFAULT yields case 1 wherever the
            // constant sits.
            filterTypeOrdinals[FilterTools.FilterType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The case numbers rise by one per block in the order written here, which need not
            // match the enum's declaration order. Only the pairing of each constant with its
            // number matters.
            filterTypeOrdinals[FilterTools.FilterType.CONTRAST.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.GAMMA.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.INVERT.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.PIXELATION.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.HUE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BRIGHTNESS.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.GRAYSCALE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.SEPIA.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.SHARPEN.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.SOBEL_EDGE_DETECTION.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.THREE_X_THREE_CONVOLUTION.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.EMBOSS.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.POSTERIZE.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {}
        try {
            // FILTER_GROUP gets case 15 like any other constant. Nothing in this table treats it
            // differently from the single filters around it.
            filterTypeOrdinals[FilterTools.FilterType.FILTER_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.SATURATION.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.EXPOSURE.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.HIGHLIGHT_SHADOW.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.MONOCHROME.ordinal()] = 19;
        } catch (NoSuchFieldError e19) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.OPACITY.ordinal()] = 20;
        } catch (NoSuchFieldError e20) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.RGB.ordinal()] = 21;
        } catch (NoSuchFieldError e21) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.WHITE_BALANCE.ordinal()] = 22;
        } catch (NoSuchFieldError e22) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.VIGNETTE.ordinal()] = 23;
        } catch (NoSuchFieldError e23) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.TONE_CURVE.ordinal()] = 24;
        } catch (NoSuchFieldError e24) {}
        try {
            // The BLEND_ constants take the unbroken run of case numbers 25 through 48, ending at
            // BLEND_NORMAL.
            filterTypeOrdinals[FilterTools.FilterType.BLEND_DIFFERENCE.ordinal()] = 25;
        } catch (NoSuchFieldError e25) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_SOURCE_OVER.ordinal()] = 26;
        } catch (NoSuchFieldError e26) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_COLOR_BURN.ordinal()] = 27;
        } catch (NoSuchFieldError e27) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_COLOR_DODGE.ordinal()] = 28;
        } catch (NoSuchFieldError e28) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_DARKEN.ordinal()] = 29;
        } catch (NoSuchFieldError e29) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_DISSOLVE.ordinal()] = 30;
        } catch (NoSuchFieldError e30) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_EXCLUSION.ordinal()] = 31;
        } catch (NoSuchFieldError e31) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_HARD_LIGHT.ordinal()] = 32;
        } catch (NoSuchFieldError e32) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_LIGHTEN.ordinal()] = 33;
        } catch (NoSuchFieldError e33) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_ADD.ordinal()] = 34;
        } catch (NoSuchFieldError e34) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_DIVIDE.ordinal()] = 35;
        } catch (NoSuchFieldError e35) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_MULTIPLY.ordinal()] = 36;
        } catch (NoSuchFieldError e36) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_OVERLAY.ordinal()] = 37;
        } catch (NoSuchFieldError e37) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_SCREEN.ordinal()] = 38;
        } catch (NoSuchFieldError e38) {}
        try {
            // If two constants shared one ordinal, the later block would overwrite the earlier
            // one. Enum ordinals are unique, so each slot is written at most once.
            filterTypeOrdinals[FilterTools.FilterType.BLEND_ALPHA.ordinal()] = 39;
        } catch (NoSuchFieldError e39) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_COLOR.ordinal()] = 40;
        } catch (NoSuchFieldError e40) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_HUE.ordinal()] = 41;
        } catch (NoSuchFieldError e41) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_SATURATION.ordinal()] = 42;
        } catch (NoSuchFieldError e42) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_LUMINOSITY.ordinal()] = 43;
        } catch (NoSuchFieldError e43) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_LINEAR_BURN.ordinal()] = 44;
        } catch (NoSuchFieldError e44) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_SOFT_LIGHT.ordinal()] = 45;
        } catch (NoSuchFieldError e45) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_SUBTRACT.ordinal()] = 46;
        } catch (NoSuchFieldError e46) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_CHROMA_KEY.ordinal()] = 47;
        } catch (NoSuchFieldError e47) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.BLEND_NORMAL.ordinal()] = 48;
        } catch (NoSuchFieldError e48) {}
        try {
            // Case numbers from 49 onward cover LOOKUP_AMATORKA and then the I_ constants. They
            // follow the same pattern with no special handling.
            filterTypeOrdinals[FilterTools.FilterType.LOOKUP_AMATORKA.ordinal()] = 49;
        } catch (NoSuchFieldError e49) {}
        try {
            // If I_1977 is absent from the loaded enum, only this block's error is swallowed.
            // Cases 51 to 66 are still assigned to their constants.
            filterTypeOrdinals[FilterTools.FilterType.I_1977.ordinal()] = 50;
        } catch (NoSuchFieldError e50) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_AMARO.ordinal()] = 51;
        } catch (NoSuchFieldError e51) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_BRANNAN.ordinal()] = 52;
        } catch (NoSuchFieldError e52) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_EARLYBIRD.ordinal()] = 53;
        } catch (NoSuchFieldError e53) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_HEFE.ordinal()] = 54;
        } catch (NoSuchFieldError e54) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_HUDSON.ordinal()] = 55;
        } catch (NoSuchFieldError e55) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_INKWELL.ordinal()] = 56;
        } catch (NoSuchFieldError e56) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_LOMO.ordinal()] = 57;
        } catch (NoSuchFieldError e57) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_LORDKELVIN.ordinal()] = 58;
        } catch (NoSuchFieldError e58) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_NASHVILLE.ordinal()] = 59;
        } catch (NoSuchFieldError e59) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_RISE.ordinal()] = 60;
        } catch (NoSuchFieldError e60) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_SIERRA.ordinal()] = 61;
        } catch (NoSuchFieldError e61) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_SUTRO.ordinal()] = 62;
        } catch (NoSuchFieldError e62) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_TOASTER.ordinal()] = 63;
        } catch (NoSuchFieldError e63) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_VALENCIA.ordinal()] = 64;
        } catch (NoSuchFieldError e64) {}
        try {
            filterTypeOrdinals[FilterTools.FilterType.I_WALDEN.ordinal()] = 65;
        } catch (NoSuchFieldError e65) {}
        try {
            // This is the last entry, and 66 is the highest case number the table hands out. A
            // FilterType constant that has no block of its own here reads as 0 until one is
            // written for it.
            filterTypeOrdinals[FilterTools.FilterType.I_XPROII.ordinal()] = 66;
        } catch (NoSuchFieldError e66) {
        }
    }
}
