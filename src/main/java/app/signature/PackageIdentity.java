/*
 * Static helpers that identify the running app: the current process name, a package's
 * signing-certificate SHA-1 digest, and an uppercase hex encoder for such digests. The process
 * name comes from Application.getProcessName on API 28 and above, and otherwise from the first
 * line of /proc/<pid>/cmdline. A non-null name is kept in a static and returned on later calls.
 */
package app.signature;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.wrappers.Wrappers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PackageIdentity {
    public static String processName;

    public static final char[] UPPER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static final char[] LOWER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // Cached process id
    public static int cachedPid;

    /**
     * Each byte becomes two characters, high nibble first, so {0x0A, 0xFF} becomes "0AFF". Masking
     * before the shift keeps sign extension of negative bytes out of the index.
     */
    public static String toHex(byte[] byteArray) {
        int length = byteArray.length;
        StringBuilder buf = new StringBuilder(length + length);

        for (int i = 0; i < length; ++i) {
            buf.append(UPPER_HEX[(byteArray[i] & 0xF0) >>> 4])
                    .append(UPPER_HEX[(byteArray[i] & 0x0F)]);
        }

        return buf.toString();
    }

    public static String currentProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageIdentity.processName = Application.getProcessName();
            } else {
                String myName = null;
                int pid = cachedPid;
                // The pid is cached in a static, and zero means it has not been read yet.
                if (pid == 0) cachedPid = pid = android.os.Process.myPid();

                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        String cmdlineFile = "/proc/" + pid + "/cmdline";

                        // Opening the file is a disk read, so StrictMode is relaxed only for the
                        // open, and the old policy is restored even if the open throws.
                        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(cmdlineFile));
                        } finally {
                            StrictMode.setThreadPolicy(oldPolicy);
                        }

                        // trim strips surrounding whitespace and control characters, including
                        // trailing NUL bytes from cmdline.
                        myName = reader.readLine().trim();
                    } catch (IOException ex) {
                        // name stays unknown
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ex) {
                                // ignore
                            }
                        }
                    }
                }

                // A failed lookup stores null, so the next call tries again.
                PackageIdentity.processName = myName;
            }
        }

        return PackageIdentity.processName;
    }

    public static byte[] getSignatureSha1(Context context, String packageName)
            throws PackageManager.NameNotFoundException {

        // GET_SIGNATURES requests the certificates, and an unknown package throws
        // NameNotFoundException to the caller.
        PackageInfo pkgInfo = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // This returns null unless the package has exactly one signature, so an unsigned or
        // multi-signer package gives null.
        if (pkgInfo.signatures == null || pkgInfo.signatures.length != 1)
            return null;

        MessageDigest md = null;
        // getInstance is tried at most twice; if both attempts fail, the method returns null
        // instead of throwing.
        for (int i = 0; i < 2; ++i) {
            try {
                md = MessageDigest.getInstance("SHA1");
                if (md != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException ignored) {}
        }
        if (md == null) {
            return null;
        }

        return md.digest(pkgInfo.signatures[0].toByteArray());
    }
}
