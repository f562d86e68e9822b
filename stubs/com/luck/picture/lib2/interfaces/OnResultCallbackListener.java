// Stand-in for the media picker's result callback (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.interfaces;

import java.util.List;

/** Receives the picked media when the user confirms, or onCancel when the picker closes without. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
