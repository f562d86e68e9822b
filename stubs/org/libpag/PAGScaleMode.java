// Stand-in for libpag's PAGScaleMode: libpag 4.3.68 is served, but every one of its classes loads a native
// library that can't run here. Only the constants the app uses.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
