/*
 * Holds one shared shadow colour: black with alpha 0x33, about 20%.
 */
package app.util;

import android.graphics.Color;

public class ShadowColors {
    public final static int shadowColor = Color.parseColor("#33000000");
}
