package com.melvetro.login.main.widget.imagepicker;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

/**
 * What the login image picker lets the user choose: the allowed types, whether only one image may
 * be taken (singleMode, or totalCnt 1), and whether taking a photo with the camera is offered.
 * Travels to LoginPickerFragment in its arguments.
 */
public class LoginImagePickerConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private final EnumSet<MimeType> mimeTypes;
    private final boolean singleMode;
    private final boolean showCamera;
    private final int totalCnt;

    private LoginImagePickerConfig(Builder builder) {
        this.mimeTypes = builder.mimeTypes.isEmpty() ? EnumSet.copyOf(MimeType.ofImage()) : EnumSet.copyOf(builder.mimeTypes);
        this.singleMode = builder.singleMode;
        this.showCamera = builder.showCamera;
        this.totalCnt = Math.max(1, builder.totalCnt);
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    /**
     * True when at most one image may be picked.
     */
    public boolean isSingleMode() {
        return singleMode || totalCnt <= 1;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getTotalCnt() {
        return totalCnt;
    }

    public static class Builder {
        private final EnumSet<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);
        private boolean singleMode = true;
        private boolean showCamera = false;
        private int totalCnt = 1;

        /**
         * An empty or null set means every image type.
         */
        public Builder setMimeTypes(Set<MimeType> mimeTypes) {
            this.mimeTypes.clear();
            if (mimeTypes != null) {
                this.mimeTypes.addAll(mimeTypes);
            }
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
            return this;
        }

        public LoginImagePickerConfig build() {
            return new LoginImagePickerConfig(this);
        }
    }
}
