/*
 * Checks whether the installed package was signed by one expected certificate, by hashing each of
 * its signing certificates with SHA-256 and comparing lowercase hex text.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Core {

    // SHA-256 of the release certificate, which is kept outside this project.
    private static final String RELEASE = "";

    public static boolean signed(Context context) {
        try {
            for (Signature signature : context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                // %064x zero-pads, so a digest with leading zero bytes still gives 64 hex digits.
                if (String.format("%064x", new BigInteger(1, digest)).equals(RELEASE))
                    return true;
            }
        } catch (Exception e) {
            // Any lookup or hashing failure is printed and ends in false.
            e.printStackTrace();
        }
        return false;
    }
}
