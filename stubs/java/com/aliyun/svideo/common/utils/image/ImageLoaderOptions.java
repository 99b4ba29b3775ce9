// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.utils.image;

/** How ImageLoaderImpl loads an image: placeholder, thumbnail size, centre crop. */
public class ImageLoaderOptions {
    final int placeholder;
    final float thumbnail;
    final boolean centerCrop;

    private ImageLoaderOptions(Builder builder) {
        placeholder = builder.placeholder;
        thumbnail = builder.thumbnail;
        centerCrop = builder.centerCrop;
    }

    public static class Builder {
        private int placeholder;
        private float thumbnail;
        private boolean centerCrop;

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder thumbnail(float sizeMultiplier) {
            thumbnail = sizeMultiplier;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
