// Stand-in for the media picker's host screen (re-packaged picker library, not served).
package com.luck.picture.lib2

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib2.provider.SelectorProviders

/** Shows SelectorMainFragment for the session PictureSelector started; leaving without a result cancels. */
class PictureSelectorActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SelectorMainFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            val config = SelectorProviders.getInstance().getConfig()
            config.listener?.onCancel()
            config.listener = null
        }
    }
}
