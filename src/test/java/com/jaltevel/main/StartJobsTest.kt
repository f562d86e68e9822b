package com.jaltevel.main

import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SplashActivity
import com.jaltevel.main.activity.splash.GuideAgeAct
import com.jaltevel.main.activity.splash.GuideFirstAct
import com.jaltevel.main.activity.splash.GuideFuncAct
import com.jaltevel.main.activity.splash.GuideReportAct
import com.jaltevel.main.activity.splash.GuideSexAct
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.fragment.home.AiVideoFragment
import com.jaltevel.main.fragment.home.HomeChatFrag
import com.jaltevel.main.fragment.home.HomeFrag
import com.jaltevel.main.fragment.home.MineFrag
import com.jaltevel.main.nicedialog.PrivacyDialog
import com.jaltevel.main.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: from the launcher through consent, the first-run guide and login to the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun firstRunGoesThroughConsentGuideAndLoginToHome() {
        val splash = AppRun.launch()
        val privacy = dialog<PrivacyDialog>(splash)
        click(privacy.requireView(), R.id.btn_agree)
        assertEquals(true, SPUtil.getObject(splash, "AGREE_PRIVACY"))

        val guide = nextIs<GuideFirstAct>()
        click(guide, R.id.btnNextStep)
        click(nextIs<GuideSexAct>(), R.id.btnNextStep)
        click(nextIs<GuideAgeAct>(), R.id.btnNextStep)
        click(nextIs<GuideFuncAct>(), R.id.btnNextStep)
        nextIs<GuideReportAct>()

        AppRun.accountLogin(nextIs<LoginActivity>())
        val shop = nextIs<BuyVipScoreV2Activity>()
        assertTrue(SPUtil.isLogin())
        click(shop, R.id.setting_txt)
        nextIs<SplashActivity>()
        val home = nextIs<HomeActivity>()
        assertTrue(AppRun.texts(home.window.decorView).isNotEmpty())
    }

    @Test
    fun returningUserSignsInAndSeesTheFourTabs() {
        val home = AppRun.signIn()
        val tabs = home.supportFragmentManager.fragments.map { it.javaClass }
        assertTrue(tabs.containsAll(listOf<Class<*>>(HomeFrag::class.java, HomeChatFrag::class.java,
            AiVideoFragment::class.java, MineFrag::class.java)))
    }
}
