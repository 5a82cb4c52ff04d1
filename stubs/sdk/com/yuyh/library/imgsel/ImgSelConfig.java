// Stand-in for the image selector library's settings (com.yuyh.library.imgsel), which no registry
// serves: what ImgSelActivity shows and how many images it lets the user choose.
package com.yuyh.library.imgsel;

public class ImgSelConfig {

    final ImageLoader loader;
    final int titleBgColor;
    final boolean multiSelect;
    final String title;
    final int backResId;
    /** Kept as set; the stand-in picker has no camera cell. */
    final boolean needCamera;
    final int maxNum;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        titleBgColor = builder.titleBgColor;
        multiSelect = builder.multiSelect;
        title = builder.title;
        backResId = builder.backResId;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int titleBgColor = 0xff333333;
        private boolean multiSelect = true;
        private String title = "图片";
        private int backResId;
        private boolean needCamera;
        private int maxNum = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backResId(int resId) {
            backResId = resId;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
