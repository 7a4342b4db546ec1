// Stand-in for the channel helper's com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier
// (served by no registry). The app reads the APK Signing Block itself
// (app.common.util.AppUtils.readApkSigningBlock / parseSigningBlockPairs / readExtraStringFromApk);
// from this class it uses only the exception raised when the block is missing or malformed.
package com.leon.channel.common.verify;

public class ApkSignatureSchemeV2Verifier {

    /** The APK has no (well-formed) APK Signing Block. */
    public static class SignatureNotFoundException extends Exception {
        private static final long serialVersionUID = 1L;

        public SignatureNotFoundException(String message) {
            super(message);
        }

        public SignatureNotFoundException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
