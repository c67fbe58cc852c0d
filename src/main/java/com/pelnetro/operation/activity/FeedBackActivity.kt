/*
 * Lets the user pick a feedback type, write or dictate a description and attach up to 8 pictures,
 * then sends all of it in one createFeedback request. When a picture comes back OK from the
 * picker, its OSS upload starts at once. The picture goes into selectList for the grid right away.
 * On upload success, the picture and its URL are appended together to uploadedMedia and
 * imagePaths, but only if the picture is still in selectList. Deleting a picture removes the entry
 * at the same index from both of those lists. Presets for the description arrive as IntHolder
 * events over EventBus and open a bottom dialog.
 */
package com.pelnetro.operation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.ui.RecognizerDialogListener
import com.pelnetro.common_library.FileUtils
import com.pelnetro.common_library.ToastUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.adapter.FeedBackTypeAdapter
import com.pelnetro.operation.adapter.GridImageAdapter
import com.pelnetro.operation.api.FeedbackApi
import com.pelnetro.operation.config.StoragePaths
import com.pelnetro.operation.entity.FeedBackParams
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.BaseObserver
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.OSSUpload
import com.pelnetro.operation.listener.UploadCallback
import com.pelnetro.operation.model.IntHolder
import com.pelnetro.operation.util.JsonParser
import com.pelnetro.operation.util.SpeechHelper
import com.pelnetro.operation.widget.FullyGridLayoutManager
import com.pelnetro.ui_library.dialog.SweetAlertDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cyretor.dialogutil.DialogUtil
import com.cyretor.dialogutil.listener.DialogItemListener

import kotlinx.android.synthetic.main.activity_feed_back_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 意见反馈
 */
class FeedBackActivity : BaseActivity(), UploadCallback {


    /**
     * Cleared when a request starts and set back to true in both the success and the error
     * handler, so taps in between are ignored.
     */
    private var canSubmit = true // 判断是否可以提交，解决重复提交问题

    /******************************* 图片URI数据集合 */
    private val maxImageCount = 8
    /**
     * The picture grid and onDeletePicture index into this list. onDeletePicture removes that
     * position here and the matching URL from imagePaths.
     */
    private val selectList = mutableListOf<LocalMedia>()
    /**
     * OSS URLs in upload-completion order, index-aligned with uploadedMedia; joined with commas
     * into attachment on submit.
     */
    private val imagePaths = mutableListOf<String>()
    /**
     * The picture of each URL in imagePaths, at the same position.
     */
    private val uploadedMedia = mutableListOf<LocalMedia>()
    /**
     * Shared by every onEvent branch, which clears it before refilling.
     */
    private val typeOptions = mutableListOf<CharSequence>()
    /**
     * The type grid shows these four labels in enum order; the position the adapter reports is
     * sent as feedbackType.
     */
    private var typeAdapter = FeedBackTypeAdapter(this, arrayOf(
        FeedBackType.TYPE1.value,
        FeedBackType.TYPE2.value,
        FeedBackType.TYPE3.value,
        FeedBackType.TYPE4.value).asList()
    )

    /******************************* 图片数据提交格式 */
    private var attachment = ""

    /**
     * Created in initView; onActivityResult and the delete callback rely on it, so initView must
     * run first.
     */
    private lateinit var adapter: GridImageAdapter
    /**
     * Overwritten by each picker result, so it only ever holds the most recent pick.
     */
    private var selectedMedia: LocalMedia? = null

    enum class FeedBackType (val value: String) {
        TYPE1("产品bug"),
        TYPE2("产品功能"),
        TYPE3("我要吐槽"),
        TYPE4("其它")
    }

    /**
     * The layout must be set before initView and setListeners touch the synthetic views. EventBus
     * throws on double registration, hence the isRegistered guard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back_layout)
        setupToolbar(this, resources.getString(R.string.feedback), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 注册OSS对象
        OSSUpload().init(this)
        // 注册语音对象
        SpeechHelper.initSpeech(this)
        initView()
        setListeners()
    }

    /**
     * closeSpeech failures are swallowed so that EventBus unregistration still runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            SpeechHelper.closeSpeech()
        } catch (e: Exception) {
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The picker is opened in SINGLE mode, so only the first result is read.
            selectedMedia = PictureSelector.obtainMultipleResult(data)[0]
            // A local copy lets the upload callback test the picture picked now rather than
            // whatever selectedMedia points to later.
            val media = selectedMedia!!
            OSSUpload().ossUpdate(
                this,
                OSSUpload.PhotoType.PHOTOS,
                selectedMedia!!.path,
                object : UploadCallback {
                    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
                        // Identity check: if the user deleted this picture before its upload
                        // finished, the URL is dropped. Example: pick A and B, delete A while it
                        // uploads; A's callback finds no A, so imagePaths stays aligned with
                        // uploadedMedia.
                        if (selectList.any { it === media }) {
                            uploadedMedia.add(media)
                            // Runs after uploadedMedia.add so both lists grow by one at the same
                            // index.
                            this@FeedBackActivity.onUploaded(type, ossUploadResult)
                        }
                    }

                    override fun onUploadError(errorResult: String) {
                        this@FeedBackActivity.onUploadError(errorResult)
                    }
                },
                pDialog
            )
            // Appended to the grid before the upload completes, whatever its outcome.
            selectList.add(selectList.size, selectedMedia!!)
            adapter.setList(selectList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 监听反馈类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: IntHolder) {
        // Amounts 0, 1 and 2 each have their own preset list; any other value gets the else list.
        // A picked item replaces the whole content with setText rather than appending.
        when(messageEvent.amount) {
            0 -> {
                typeOptions.clear()
                typeOptions.add(0, "网络加载异常")
                typeOptions.add(1, "登录闪退")
                typeOptions.add(2, "实时监控无法显示车辆")
                typeOptions.add(3, "备案登记图片上传失败")
                typeOptions.add(4, "备案登记提示标签已使用")
                DialogUtil.buildBottomItemDialog(typeOptions, "取消", object : DialogItemListener {
                    override fun onItemClick(text: CharSequence?, pos: Int) {
                        et_feedback_content.setText(text)
                    }
                }).show()
            } 1 -> {
                typeOptions.clear()
                typeOptions.add(0, "预警消息延迟")
                typeOptions.add(1, "卡顿，不流畅")
                DialogUtil.buildBottomItemDialog(typeOptions, "取消", object : DialogItemListener {
                    override fun onItemClick(text: CharSequence?, pos: Int) {
                        et_feedback_content.setText(text)
                    }
                }).show()
            } 2 -> {
                typeOptions.clear()
                typeOptions.add(0, "我就是喜欢吐槽")
                DialogUtil.buildBottomItemDialog(typeOptions, "取消", object : DialogItemListener {
                    override fun onItemClick(text: CharSequence?, pos: Int) {
                        et_feedback_content.setText(text)
                    }
                }).show()
            } else -> {
            typeOptions.clear()
            typeOptions.add(0, "其他原因")
            DialogUtil.buildBottomItemDialog(typeOptions, "取消", object : DialogItemListener {
                override fun onItemClick(text: CharSequence?, pos: Int) {
                    et_feedback_content.setText(text)
                }
            }).show()
        }
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // pDialog is later passed to ossUpdate, so it has to exist before any picture result
        // arrives.
        pDialog = SweetAlertDialog(this, 5)
        // 反馈类型
        rv_feedback_type.layoutManager = GridLayoutManager(this, 3)
        rv_feedback_type.adapter = typeAdapter
        // 上传图片
        val manager = FullyGridLayoutManager(
            this, 4,
            GridLayoutManager.VERTICAL, false
        )
        adapter = GridImageAdapter(this, object : GridImageAdapter.OnAddPictureListener {
            override fun onAddPicture() {
                PictureSelector.create(this@FeedBackActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .compressSavePath(FileUtils.createDir(StoragePaths.IMAGES_DIR))
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            // Finds the picture by identity in uploadedMedia and removes the same index from
            // imagePaths. Example: selectList [A,B,C], uploadedMedia [A,C], imagePaths [uA,uC];
            // deleting pos 2 gives i=1, leaving [A], [uA] and selectList [A,B]. If the picture's
            // upload never finished, i is -1 and only selectList changes.
            override fun onDeletePicture(pos: Int) {
                val i = uploadedMedia.indexOfFirst { it === selectList[pos] }
                if (i >= 0) {
                    uploadedMedia.removeAt(i)
                    imagePaths.removeAt(i)
                }
                selectList.removeAt(pos)
            }
        })
        rv_feedback_image.layoutManager = manager
        // The adapter is given the cap of 8 pictures.
        adapter.setSelectMax(maxImageCount)
        rv_feedback_image.adapter = adapter
        adapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Preview opens at the tapped position within selectList.
                if (selectList.isNotEmpty()) {
                    PictureSelector.create(this@FeedBackActivity)
                        .externalPicturePreview(position, selectList, 0)
                }
            }
        })
    }

    /**
     * 监听事件
     */
    private fun setListeners() {
        iv_speech.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SpeechHelper.startSpeech(object : RecognizerDialogListener {
                    override fun onResult(recognizerResult: RecognizerResult, isLast: Boolean) {
                        // Results are appended, so successive recognition segments build up in the
                        // field, and the cursor is moved to the end.
                        val text = JsonParser.parseIatResult(recognizerResult.getResultString())
                        et_feedback_content.append(text)
                        et_feedback_content.setSelection(et_feedback_content.length())
                    }
                    override fun onError(error: SpeechError) {
                        ToastUtils.showShort(error.getPlainDescription(true))
                    }
                })
            }
        })
        // 提交反馈
        btn_feedback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checked before canSubmit, so an empty tap does not lock the button.
                if (TextUtils.isEmpty(et_feedback_content.text)) {
                    ToastUtils.showShort(R.string.feedback_tip)
                    return
                }
                if (canSubmit) {
                    canSubmit = false
                    ToastUtils.showShort(R.string.submit_data)
                    // Reset, then the URLs are joined with commas: ["u1","u2"] gives "u1,u2", and
                    // no uploads gives "".
                    attachment = ""
                    val size = imagePaths.size
                    for (i in 0 until size) {
                        if (i == 0) {
                            attachment = imagePaths[i]
                        } else {
                            attachment += "," + imagePaths[i]
                        }
                    }
                    val params = FeedBackParams()
                    params.authParams = authParams
                    params.clientParams = clientParams
                    params.feedbackType = typeAdapter.getSelectedPosition()
                    params.feedbackContent = et_feedback_content.text.toString()
                    params.feedbackAttach = attachment
                    val feedbackApi = HttpHelper.create(FeedbackApi::class.java)
                    feedbackApi.createFeedback(params)
                        .compose(BaseObservable())
                        .subscribe(object : BaseObserver<String>(this@FeedBackActivity) {
                            override fun onHandleSuccess(data: String) {
                                // The tip screen opens and this one closes, so any re-entry starts
                                // from a fresh instance.
                                jumpToActivity(FeedBackTipActivity::class.java)
                                this@FeedBackActivity.finish()
                                canSubmit = true
                            }

                            override fun onHandleError(code: Int, message: String) {
                                ToastUtils.showShort(R.string.feedback_failed)
                                canSubmit = true
                            }
                        })
                }
            }
        })
    }

    /**
     * Reached through the wrapper in onActivityResult, which has already added the matching
     * picture to uploadedMedia.
     */
    override fun onUploaded(type: OSSUpload.PhotoType?, ossUploadResult: String) {
        imagePaths.add(ossUploadResult)
    }

    /**
     * Toast failures are swallowed so an upload error cannot crash the screen.
     */
    override fun onUploadError(errorResult: String) {
        try {
            ToastUtils.showShort(errorResult)
        } catch (e: Exception) {
        }
    }
}
