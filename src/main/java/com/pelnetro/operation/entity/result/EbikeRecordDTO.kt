/*
 * Serializable record of a registered bike and its plate card, with owner, vehicle, certificate,
 * photo and card details held mostly as nullable strings. It can be filled field by field, or from
 * a RegistrationRecordDTO through modelWithRegistrationRecordDTO. That method writes only the
 * fields it maps and leaves all others, such as brand or statusCN, as they were. Non-null fields
 * start with codes already set: recordType 1, bikeType 1, vehicleType 1, serviceType 3 and an
 * empty packageId.
 */
package com.pelnetro.operation.entity.result

import java.io.Serializable

class EbikeRecordDTO : Serializable {


    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 区/县
     */
    var city: String? = null

    /**
     * 品牌
     */
    var brand: String? = null

    /**
     * 受理单位名称
     */
    var acceptDepName: String? = null

    /**
     * 认领时间
     */
    var recordTime: String? = null

    /**
     * 自行车CCC认证证书
     */
    var cccCertPic: String? = null

    /**
     * 所属单位名称
     */
    var depName: String? = null

    /**
     * 1 自行车登记 2 车牌卡片登记 3 车牌卡片变更绑定
     */
    var recordType: Int = 1

    /**
     * 省
     */
    var province: String? = null

    /**
     * 记录编ID
     */
    var recordId: String? = null



    /**
     * GPS设备号
     */
    var gpsDeviceNo: String? = null

    /**
     * 拍摄地址
     */
    var address: String? = null

    /**
     * 照片
     */
    var ebikeFrontPic: String? = null

    /**
     * 卡片到期日
     */
    var cardValidYmd: String? = null

    /**
     * 发动机号
     */
    var engineNo: String? = null

    /**
     * 活体识别地址
     */
    var liveAddress: String? = null

    /**
     * 所属警务室
     */
    var policeStationName: String? = null

    /**
     * 产品标识号名称
     */
    var producer: String? = null

    /**
     * 额定电压
     */
    var ratedVolatage: String? = null

    /**
     * 卡片编号
     */
    var strCardNo: String? = null

    /**
     * 自行车生产厂
     */
    var manufacturer: String? = null

    /**
     * 自行车证书编号
     */
    var bikeCertNo: String? = null

    /**
     * 长
     */
    var bikeLength: String? = null

    /**
     * 行驶证照
     */
    var compositePic: String? = null

    /**
     * 设备类型: 1：四折页对折（4折X款）(默认)
     * 2：inteworld 2.0(4INTERWORLD X款)
     * 3：海创（6海创 X款）
     * 4：landA11（4A11 X款）
     * 5：csht（8csht X款）
     */
    var packageId: String = ""

    /**
     * 车身颜色
     */
    var color: String? = null

    /**
     * 卡正面照
     */
    var cardFrontPic: String? = null


    /**
     * 产品型号
     */
    var model: String? = null

    /**
     * 业主
     */
    var ownerName: String? = null

    /**
     * 发证时间
     */
    var cccIsueDate: String? = null

    /**
     * 输出功率
     */
    var outputVolume: String? = null

    /**
     * 中轴距
     */
    var centerDistance: String? = null

    /**
     * 卡片录入时间
     */
    var createTime: String? = null

    /**
     * 卡状态
     */
    var status: Int? = 0

    /**
     * 1 两轮 2 两轮电动车 3 三轮电动车 4老年代步车
     */
    var bikeType: Int = 1

    /**
     * 卡片生效时间
     */
    var cardValidStartYmd: String? = null

    /**
     * 车牌号
     */
    var plateNo: String? = null

    /**
     * 车主电话
     */
    var phone: String? = null

    /**
     * 车主姓名
     */
    var strName: String? = null

    /**
     * 车辆使用性质
     */
    var vehicleUsage: String? = null

    /**
     * 转向高度
     */
    var bikeHeight: String? = null

    /**
     * 电机类型
     */
    var engineModel: String? = null

    /**
     * 照片ID
     */
    var picIds: String? = null

    /**
     * 注册部门名称
     */
    var authRegister: String? = null

    /**
     * 重量
     */
    var weight: String? = null

    /**
     * 最高时速
     */
    var maxSpeed: String? = null

    var certPicUrlId: String? = null

    /**
     * 身份证正面照
     */
    var cardFrontPicId: String? = null

    /**
     * 车牌卡编号
     */
    var tagNo: String? = null


    /**
     * 0解绑禁用 2电动车登记 3卡登记 4卡变更绑定
     */
    var serviceType: Int = 3

    /**
     * 身份证
     */
    var cardId: String? = null

    /**
     * 车身宽度
     */
    var bikeWidth: String? = null

    /**
     * 价格区间
     */
    var priceRange: String? = null

    /**
     * 证书版本
     */
    var cccVersion: String? = null

    /**
     * CCC证书图片
     */
    var cccCertPicId: String? = null

    /**
     * 几车
     *
     * vehicle_type: 1 两轮车 2 三轮车
     */

    var vehicleType: Int = 1

    /**
     * cccNo
     */
    var cccNo: String? = null

    /**
     * vinNo
     */
    var vinNo: String? = null

    /**
     * 注册号
     */
    var appointmentNo: String? = null

    /**
     * modelWithRegistrationRecordDTO never writes this field, so it stays null after a copy unless
     * it is assigned directly.
     */
    var statusCN: String? = null

    /**
     * 用登记记录填充本对象：可空字段仅在有值时覆盖，
     * bikeType、vehicleType、packageId 总是覆盖
     */
    fun modelWithRegistrationRecordDTO(dto: RegistrationRecordDTO) {
        // Source and target names differ for several fields, so id lands in recordId, cardPic in
        // cardFrontPic, drivingLicPic in compositePic, cardNo in strCardNo and realName in
        // strName; keep these pairings when adding fields.
        if (dto.id != null) {
            recordId = dto.id
        }
        if (dto.cardPic != null) {
            cardFrontPic = dto.cardPic
        }
        if (dto.drivingLicPic != null) {
            compositePic = dto.drivingLicPic
        }
        if (dto.vinNo != null) {
            vinNo = dto.vinNo
        }
        if (dto.phone != null) {
            phone = dto.phone
        }
        if (dto.cardNo != null) {
            strCardNo = dto.cardNo
        }
        // When the source status is null, status keeps its current value, which is 0 on a fresh
        // object.
        if (dto.status != null) {
            status = dto.status
        }
        if (dto.plateNo != null) {
            plateNo = dto.plateNo
        }
        if (dto.realName != null) {
            strName = dto.realName
        }
        // A missing source bikeType resets the field to 1 rather than keeping the current code, so
        // a record set to 3 before the copy ends at 1.
        if (dto.bikeType == null) {
            bikeType = 1
        } else {
            bikeType = dto.bikeType
        }
        // Unlike bikeType, vehicleType has no fallback branch, and the source value is taken as it
        // is.
        vehicleType = dto.vehicleType
        // packageId is non-nullable here, so a null source is turned into an empty string instead
        // of the earlier value being kept.
        if (dto.packageId == null) {
            packageId = ""
        } else {
            packageId = dto.packageId
        }
    }

}
