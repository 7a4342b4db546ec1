package com.melvetro.login.main.widget.crop;

import java.io.Serializable;

/**
 * What LoginSingleCropActivity crops: the image (a file path or a content:// / file:// URI
 * string), the frame's aspect ratio (cropRatioX : cropRatioY) and whether the result gets rounded
 * corners. Travels in the activity's intent under "config".
 */
public class LoginCropConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imgPath;
    public int cropRatioX = 1;
    public int cropRatioY = 1;
    public boolean isRoundRect = false;
}
