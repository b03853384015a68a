// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle): reads the channel that
// the packaging step wrote as JSON ({"channel": ...}) under id 0x71777777 in the APK signing block
// of the installed APK; null when the APK is absent or carries no channel.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String apk = context == null || context.getApplicationInfo() == null
                ? null : context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readBlock(file);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The channel block's text, found through the end of the central directory record. */
    private static String readBlock(RandomAccessFile file) throws Exception {
        long length = file.length();
        long eocd = -1;
        for (long p = length - 22; p >= Math.max(0, length - 22 - 0xFFFF); p--) {
            file.seek(p);
            // This stub takes the first end-of-central-directory signature found scanning
            // backward; it does not check that the record's comment-length field matches the bytes
            // after it, as Walle does.
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                eocd = p;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        file.seek(eocd + 16);
        long centralDir = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
        if (centralDir < 24) {
            return null;
        }
        byte[] footer = new byte[24];
        file.seek(centralDir - 24);
        file.readFully(footer);
        ByteBuffer tail = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        long blockSize = tail.getLong(0);
        if (!MAGIC.equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))
                || blockSize < 24 || blockSize > centralDir) {
            return null;
        }
        byte[] block = new byte[(int) (blockSize - 24)];
        // The read starts after the block's leading 8-byte size field and never compares that
        // field with the footer size, unlike Walle, which rejects a signing block whose two sizes
        // differ.
        file.seek(centralDir - blockSize);
        file.readFully(block);
        ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        while (pairs.remaining() >= 12) {
            long size = pairs.getLong();
            int id = pairs.getInt();
            int valueSize = (int) (size - 4);
            if (valueSize < 0 || valueSize > pairs.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                return new String(block, pairs.position(), valueSize, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueSize);
        }
        return null;
    }
}
