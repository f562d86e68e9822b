package com.ralnovia.videocache;

public final class R {
    private R() {
    }
}
