/*
 * Subclass of the library RoundedImageView that adds no behaviour of its own; its three
 * constructors mirror the standard view constructors and pass context, attributes and default
 * style unchanged to the superclass, which does all the drawing.
 */
package com.cyvatia.c2._comm.view.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners or as an oval (setCornerRadius, setOval, or the
 * riv_corner_radius / riv_oval layout attributes), from the RoundedImageView library
 * (com.makeramen:roundedimageview) that this class extends.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
