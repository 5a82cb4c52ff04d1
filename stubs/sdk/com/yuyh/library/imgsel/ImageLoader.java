// Stand-in for the image selector library's image loader hook (com.yuyh.library.imgsel), which no
// registry serves: the app supplies it to draw the picker's thumbnails.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);

    /** Called when the picker closes. */
    void release();
}
