package com.alipay.security.mobile.module.crypto;

public final class ByteCodec {
    private ByteCodec() {
    }

    /** Hidden values stay hidden: no hex is decoded here, every call throws (CryptoUtil turns that into null). */
    public static byte[] fromHex(String hex) {
        throw new UnsupportedOperationException("hex decoding is not provided");
    }
}
