// Stand-in for libpag's PAGFile: libpag 4.3.68 is served, but it decodes files natively, which can't run here.
// It reads the file's bytes (so a missing asset fails as it would) and renders nothing.
package org.libpag;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private PAGFile() {
    }

    /** The file at {@code path} in the assets, or null when it can't be read (as libpag answers). */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return in.read() < 0 ? null : new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
