/*
 * Shows a two-pane picker for prompt templates: a list of categories on the left and a
 * three-column grid on the right showing the children of the selected category. The categories
 * come from the launching intent. Tapping a category makes it the only checked one and loads its
 * children into the grid. Toggling a child flips its flag, changes the count on the category whose
 * name matches the child's spellLabel, and adds it to or removes it from checkedData. The start
 * button joins the chosen names with commas and returns them to the caller as a result.
 */
package com.jaltevel.main.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.DesTempCla
import com.jaltevel.main.databinding.ActTemplateBinding
import com.jaltevel.main.rvAdapter.TempLeftListAdapter
import com.jaltevel.main.rvAdapter.TempRightListAdapter
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.AIDrawViewModel

/**
 * Desc:AI绘画模版的页面
 */
class TemplateActivity : BaseViewBindingAct<ActTemplateBinding>() {

    /**
     * Categories read from the intent; each one carries its child list. A tap on the left list at
     * a given position loads the children of the category at that same index.
     */
    private var desTempClaList: ArrayList<DesTempCla> = ArrayList()

    private val mViewModel: AIDrawViewModel by viewModels()

    private var leftListAdapter: TempLeftListAdapter? = null

    private var rightListAdapter: TempRightListAdapter? = null

    /**
     * The children the user has selected, kept in the order they were selected. The finish button
     * builds its result string in this order.
     */
    private var checkedData: MutableList<DesTempCla.ChildBean>? =null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActTemplateBinding{
        return ActTemplateBinding.inflate(layoutInflater)
    }

    private fun initView() {
        binding.title.setOnBackListener {
            finish()
        }
        binding.title.setText("咒语生成器")

        try {
            // The list is read from the bundle extra "data" under the key "gen_lan_data". It falls
            // back to an empty list when either of these is absent.
            desTempClaList = intent?.getBundleExtra("data")?.getParcelableArrayList("gen_lan_data") ?: ArrayList()

            checkedData = ArrayList()


            //初始化左侧列表
            binding.leftListView?.layoutManager = LinearLayoutManager(this)
            leftListAdapter = TempLeftListAdapter(this).apply {
                setEnableLoadMore(false)
            }
            binding.leftListView?.adapter = leftListAdapter

            // Marks the first category as checked and shows its children. An empty list makes this
            // index throw, and the catch below then skips every remaining setup step, including
            // the click listeners.
            desTempClaList[0].checked = true
            leftListAdapter?.setNewData(desTempClaList)


            //初始化右侧列表
            rightListAdapter = TempRightListAdapter(this)
            binding.rightListView?.layoutManager = GridLayoutManager(this, 3)
            binding.rightListView?.adapter = rightListAdapter
            rightListAdapter?.setNewData(desTempClaList[0].child)

            // Clears every checked flag before setting the tapped one, so exactly one category
            // stays highlighted.
            leftListAdapter?.setOnItemClickListener { adapter, _, position ->
                for (index in 0 until adapter.data.size) {
                    val bean = adapter.data[index] as DesTempCla
                    bean.checked = false
                }
                val obj = adapter.getItem(position) as DesTempCla?
                obj?.checked = true
                adapter.notifyDataSetChanged()

                rightListAdapter?.setNewData(desTempClaList[position].child)
            }

            rightListAdapter?.setOnItemClickListener { adapter, _, position ->
                val obj = adapter.getItem(position) as DesTempCla.ChildBean?
                obj?.isChecked = !(adapter.getItem(position) as DesTempCla.ChildBean).isChecked
                adapter.notifyItemChanged(position)

                val spellLabel = (adapter.getItem(position) as DesTempCla.ChildBean).spellLabel
                val leftPosition = findPositionBySpellLabel(spellLabel)
                ALog.D("找到位置>>${leftPosition}")

                if ((adapter.getItem(position) as DesTempCla.ChildBean).isChecked){
                    // Adds one to the matching category's counter, or sets it to 0 when the
                    // counter is null. The assignment is skipped when no item is found at that
                    // position.
                    leftListAdapter?.getItem(leftPosition)?.checkedNum = leftListAdapter?.getItem(leftPosition)?.checkedNum?.plus(1)?:0
                    leftListAdapter?.notifyItemChanged(leftPosition)
                    checkedData?.add(adapter.getItem(position) as DesTempCla.ChildBean)
                } else {
                    leftListAdapter?.getItem(leftPosition)?.checkedNum = leftListAdapter?.getItem(leftPosition)?.checkedNum?.minus(1)?:0
                    leftListAdapter?.notifyItemChanged(leftPosition)
                    // Removes the child that was added on an earlier toggle, so checkedData only
                    // holds children that are currently checked.
                    checkedData?.remove(adapter.getItem(position) as DesTempCla.ChildBean)
                }
            }

            binding.startGenBtn?.setOnClickListener {
                ALog.D("选择的数据>>${checkedData}")
                // Nothing is returned while no child is selected; the user only gets a short
                // prompt.
                if (checkedData.isNullOrEmpty()){
                    showShort("请选择")
                } else {
                    val intent = Intent()
                    val tempSB = StringBuffer()
                    for (index in checkedData!!.indices) {
                        tempSB.append("${checkedData!![index]?.name},")
                    }
                    var tempString = tempSB.toString()
                    if (!TextUtils.isEmpty(tempString)) {
                        // Drops the trailing comma. For example, the names "a" and "b" build
                        // "a,b,", which becomes "a,b".
                        tempString = tempString.substring(0, tempString.length - 1)
                    }

                    // The caller reads the joined names from the "tempData" extra of the RESULT_OK
                    // intent.
                    intent.putExtra("tempData", tempString)
                    setResult(RESULT_OK, intent)

                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Index of the last left-list category whose name equals the given spell label, or -1
    private fun findPositionBySpellLabel(spellLabel: String): Int {
        var position = -1
        if (leftListAdapter?.getData()?.isNotEmpty() == true){
            for (i in 0 until leftListAdapter!!.getData().size) {
                // The loop has no break, so when several categories share a name, the last match
                // wins.
                if (spellLabel == leftListAdapter!!.getData()[i].name) {
                    position = i
                }
            }
        }

        return position
    }
}
