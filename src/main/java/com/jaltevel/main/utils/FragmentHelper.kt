/*
 * Shows one fragment in a container by hiding every fragment the manager holds and then showing or
 * adding the target, all in a single transaction. The short overload delegates with no back-stack
 * entry. The full overload commits while allowing state loss and then runs pending transactions,
 * so the change has taken effect when it returns; any exception is printed and swallowed.
 */
package com.jaltevel.main.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object  FragmentHelper {
    /**
     * 添加fragment 不添加到回退栈
     */
    fun showFragment(fragmentManager: FragmentManager, vFragmentContainer: Int, fragment: Fragment) {
        showFragment(fragmentManager, vFragmentContainer, fragment, false)
    }

    /**
     * 添加fragment
     *
     * @param fragmentManager  activity 中传入获取 supportFragmentManager
     * @param vFragmentContainer  容器id
     * @param fragment  需要添加或者显示的 fragment
     * @param addBackStack  是否加入回退栈
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        vFragmentContainer: Int,
        fragment: Fragment,
        addBackStack: Boolean
    ) {
        try {
            //开启一个事务
            val transaction = fragmentManager.beginTransaction()
            //隐藏所有fragment
            val fragments = fragmentManager.fragments
            // Every added fragment is hidden first, the target included; the show below reverses
            // the target's hide within the same transaction.
            for (i in 0 until fragments.size) {
                val childFragment = fragments[i]
                if (childFragment != null && childFragment.isAdded) {
                    transaction.hide(childFragment)
                }
            }
            // A fragment that is already added is shown rather than added again; a new one is
            // added under a tag equal to its canonical class name.
            if (fragment.isAdded)
            //如果已经添加了，就直接显示
                transaction.show(fragment)
            else {
                //添加一个newFragment
                transaction.add(vFragmentContainer, fragment, fragment.javaClass.canonicalName)
            }
            if (addBackStack) {
                // The back-stack entry is named after the fragment's simple class name.
                transaction.addToBackStack(fragment.javaClass.simpleName)
            }
            //提交事务
            transaction.commitAllowingStateLoss()
            //强制执行事务
            fragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
