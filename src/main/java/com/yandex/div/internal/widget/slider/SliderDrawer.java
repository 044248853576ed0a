package com.yandex.div.internal.widget.slider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import graphics.TextDrawable;

public final class SliderDrawer {
    // Available width
    private int width;
    // Available height
    private int height;

    // Bottom edge of a drawable centred vertically
    private final int bottomOf(Drawable drawable) {
        // Integer halving loses a pixel on odd heights. With available height 30 and intrinsic
        // height 11, the top is 10 and the bottom 20, so the bounds are 10 pixels high.
        return centerY() + (drawable.getIntrinsicHeight() / 2);
    }

    // Vertical centre of the available area
    private final int centerY() {
        return this.height / 2;
    }

    // Top edge of a drawable centred vertically
    private final int topOf(Drawable drawable) {
        return centerY() - (drawable.getIntrinsicHeight() / 2);
    }

    // Draws the drawable across the whole width
    public final void drawAcrossWidth(Canvas canvas, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // Spans from 0 to the width set by setSize; until setSize is called, both sizes are 0.
        drawable.setBounds(0, topOf(drawable), this.width, bottomOf(drawable));
        drawable.draw(canvas);
    }

    // Draws the drawable horizontally centred on the given x
    public final void drawCenteredAt(Canvas canvas, Drawable drawable, int centerX) {
        if (drawable == null) {
            return;
        }
        // Half the width is rounded down. An intrinsic width of 9 gives bounds from centerX - 4 to
        // centerX + 4, which is 8 pixels wide.
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds(centerX - halfWidth, topOf(drawable), centerX + halfWidth, bottomOf(drawable));
        drawable.draw(canvas);
    }

    // Draws the drawable between the given left and right edges
    public final void drawBetween(Canvas canvas, Drawable drawable, int left, int right) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(left, topOf(drawable), right, bottomOf(drawable));
        drawable.draw(canvas);
    }

    // Draws the thumb and, if present, its value label at the given position
    public final void drawThumb(Canvas canvas, int position, Drawable drawable, int value, TextDrawable textDrawable) {
        drawCenteredAt(canvas, drawable, position);
        if (textDrawable != null) {
            // The label text is replaced on every call, so the shared drawable always shows the
            // last value drawn.
            textDrawable.setText(String.valueOf(value));
            drawCenteredAt(canvas, textDrawable, position);
        }
    }

    /**
     * Must be called before any drawing; all vertical placement derives from this height.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
