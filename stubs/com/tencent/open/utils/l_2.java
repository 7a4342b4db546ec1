// Stand-in for a helper of the QQ open SDK's com.tencent.open.utils package (named l_2 where the
// app calls it; the QQ SDK is served by no registry): the string-to-bytes step before Base64.
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class l_2 {

    /** The UTF-8 bytes of text; null gives an empty array. */
    public static byte[] i(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
