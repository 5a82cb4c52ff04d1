/*
 * Subclass of the library PhotoView that adds nothing of its own: each of the three standard view
 * constructors passes its arguments straight to the superclass, so all zoom and drag handling
 * comes from there.
 */
package com.cyvatia.c2._comm.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable ImageView of the image preview: pinch and double-tap zoom, drag and fling of the
 * zoomed image, all from the PhotoView library (com.github.chrisbanes.photoview:library) that
 * this class extends.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
