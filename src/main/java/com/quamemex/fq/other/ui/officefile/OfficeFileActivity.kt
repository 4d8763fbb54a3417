package com.quamemex.fq.other.ui.officefile

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.quamemex.fq.other.R
import com.quamemex.fq.other.databinding.ActivityOfficeFileBinding
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

/**
 * 查看文件: the document at the "url" extra, fetched once into the app's files, shown a page at a
 * time with the page tip "current/count"; the toolbar shows the "title" extra.
 */
@Route(path = RConfig.FtOther.OfficeFileActivity)
class OfficeFileActivity : MActivity<ActivityOfficeFileBinding>() {
    override val layoutId: Int = R.layout.activity_office_file

    override val di: LazyDI by subDI(closestDI()) {
        applyOfficeFileModule()
    }
    override val viewModel: OfficeFileViewModel by instance()

    override fun initView() {
        binding.tool.title = intent.getStringExtra("title")
        val pdfView = PDFView(this, null)
        binding.pdfView.addView(pdfView)
        observe(viewModel.liveFile) {
            pdfView.fromFile(it)
                .onPageChange { page, pageCount -> binding.tvPageTip.text = "${page + 1}/$pageCount" }
                .onError { e -> toast(e.message) }
                .load()
        }
        viewModel.url = intent.getStringExtra("url") ?: ""
        viewModel.loadData(true)
    }
}
