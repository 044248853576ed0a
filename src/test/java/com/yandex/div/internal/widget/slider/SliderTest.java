/*
 * Robolectric tests for SliderDrawer placement, TextDrawable drawing, and the equality rules of
 * SliderTextStyle. The first test draws a track and a labelled thumb on a 200 by 40 bitmap. It
 * checks the bounds that follow from centring at y = 20, the measured label width, and that red
 * label pixels were actually painted. The second test checks equals and hashCode, including that 0
 * and -0 offsets count as different.
 */
package com.yandex.div.internal.widget.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import graphics.TextDrawable;

/**
 * NATIVE graphics mode renders real pixels and measures real text, which the pixel count and
 * measureText check need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SliderTest {

    private static ShapeDrawable shape(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    @Test
    public void drawsALabelledThumbCentredOnItsPosition() {
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An intrinsic width of -1 means the shape has none. drawAcrossWidth ignores it and spans
        // the full width.
        ShapeDrawable track = shape(-1, 4);
        ShapeDrawable thumb = shape(10, 10);
        TextDrawable label = new TextDrawable(new SliderTextStyle(24f, Typeface.DEFAULT_BOLD, 0f, 0f, Color.RED));
        SliderDrawer drawer = new SliderDrawer();
        drawer.setSize(200, 40);

        drawer.drawAcrossWidth(canvas, track);
        drawer.drawThumb(canvas, 100, thumb, 42, label);

        // Height 40 gives centre 20, and a track height of 4 gives top 20 - 2 = 18 and bottom 22.
        assertEquals(new Rect(0, 18, 200, 22), track.getBounds());
        // A thumb of 10 by 10 at x 100 gives half-sizes of 5, so its bounds run from 95 to 105
        // across and 15 to 25 down.
        assertEquals(new Rect(95, 15, 105, 25), thumb.getBounds());
        Paint expected = new Paint();
        expected.setTextSize(24f);
        expected.setTypeface(Typeface.DEFAULT_BOLD);
        // A plain Paint with the same size and typeface measures the same width for "42", the
        // value passed to drawThumb.
        assertEquals((int) Math.ceil(expected.measureText("42")), label.getIntrinsicWidth());
        Rect bounds = label.getBounds();
        assertEquals(100, bounds.centerX());
        // The bounds are built symmetrically around (100, 20), so their centre lands there for any
        // label width.
        assertEquals(20, bounds.centerY());
        int red = 0;
        for (int x = bounds.left; x < bounds.right; x++) {
            // Rows are clamped to the 40-pixel bitmap so getPixel stays in range even if the label
            // is taller than the area.
            for (int y = Math.max(bounds.top, 0); y < Math.min(bounds.bottom, 40); y++) {
                // Only exact red counts. Anti-aliased edge pixels are blended, but solid parts of
                // the glyphs are pure red.
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void equalStylesHaveEqualHashesWhileSignedZerosDiffer() {
        SliderTextStyle style = new SliderTextStyle(12f, Typeface.DEFAULT, 0f, 1f, Color.BLACK);
        SliderTextStyle same = new SliderTextStyle(12f, Typeface.DEFAULT, 0f, 1f, Color.BLACK);
        assertEquals(style, same);
        assertEquals(style.hashCode(), same.hashCode());
        // The style differs here only in the sign of the zero x offset, and it is still expected
        // not to be equal.
        assertNotEquals(style, new SliderTextStyle(12f, Typeface.DEFAULT, -0f, 1f, Color.BLACK));
    }
}
