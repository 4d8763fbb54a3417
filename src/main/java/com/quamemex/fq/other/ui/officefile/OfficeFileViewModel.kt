package com.quamemex.fq.other.ui.officefile

import androidx.lifecycle.MutableLiveData
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.ext.getFileByUrl
import com.welvoria.ll.git.base_logic.ext.spOffice
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.state.StateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class OfficeFileViewModel(val client: OkHttpClient) : MViewModel() {
    var url = ""

    /** The document's file in the app's files. */
    val liveFile = MutableLiveData<File>()

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess()) {
            // spOffice keeps where each url's file lies, so a second open reads it without fetching.
            val kept = spOffice().getString(url)?.let { File(it) }
            val file = if (kept != null && kept.exists()) kept else withContext(Dispatchers.IO) { fetch() }
            setLoadState(StateView.STATE_CONTENT, true, refresh)
            liveFile.postValue(file)
        }
    }

    /** Fetches [url] into the app's files; an answer other than 2xx fails with its HTTP status. */
    private fun fetch(): File {
        val file = App.instance.getFileByUrl(url)
        client.newCall(Request.Builder().url(url).build()).execute().use { rsp ->
            if (!rsp.isSuccessful) throw HttpException(rsp.code, rsp.message)
            file.outputStream().use { rsp.body!!.byteStream().copyTo(it) }
        }
        spOffice().putString(url, file.absolutePath)
        return file
    }
}
