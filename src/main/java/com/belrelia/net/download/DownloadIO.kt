package com.belrelia.net.download

import java.io.Closeable
import java.io.IOException

object DownloadIO {
    /** Closes each stream that is not null; a failure to close one does not stop the others. */
    fun closeAll(vararg closeables: Closeable?) {
        for (c in closeables) {
            try {
                c?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
