/*
 * send checks the text, builds a Feedback and submits it in the view model's launch. It then posts
 * a message to resultMessage. startObserve toasts every message and closes the screen only when
 * the message equals SENT, so success and failure share one LiveData.
 */
package com.dormevo.camera.palette.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.Feedback
import com.dormevo.camera.palette.model.FeedbackViewModel
import com.dormevo.camera.palette.ui.base.BaseVMActivity
import com.dormevo.camera.palette.util.AppUtils
import com.dormevo.camera.palette.util.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The feedback form: the text (required) and a contact go to the app's server. */
class FeedbackActivity : BaseVMActivity<FeedbackViewModel>() {
    override fun initVM(): FeedbackViewModel = getViewModel(FeedbackViewModel::class)

    override fun setLayoutId(): Int = R.layout.activity_feedback

    override fun initV(bundle: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener { send() }
    }

    override fun initD() {
    }

    private fun send() {
        // Trimmed, so whitespace-only input counts as empty and sends nothing.
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        val feedback = Feedback()
        feedback.setAppSource("tsxj")
        feedback.setAppVersion(AppUtils.getAppVersionName())
        feedback.setContent(content)
        // The contact is optional and sent as-is, even when empty.
        feedback.setContactInformation(findViewById<EditText>(R.id.et_contact).text.toString().trim())
        // mViewModel is expected to be set by the base class before any click reaches send.
        val viewModel = mViewModel!!
        viewModel.launch {
            val result = viewModel.feedbackRepository.feedback(feedback)
            // Any result that is not Success, whatever its kind, gets the failure text.
            viewModel.resultMessage.value = if (result is CommonResultData.Success) SENT else "提交失败，请稍后重试"
        }
    }

    override fun startObserve() {
        mViewModel!!.resultMessage.observe(this) {
            ToastUtils.showShort(it)
            // SENT is both the text shown and the signal to close, so success is recognised by
            // string equality.
            if (it == SENT) finish()
        }
    }

    companion object {
        const val SENT = "提交成功，感谢您的反馈"
    }
}
