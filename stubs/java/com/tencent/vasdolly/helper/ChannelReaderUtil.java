// Stand-in for VasDolly's channel reader (com.tencent.vasdolly.helper): reads the channel that the packaging
// tool writes into a release APK, from the installed APK file itself: the V2 way (an ID-value pair in the APK
// Signing Block) or the V1 way (the end of the zip comment). An APK without either (as this build makes) has
// no channel: null.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    /** the ID of the channel's pair in the APK Signing Block */
    static final int CHANNEL_BLOCK_ID = 0x881155ff;
    /** the mark that ends a V1 channel in the zip comment */
    static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.UTF_8);

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        File apk = new File(info.sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocd = findEndOfCentralDirectory(file);
            if (eocd < 0) {
                return null;
            }
            String channel = readV2(file, eocd);
            return channel != null ? channel : readV1(file, eocd);
        } catch (IOException e) {
            return null;
        }
    }

    /** The offset of the zip's end-of-central-directory record, or -1. */
    private static long findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long length = file.length();
        long from = Math.max(0, length - 22 - 0xFFFF);
        for (long at = length - 22; at >= from; at--) {
            if (readLe(file, at, 4) == 0x06054b50L && readLe(file, at + 20, 2) == length - at - 22) {
                return at;
            }
        }
        return -1;
    }

    private static String readV2(RandomAccessFile file, long eocd) throws IOException {
        long centralDir = readLe(file, eocd + 16, 4);
        if (centralDir < 32) {
            return null;
        }
        byte[] magic = read(file, centralDir - 16, 16);
        if (!java.util.Arrays.equals(magic, SIG_BLOCK_MAGIC)) {
            return null;
        }
        long blockSize = readLe(file, centralDir - 24, 8);
        long pair = centralDir - blockSize - 8 + 8;
        long end = centralDir - 24;
        while (pair + 12 <= end) {
            long len = readLe(file, pair, 8);
            if (len < 4 || pair + 8 + len > end) {
                return null;
            }
            if ((int) readLe(file, pair + 8, 4) == CHANNEL_BLOCK_ID) {
                return new String(read(file, pair + 12, (int) (len - 4)), StandardCharsets.UTF_8);
            }
            pair += 8 + len;
        }
        return null;
    }

    private static String readV1(RandomAccessFile file, long eocd) throws IOException {
        int commentLength = (int) readLe(file, eocd + 20, 2);
        if (commentLength < V1_MAGIC.length + 2) {
            return null;
        }
        byte[] comment = read(file, eocd + 22, commentLength);
        int magicAt = comment.length - V1_MAGIC.length;
        for (int i = 0; i < V1_MAGIC.length; i++) {
            if (comment[magicAt + i] != V1_MAGIC[i]) {
                return null;
            }
        }
        int channelLength = ByteBuffer.wrap(comment, magicAt - 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
        int start = magicAt - 2 - channelLength;
        return start < 0 ? null : new String(comment, start, channelLength, StandardCharsets.UTF_8);
    }

    private static byte[] read(RandomAccessFile file, long at, int n) throws IOException {
        byte[] b = new byte[n];
        file.seek(at);
        file.readFully(b);
        return b;
    }

    private static long readLe(RandomAccessFile file, long at, int n) throws IOException {
        byte[] b = read(file, at, n);
        long v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[i] & 0xFF);
        }
        return v;
    }
}
