package com.yandex.div.internal.widget.slider;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import graphics.TextDrawable;

public final class a_2 {
    // Available width
    private int a;
    // Available height
    private int b;

    // Bottom edge of a drawable centred vertically
    private final int a(Drawable drawable) {
        int centerY = g();
        // Integer halving loses a pixel on odd heights. With available height 30 and intrinsic
        // height 11, the top is 10 and the bottom 20, so the bounds are 10 pixels high.
        return centerY + (drawable.getIntrinsicHeight() / 2);
    }

    // Vertical centre of the available area
    private final int g() {
        return this.b / 2;
    }

    // Top edge of a drawable centred vertically
    private final int b(Drawable drawable) {
        int centerY = g();
        return centerY - (drawable.getIntrinsicHeight() / 2);
    }

    // Draws the drawable across the whole width
    public final void d(Canvas canvas, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // Spans from 0 to the width set by h; until h is called, both sizes are 0.
        drawable.setBounds(0, b(drawable), this.a, a(drawable));
        drawable.draw(canvas);
    }

    // Draws the drawable horizontally centred on the given x
    public final void e(Canvas canvas, Drawable drawable, int centerX) {
        if (drawable == null) {
            return;
        }
        // Half the width is rounded down. An intrinsic width of 9 gives bounds from centerX - 4 to
        // centerX + 4, which is 8 pixels wide.
        int intrinsicWidth = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds(centerX - intrinsicWidth, b(drawable), centerX + intrinsicWidth, a(drawable));
        drawable.draw(canvas);
    }

    // Draws the drawable between the given left and right edges
    public final void c(Canvas canvas, Drawable drawable, int left, int right) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(left, b(drawable), right, a(drawable));
        drawable.draw(canvas);
    }

    // Draws the thumb and, if present, its value label at the given position
    public final void f(Canvas canvas, int position, Drawable drawable, int value, TextDrawable textDrawable) {
        e(canvas, drawable, position);
        if (textDrawable != null) {
            // The label text is replaced on every call, so the shared drawable always shows the
            // last value drawn.
            textDrawable.setText(String.valueOf(value));
            e(canvas, textDrawable, position);
        }
    }

    /**
     * Must be called before any drawing; all vertical placement derives from this height.
     */
    public final void h(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
