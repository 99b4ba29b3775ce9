/*
 * An immutable pair of drawable resource ids, a placeholder and an error image, made through the
 * nested Builder. The Builder's chained setters are copied into the final object by build, and an
 * unset field stays 0, which ImageLoaderImpl reads as no image.
 */
package com.company.component.comment.image;

/**
 * 图片加载参数：占位图与失败图
 */
public class ImageLoaderOptions {

    private final int placeholder;
    private final int error;

    private ImageLoaderOptions(Builder builder) {
        placeholder = builder.placeholder;
        error = builder.error;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getError() {
        return error;
    }

    public static class Builder {
        private int placeholder;
        private int error;

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            error = resId;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
