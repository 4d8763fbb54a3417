/*
 * Runs the question settings screen: it keeps the text size, auto-next and auto-analysis choices
 * in sync with the spQ store, writing each change as soon as it is made, and lets the user repair
 * a course's data. Tapping the fix entry opens an overlay and asks the view model for courses,
 * which arrive through liveCourseResult into a tree adapter. There, tapping a branch expands or
 * collapses it, and tapping a leaf asks for confirmation before fixData runs with a
 * FixResultHandler.
 */
package com.quamemex.fq.question.ui.questionsetting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import androidx.core.view.isVisible
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityQuestionSettingBinding
import com.quamemex.fq.question.ui.questionlib.adapter.QuestionLibCourseAdapter
import com.lxj.xpopup.XPopup
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class QuestionSettingActivity : MActivity<ActivityQuestionSettingBinding>() {


    override val layoutId: Int = R.layout.activity_question_setting

    override val viewModel: QuestionSettingViewModel by instance()

    override val di: LazyDI by subDI(closestDI()) { import(questionSettingDIModule) }

    /**
     * Filled in by ARouter from the "type" extra. 1 shows the finish button and hides the fix
     * section, 0 does the reverse, and any other value leaves the layout's own visibilities.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    //fontSize
    private var textSize = 1
    private var autoNext = true
    private var autoAnalysis = false

    override fun initView() {
        // Defaults are written only when a key is absent, so the reads below always find a value;
        // on first launch they store 1, true and false.
        if (!spQ().contains("q_textSize")) {
            spQ().putInt("q_textSize", textSize)
        }
        if (!spQ().contains("q_autoNext")) {
            spQ().putBoolean("q_autoNext", autoNext)
        }
        if (!spQ().contains("q_autoAnalysis")) {
            spQ().putBoolean("q_autoAnalysis", autoAnalysis)
        }
        textSize = spQ().getInt("q_textSize")
        autoNext = spQ().getBoolean("q_autoNext")
        autoAnalysis = spQ().getBoolean("q_autoAnalysis")
        binding.tvSize1.setOnClickListener {
            clickSize(0)
        }
        binding.tvSize2.setOnClickListener {
            clickSize(1)
        }
        binding.tvSize3.setOnClickListener {
            clickSize(2)
        }
        if (type == 1) {
            binding.consNextRemark.visibility = View.VISIBLE
            binding.nextStepBtn.text = "设置完毕"
            binding.llFixData.visibility = View.GONE
            binding.tvFixDataTip.visibility = View.GONE
        } else if (type == 0) {
            binding.consNextRemark.visibility = View.GONE
            binding.nextStepBtn.visibility = View.GONE
            binding.llFixData.visibility = View.VISIBLE
            binding.tvFixDataTip.visibility = View.VISIBLE
        }
        binding.switchNext.isSelected = autoNext
        binding.switchAnalysis.isSelected = autoAnalysis
        // textSize is stored 1-based while clickSize takes a 0-based index. A stored 2 gives index
        // 1, which means 16sp, and clickSize writes the same 2 back.
        clickSize(textSize - 1)
        // Each switch flips its own selected state, copies it into the field and persists it at
        // once, so nothing needs saving on exit.
        binding.switchNext.setOnClickListener {
            binding.switchNext.isSelected = !binding.switchNext.isSelected
            autoNext = binding.switchNext.isSelected
            spQ().putBoolean("q_autoNext", autoNext)
        }

        binding.switchAnalysis.setOnClickListener {
            binding.switchAnalysis.isSelected = !binding.switchAnalysis.isSelected
            autoAnalysis = binding.switchAnalysis.isSelected
            spQ().putBoolean("q_autoAnalysis", autoAnalysis)
        }

        popAdapter = QuestionLibCourseAdapter()
        popAdapter.setOnItemClickListener { _, _, position ->
            val node = popAdapter.data[position]
            // onClickNode gets the whole list and the tapped position. Its callback reports the
            // node, how many child rows were shown or hidden, whether the node is now expanded,
            // and the positions to redraw.
            node.onClickNode(
                popAdapter.data,
                position,
                false
            ) { clickNode, count, expanded, arr ->
                //count大于0说明点击的节点有子节点，插入或移除展开的数据
                //否则为末级节点，弹出数据修复确认框
                arr.forEach {
                    popAdapter.notifyItemChanged(it)
                }
                if (count > 0) {
                    if (expanded) {
                        // Children sit directly after their parent. Tapping position 3 with count
                        // 4 inserts rows 4 to 7, and collapsing removes the same range.
                        popAdapter.onNotifyItemRangeInserted(position + 1, count)
                    } else {
                        popAdapter.onNotifyItemRangeRemoved(position + 1, count)
                    }
                } else {
                    // Only used for the dialog and result texts; any node type without a name, or
                    // a version with a null name, shows "--".
                    val courseName = when (clickNode) {
                        is UserCourse -> {
                            clickNode.courseName
                        }
                        is QuestionVersion -> {
                            clickNode.courseName ?: "--"
                        }
                        else -> {
                            "--"
                        }
                    }
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            TipPop(
                                this, "即将进行数据修复",
                                "确定要修复课程《$courseName》吗？",
                                "取消",
                                "确定",
                                {
                                    // The fix runs only when the dialog reports the confirm
                                    // button. The handler gets the same course name so the result
                                    // message matches the request.
                                    if (it) viewModel.fixData(clickNode, FixResultHandler(this, courseName))
                                }
                            )
                        )
                        .show()
                }
            }
        }
        binding.rvPop.let {
            it.adapter = popAdapter
        }
        // Each course result is passed to the adapter together with viewModel.isRefresh.
        observe(viewModel.liveCourseResult) {
            setCoursePop(it)
        }
        binding.tvFixData.loginClick {
            // The overlay is shown before the load so the list appears inside it. Back or a
            // successful fix hides it again.
            binding.flShowHidePop.visibility = View.VISIBLE
            viewModel.loadData(true)
        }
        binding.nextStepBtn.setOnClickListener {
            finish()
        }
    }

    internal fun setCoursePop(courses: List<TreeNode>) {
        popAdapter.addDatas(courses, viewModel.isRefresh)
    }

    /**
     * While the course overlay is visible, back only closes the overlay and keeps the activity
     * open.
     */
    override fun onBackPressed() {
        if (binding.flShowHidePop.isVisible) {
            binding.flShowHidePop.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    //popWindow
    internal lateinit var popAdapter: QuestionLibCourseAdapter

    override fun onDestroy() {
        super.onDestroy()
        // Marks settings as visited whenever the screen is destroyed, whatever the type. In type 1
        // it also passes true to QWebRender.setData.
        spQ().putBoolean("q_isSetting", true)
        if (type == 1) {
            MApp.vm!!.QWebRender.setData(true)
        }
    }

    /**
     * Selects exactly one of the three size labels and previews the size on tvSizeContent.
     * Positions 0, 1 and 2 map to 14, 16 and 18sp and are stored as 1, 2 and 3.
     */
    private fun clickSize(position: Int) {
        binding.tvSize1.isSelected = position == 0
        binding.tvSize2.isSelected = position == 1
        binding.tvSize3.isSelected = position == 2
        val size = listOf(14f, 16f, 18f)
        binding.tvSizeContent.textSize = size[position]
        textSize = position + 1
        spQ().putInt("q_textSize", textSize)
    }
}
