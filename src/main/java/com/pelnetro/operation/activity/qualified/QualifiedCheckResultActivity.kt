/*
 * Shows the certificate details that QualifiedCheckActivity passed in under the "Qualified_Check"
 * key. Each field of the result is written into its matching row in onCreate. Dimension and rating
 * rows get a unit suffix.
 */
package com.pelnetro.operation.activity.qualified

import android.os.Bundle

import com.pelnetro.operation.R
import com.pelnetro.operation.activity.BaseActivity
import com.pelnetro.operation.entity.result.QualifiedCheckResult

import kotlinx.android.synthetic.main.activity_qualified_result.*

/**
 * 合格证扫描二维码成功后返回的信息
 */
class QualifiedCheckResultActivity : BaseActivity() {

    // Starts as an empty result and is replaced by the one read from the intent extras, if any.
    private var result = QualifiedCheckResult()

    private fun initView() {
        val bundle = intent.extras
        // With no extras, every row keeps its layout default.
        bundle?.run {
            result = this.getSerializable("Qualified_Check") as QualifiedCheckResult
            //品牌
            stv_qualified_brand.run {
                this.setRightString(result.brand)
            }
            //车款型号
            stv_qualified_model.run {
                this.setRightString(result.model)
            }
            //颜色
            stv_qualified_color.run {
                this.setRightString(result.color)
            }
            //合格证号
            stv_qualified_cccNo.run {
                this.setRightString(result.cccNo)
            }
            //强制性版本号
            stv_qualified_cccVersion.run {
                this.setRightString(result.cccVersion)
            }
            //合格证出厂日期
            stv_qualified_cccIsueDate.run {
                this.setRightString(result.cccIsueDate)
            }
            //生产企业名称
            stv_qualified_producer.run {
                this.setRightString(result.producer)
            }
            //生产者简称
            stv_qualified_manufacturer.run {
                this.setRightString(result.manufacturer)
            }
            //外形尺寸
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(result.lhw)) {
                // The dimensions string is split on "×" and the parts go to length, width and
                // height in that order. For example, "1800×700×1100" shows 1800mm, 700mm and
                // 1100mm.
                val lhwArr = result.lhw.toString().split("×")
                stv_qualified_l.run {
                    this.setRightString(lhwArr[0] + "mm")
                }
                stv_qualified_w.run {
                    this.setRightString(lhwArr[1] + "mm")
                }
                stv_qualified_h.run {
                    this.setRightString(lhwArr[2] + "mm")
                }
            }
            //轴距
            stv_qualified_centerDistance.run {
                // Units are appended to the raw server value by plain string concatenation, with
                // no number parsing.
                this.setRightString(result.centerDistance + "mm")
            }
            //整车质量
            stv_qualified_weight.run {
                this.setRightString(result.weight + "kg")
            }
            //最大设计车速
            stv_qualified_maxSpeed.run {
                this.setRightString(result.maxSpeed + "km/h")
            }
            //额定电机功率
            stv_qualified_outputVolume.run {
                this.setRightString(result.outputVolume + "W")
            }
            //额定电压
            stv_qualified_ratedVolatage.run {
                this.setRightString(result.ratedVolatage + "V")
            }
            //VIN码
            stv_qualified_vinNo.run {
                this.setRightString(result.vinNo)
            }
            //电机号
            stv_qualified_engineNo.run {
                this.setRightString(result.engineNo)
            }
            //电机型号
            stv_qualified_engineModel.run {
                this.setRightString(result.engineModel)
            }
            //电动自行车型号
            stv_qualified_bikeCertNo.run {
                this.setRightString(result.bikeCertNo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualified_result)
        BaseActivity.setupToolbarWithRightText(this, "扫描结果", true, "")
        initView()
    }

}
