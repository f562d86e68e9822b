/*
 * Acts as a home tab that swaps two child fragments, a square list and a draw entry, into
 * flContent using two header buttons. Clicks go to onClick, which first restyles both buttons and
 * then shows the matching fragment through FragmentHelper on the child fragment manager. Setup
 * runs in onViewCreated, and its last step clicks the square button so that one tab is already
 * chosen on first display.
 */
package com.jaltevel.main.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.databinding.FragHomeAiDrawBinding
import com.jaltevel.main.utils.FragmentHelper
import com.jaltevel.main.utils.parseColor
import com.gyf.immersionbar.ImmersionBar

class HomeAiDrawFrag : BaseViewBindingFragment<FragHomeAiDrawBinding>() ,View.OnClickListener{

    /**
     * Lazy creation builds each child only on first selection and reuses the same instance
     * afterwards.
     */
    private val squareFrag by lazy {
        AIDrawFragTwo()
    }

    private val drawFrag by lazy {
        AIDrawDoorFrag.getInstance()
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragHomeAiDrawBinding {
        return FragHomeAiDrawBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar uses a light, non-dark font and is sized through the viewStatus
        // placeholder.
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.btnSquare.setOnClickListener(this)
        binding.btnDraw.setOnClickListener(this)
        // performClick runs onClick straight away, so the square tab is styled and shown as soon
        // as the view is created. The listeners must be attached first for this to work.
        binding.btnSquare.performClick()
    }

    private fun initView(){
    }

    private fun initData(){
    }

    /**
     * Both buttons are first reset to grey, unselected, normal 13sp, and then the clicked one is
     * made black, selected, bold 14sp. A view that matches neither button leaves both unselected.
     */
    private fun changeTabUI(v:View?){
        binding.btnSquare.setTextColor(parseColor("#666666"))
        binding.btnSquare.isSelected = false
        binding.btnSquare.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.btnSquare.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        binding.btnDraw.setTextColor(parseColor("#666666"))
        binding.btnDraw.isSelected = false
        binding.btnDraw.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.btnDraw.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        // The branches compare the view itself with each binding button, not its id.
        when(v){
            binding.btnSquare -> {
                binding.btnSquare.setTextColor(parseColor("#000000"))
                binding.btnSquare.isSelected = true
                binding.btnSquare.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.btnSquare.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            }
            binding.btnDraw ->  {
                binding.btnDraw.setTextColor(parseColor("#000000"))
                binding.btnDraw.isSelected = true
                binding.btnDraw.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.btnDraw.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            }
        }

    }

    override fun onClick(v: View?) {
        changeTabUI(v)
        // A null view has a null id, so neither fragment is shown and only the styling reset takes
        // effect.
        when(v?.id){
            R.id.btnSquare ->{
                FragmentHelper.showFragment(childFragmentManager,R.id.flContent,squareFrag)
            }
            R.id.btnDraw ->{
                FragmentHelper.showFragment(childFragmentManager,R.id.flContent,drawFrag)
            }
        }
    }
}
