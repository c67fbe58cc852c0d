/*
 * Shows the result of looking up a scanned code and passes it on to the add-car photo step. On
 * create, the screen registers with EventBus and reads the scanned code from the "Qualified_Scan"
 * extra. It then requests the matching QualifiedCheckResult. A successful lookup fills the detail
 * rows, while a failed one opens QualifiedCheckFailActivity and closes this screen. The Next
 * button forwards whatever checkResult holds under "Qualified_Check" to
 * AddCarInfoUploadPicActivity, and an EmptyRecordB event closes the screen.
 */
package com.pelnetro.operation.activity.inventory

import android.os.Bundle
import android.widget.Button
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.StringUtils
import com.pelnetro.common_library.LogUtils
import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.activity.qualified.QualifiedCheckFailActivity
import com.pelnetro.operation.api.EbikeApi
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.result.QualifiedCheckResult
import com.pelnetro.operation.http.BaseObservable
import com.pelnetro.operation.http.HttpHelper
import com.pelnetro.operation.http.ProgressObserver
import com.pelnetro.operation.model.EmptyRecordB
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCarCheckResultActivity : BaseActivity() {
    /**
     * Starts as an empty QualifiedCheckResult and is replaced only by a successful lookup, so
     * tapping Next before the response arrives forwards this default object.
     */
    private var checkResult: QualifiedCheckResult = QualifiedCheckResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkresult)

        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard;
        // onDestroy removes the registration behind the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BaseActivity.setupToolbarWithRightText(this, "扫描结果", true, "")

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Any EmptyRecordB posted on the default bus finishes this screen on the main thread; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EmptyRecordB) {
        finish()
    }
    /**
     * 初始化视图
     */
    private fun initView() {
        var bun = intent.extras
        // With no extras or no "Qualified_Scan" value, no lookup is made and the rows keep their
        // layout defaults.
        if(bun != null){
            val scanCode = bun.getString("Qualified_Scan")
            if (scanCode != null) {
                fetchByScanCode(scanCode)
            }
        }
        val btNext = findViewById<Button>(R.id.btn_next)
        // Finishing right after the jump takes this screen off the back stack, so Back from the
        // photo step does not return here.
        btNext.setOnClickListener(){
            var bundle = Bundle()
            bundle.putSerializable("Qualified_Check", checkResult)
            jumpToActivity(AddCarInfoUploadPicActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * Sends the scanned code as the id of an IdParams, together with the auth and client
     * parameters held by BaseActivity; BaseObservable is applied before a ProgressObserver bound
     * to this activity subscribes.
     */
    private fun fetchByScanCode(qrCode: String) {
        val parmas = IdParams()
        parmas.id = qrCode
        parmas.authParams = authParams
        parmas.clientParams = clientParams
        val apiService = HttpHelper.create(EbikeApi::class.java)
        apiService.getInfoByScanCode(parmas)
            .compose(BaseObservable<QualifiedCheckResult>())
            .subscribe(object : ProgressObserver<QualifiedCheckResult>(this) {
                override fun onHandleSuccess(data: QualifiedCheckResult) {
                    LogUtils.i("getInfoByScanCode："+ data.toString())
                    // Stored before display so that the Next button forwards the fetched record.
                    checkResult = data
                    showResult(data)
                }

                override fun onHandleError(errCode: Int, message: String) {
                    super.onHandleError(errCode, message)
                    // Every error code leads to the fail screen: the base handler runs first, then
                    // this screen closes.
                    jumpToActivity(QualifiedCheckFailActivity::class.java)
                    finish()
                }
            })
    }

    private fun showResult(qualifiedCheckResult: QualifiedCheckResult) {
        // Re-stores the argument so the rows and the object forwarded by Next always match.
        checkResult = qualifiedCheckResult 
        findViewById<SuperTextView>(R.id.stv_qualified_brand).setRightString(checkResult.brand)
        findViewById<SuperTextView>(R.id.stv_qualified_model).setRightString(checkResult.model)
        findViewById<SuperTextView>(R.id.stv_qualified_color).setRightString(checkResult.color)
        findViewById<SuperTextView>(R.id.stv_qualified_cccNo).setRightString(checkResult.cccNo)
        findViewById<SuperTextView>(R.id.stv_qualified_cccVersion).setRightString(checkResult.cccVersion)
        findViewById<SuperTextView>(R.id.stv_qualified_cccIsueDate).setRightString(checkResult.cccIsueDate)
        findViewById<SuperTextView>(R.id.stv_qualified_producer).setRightString(checkResult.producer)
        findViewById<SuperTextView>(R.id.stv_qualified_manufacturer).setRightString(checkResult.manufacturer)
        // lhw is expected as three parts joined by ×, so "1800×700×1100" shows 1800mm, 700mm and
        // 1100mm in the l, w and h rows in that order; an empty value leaves those three rows
        // untouched.
        if (!StringUtils.isEmpty(checkResult.lhw)) {
            val stringArray = checkResult.lhw.toString()
            val lhwArray = stringArray.split("×")
            findViewById<SuperTextView>(R.id.stv_qualified_l).setRightString(lhwArray[0]+"mm")
            findViewById<SuperTextView>(R.id.stv_qualified_w).setRightString(lhwArray[1]+"mm")
            findViewById<SuperTextView>(R.id.stv_qualified_h).setRightString(lhwArray[2]+"mm")
        }
        // Numeric fields are shown as their toString text followed by a fixed unit, so a maxSpeed
        // of 25 appears as 25km/h.
        findViewById<SuperTextView>(R.id.stv_qualified_centerDistance).setRightString(checkResult.centerDistance.toString()+"mm")
        findViewById<SuperTextView>(R.id.stv_qualified_weight).setRightString(checkResult.weight.toString()+"kg")
        findViewById<SuperTextView>(R.id.stv_qualified_maxSpeed).setRightString(checkResult.maxSpeed.toString()+"km/h")
        findViewById<SuperTextView>(R.id.stv_qualified_outputVolume).setRightString(checkResult.outputVolume.toString()+"W")
        findViewById<SuperTextView>(R.id.stv_qualified_ratedVolatage).setRightString(checkResult.ratedVolatage.toString()+"V")
        findViewById<SuperTextView>(R.id.stv_qualified_vinNo).setRightString(checkResult.vinNo)
        findViewById<SuperTextView>(R.id.stv_qualified_engineNo).setRightString(checkResult.engineNo)
        findViewById<SuperTextView>(R.id.stv_qualified_engineModel).setRightString(checkResult.engineModel)
        findViewById<SuperTextView>(R.id.stv_qualified_bikeCertNo).setRightString(checkResult.bikeCertNo)
    }
}
