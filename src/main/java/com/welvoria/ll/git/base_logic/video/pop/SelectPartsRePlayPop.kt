/*
 * Drawer popup that lists the VideoBean.Parts of a video through a caller-supplied adapter. It can
 * scroll the list so the part marked isSelect lands at the offset given by offsetCenter. The
 * adapter is bound in onCreate, which scroll2Select relies on.
 */
package com.welvoria.ll.git.base_logic.video.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.bean.learn.findone.VideoBean
import com.welvoria.ll.git.base_logic.databinding.PopSelectPartsBinding
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.ext.offsetCenter
import com.welvoria.ll.git.base_logic.pop.base.DrawerPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

class SelectPartsRePlayPop(
    context: Context,
    private val adapter: QuickAdapter<VideoBean.Parts>
) : DrawerPopView<PopSelectPartsBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_select_parts

    override fun onCreate() {
        binding.rv.adapter = adapter
    }

    /**
     * 滚动到选中的位置
     */
    fun scroll2Select() {
        // When several parts are marked selected, the last one wins. When none are marked, -1
        // skips the scroll entirely.
        val position = adapter.data.indexOfLast { it.isSelect }
        if (position >= 0) {
            delay(50L) {
                // Runs inside the delay(50L) block rather than at once. It needs a
                // LinearLayoutManager on binding.rv, or the cast throws.
                val layoutMgr = binding.rv.layoutManager as LinearLayoutManager
                layoutMgr.scrollToPositionWithOffset(
                    position,
                    binding.rv.offsetCenter()
                )
            }
        }
    }

    override fun getMaxWidth(): Int {
        return PopUtils.getMaxWidth(context)
    }
}
