package com.alipay.security.mobile.module.crypto;

public final class ByteCodec {
    private ByteCodec() {
    }

    /** Decodes a hex string, two characters per byte (e.g. "0A1f" gives {0x0A, 0x1F}). */
    public static byte[] fromHex(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
