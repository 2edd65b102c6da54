/*
 * Builds a configured GPUImage filter for each FilterType. createFilter chooses a case by the
 * number FilterTypeSwitchMap gives for the type's ordinal, not by the ordinal itself. A few cases
 * build stock filters with fixed settings, and most of the others are colour-matrix filters whose
 * matrix comes from look, given a saturation, three channel gains and a lift. FilterList keeps
 * display names and types in two parallel lists for a picker.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_View;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import evergreen.girlfriend.photoeditor.com.R;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The effects offered on the add-to-image screen, and the GPUImage filter of each.
 */
public class FilterTools {
    public enum FilterType {
        DEFAULT, CONTRAST, GAMMA, INVERT, PIXELATION, HUE, BRIGHTNESS, GRAYSCALE, SEPIA, SHARPEN,
        SOBEL_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, EMBOSS, POSTERIZE, FILTER_GROUP, SATURATION,
        EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE,
        BLEND_DIFFERENCE, BLEND_SOURCE_OVER, BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN,
        BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE,
        BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION,
        BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT, BLEND_CHROMA_KEY,
        BLEND_NORMAL, LOOKUP_AMATORKA, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON,
        I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA,
        I_WALDEN, I_XPROII
    }

    /** Names and types of the offered effects, in order. */
    public static class FilterList {
        /**
         * The two lists stay the same length and match index for index only while entries go
         * through add.
         */
        public List<String> names = new ArrayList<>();
        public List<FilterType> filters = new ArrayList<>();

        public void add(String name, FilterType type) {
            names.add(name);
            filters.add(type);
        }
    }

    /**
     * Each look is a class of its own (an anonymous subclass), since the screen swaps filters only
     * when the class changes.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // A type whose mapped number has no case falls to default and throws
        // IllegalStateException.
        switch (FilterTypeSwitchMap.filterTypeOrdinals[type.ordinal()]) {
            case 1:
                return new GPUImageFilter();
            case 2:
                // GPUImage's neutral contrast is 1.0, so 2.0 doubles it; for brightness the
                // neutral value is 0, so 0.2 brightens.
                return new GPUImageContrastFilter(2.0f);
            case 7:
                return new GPUImageBrightnessFilter(0.2f);
            case 9:
                return new GPUImageSepiaFilter();
            case 23:
                // A black vignette centred on the image, which starts at 0.3 and is full at 0.75
                // of the distance from the centre.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case 24: {
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                // Black and white stay fixed and the mid-tone 0.5 rises to 0.62, which brightens
                // the middle tones.
                toneCurve.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.62f), new PointF(1f, 1f)});
                return toneCurve;
            }
            case 49: {
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                // The lookup image is decoded from resources again on each call.
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            }
            case 50:
                // Intensity 1 gives the colour matrix its full effect.
                return new GPUImageColorMatrixFilter(1f, look(1.2f, 1.10f, 0.95f, 1.00f, 0.05f)) { };
            case 51:
                return new GPUImageColorMatrixFilter(1f, look(1.3f, 1.05f, 1.05f, 0.90f, 0.03f)) { };
            case 52:
                return new GPUImageColorMatrixFilter(1f, look(0.8f, 1.10f, 1.00f, 0.85f, 0.00f)) { };
            case 53:
                return new GPUImageColorMatrixFilter(1f, look(0.9f, 1.15f, 1.00f, 0.80f, 0.06f)) { };
            case 54:
                return new GPUImageColorMatrixFilter(1f, look(1.4f, 1.10f, 1.00f, 0.90f, -0.03f)) { };
            case 55:
                return new GPUImageColorMatrixFilter(1f, look(1.1f, 0.90f, 1.00f, 1.15f, 0.04f)) { };
            case 56:
                // Saturation 0 with unit gains and no lift makes every channel the same luma sum,
                // which gives a grey picture.
                return new GPUImageColorMatrixFilter(1f, look(0.0f, 1.00f, 1.00f, 1.00f, 0.00f)) { };
            case 57:
                return new GPUImageColorMatrixFilter(1f, look(1.5f, 1.05f, 1.10f, 0.95f, -0.05f)) { };
            case 58:
                return new GPUImageColorMatrixFilter(1f, look(1.2f, 1.25f, 1.00f, 0.75f, 0.02f)) { };
            case 59:
                return new GPUImageColorMatrixFilter(1f, look(0.9f, 1.10f, 1.00f, 0.95f, 0.10f)) { };
            case 60:
                return new GPUImageColorMatrixFilter(1f, look(1.1f, 1.10f, 1.05f, 0.95f, 0.08f)) { };
            case 61:
                return new GPUImageColorMatrixFilter(1f, look(0.8f, 1.05f, 1.00f, 1.00f, 0.07f)) { };
            case 62:
                return new GPUImageColorMatrixFilter(1f, look(0.6f, 1.05f, 0.95f, 1.00f, -0.04f)) { };
            case 63:
                return new GPUImageColorMatrixFilter(1f, look(1.2f, 1.20f, 0.95f, 0.85f, 0.05f)) { };
            case 64:
                return new GPUImageColorMatrixFilter(1f, look(1.1f, 1.08f, 1.02f, 0.92f, 0.04f)) { };
            case 65:
                return new GPUImageColorMatrixFilter(1f, look(0.9f, 1.00f, 1.05f, 1.10f, 0.06f)) { };
            case 66:
                return new GPUImageColorMatrixFilter(1f, look(1.6f, 1.05f, 1.05f, 0.85f, -0.02f)) { };
            default:
                throw new IllegalStateException("No filter for " + type);
        }
    }

    /**
     * A 4x4 colour matrix as GPUImage applies it (colour times matrix, uploaded column-major, so
     * each run of four floats is one output channel, weighting the input red, green, blue and
     * alpha) that sets the saturation, then scales each channel and adds a lift (through alpha,
     * which is 1 for an opaque pixel). Alpha passes through.
     */
    static float[] look(float saturation, float red, float green, float blue, float lift) {
        float[] luma = {0.299f, 0.587f, 0.114f};
        float[] gain = {red, green, blue};
        float[] matrix = new float[16];
        for (int out = 0; out < 3; out++) {
            for (int in = 0; in < 3; in++) {
                // Output channel out takes (1-s) of each input's luma weight, plus s of its own
                // channel. s=1 gives the identity; s=0.5 gives red a weight of 0.6495 on red and
                // 0.2935 on green.
                float mix = (1 - saturation) * luma[in] + (out == in ? saturation : 0);
                // Each set of four is scaled by its channel's gain; the index out*4+in follows the
                // layout the javadoc describes.
                matrix[out * 4 + in] = mix * gain[out];
            }
            // The fourth weight of each colour set multiplies the input alpha, so an opaque pixel
            // gains the lift in that channel; the lift is not scaled by the gain.
            matrix[out * 4 + 3] = lift;
        }
        // Elements 12 to 14 keep the zero from new float[16], so with this 1 the output alpha
        // equals the input alpha.
        matrix[15] = 1f;
        return matrix;
    }
}
