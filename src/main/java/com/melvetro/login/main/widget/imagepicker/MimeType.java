package com.melvetro.login.main.widget.imagepicker;

import java.util.EnumSet;
import java.util.Set;

/**
 * File types the login image picker may offer.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final String extension;

    MimeType(String mimeTypeName, String extension) {
        this.mimeTypeName = mimeTypeName;
        this.extension = extension;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Every still-image type.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * The type with this MIME name among the given ones, or null. "image/x-ms-bmp" counts as BMP.
     */
    public static MimeType find(Set<MimeType> types, String mimeTypeName) {
        if (types == null || mimeTypeName == null) {
            return null;
        }
        String name = "image/x-ms-bmp".equalsIgnoreCase(mimeTypeName) ? BMP.mimeTypeName : mimeTypeName;
        for (MimeType type : types) {
            if (type.mimeTypeName.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
