/*
 * Holds the data for a vehicle registration form, carries it between Android components as a
 * Parcelable, and checks it before it is submitted. Fields are filled one by one through setters,
 * or in bulk from an AppointEbikeRecordDTO or an EbikeRecordDTO. The two mapping methods copy some
 * fields unconditionally and others only when the source value is not null. Five validation
 * methods each check a different subset of fields for one page. Each stops at the first rule that
 * fails, passes a message to ToastUtils.showShort and returns false. writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order, after the BaseParams
 * part handled by super.
 */
package com.pelnetro.operation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnetro.common_library.ToastUtils;
import com.pelnetro.operation.entity.result.AppointEbikeRecordDTO;
import com.pelnetro.operation.entity.result.EbikeRecordDTO;

import java.math.BigDecimal;

public class UploadParams extends BaseParams implements Parcelable {

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an empty typed array of the requested size.
     */
    public static final Creator<UploadParams> CREATOR = new Creator<UploadParams>() {
        @Override
        public UploadParams createFromParcel(Parcel source) {
            return new UploadParams(source);
        }

        @Override
        public UploadParams[] newArray(int size) {
            return new UploadParams[size];
        }
    };

    private static final long serialVersionUID = -5833287446388336871L;
    /**
     * When true, three validators skip the plate-number check: validationRecoverInPage,
     * validationEditRecoverInPage and validationSceneRecoverInPage. validationGPSRecoverInPage
     * checks the plate regardless of this flag.
     */
    private boolean isWithoutPlateNo;
    /**
     * Starts at 1 for a new instance. modelWithEbikeRecordDTO overwrites it, and
     * modelWithAppointEbikeRecordDTO leaves it unchanged.
     */
    private int vehicleType = 1;//车辆类型

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    private int certificateType;//证件类型

    private String id;//主键ID
    /**
     * For ebikeFrontPic, ebikeSidePic and compositePic, the getters report the value "#" as null.
     * The fields themselves keep "#".
     */
    private String ebikeFrontPic;   //车辆照片
    private String ebikeSidePic;  //车辆照片
    private String compositePic;   //合格证照片
    private String cardFrontPic;   //身份证照片正面
    private String cardBackPic;   //身份证照片反面
    private String psId; //站点id
    private String areaId;//区域id
    private String residenceId; //小区id
    private String communityId; //县区id
    private String tagNo; //电子标签号
    private String strCardNo;    //身份证号
    private String strName;  //车主姓名
    private String strSex;       //性别
    private String strBirthday;
    private String strAddress;
    private String phone;//手机号
    private String verifyCode;//验证码
    private String plateNo;//车牌号
    private String priceRange;//车辆价格区间
    private String psAddress;//站点地址
    private String gpsDeviceNo;//gps标签
    private String servicePackageId;//服务方案ID
    private String serviceId;
    /**
     * Boxed so it can be null, and parcelled with writeValue for that reason. The value 6 turns on
     * the GPS tag check in every validator except validationGPSRecoverInPage.
     */
    private Integer serviceType;//登记方式
    private String vinNo;//车架号
    private BigDecimal orderMoney;//费用
    private String enregisterRecordId; //点击跳过历史登记id

    /**
     * The validators require the front ID-card photo only when this is at most 1.
     * modelWithEbikeRecordDTO sets it from the record's status.
     */
    private Integer authStatus; //证件状态
    private String createTimeStr;//创建时间
    private String depName;//所属部门
    private String ebikeId;//车籍ID
    private String recordId;//误报申请id
    private String ownerName;//业主姓名
    private String remark;//处理备注
    /**
     * Defaults to 1. modelWithAppointEbikeRecordDTO fills it from the DTO's vehicle type, and
     * modelWithEbikeRecordDTO fills it from the DTO's bike type.
     */
    private Integer bikeType = 1;//智能车类型
    private String drivingLicPic;//行驶证照片

    /**
     * Leaves vehicleType and bikeType at 1, isWithoutPlateNo false, certificateType 0 and every
     * other field null.
     */
    public UploadParams() {

    }

    /**
     * 校验去登记页面的GPS相关信息
     *
     * @return 校验是否通过
     */
    public boolean validationGPSRecoverInPage() {
        //标签号
        if (gpsDeviceNo == null || gpsDeviceNo.length() < 12) {
            // Checks only three things, in order: the GPS tag, the plate and the service package.
            // An 11-character tag fails here, and 12 or more characters pass. Because it returns
            // at the first failure, the user sees one message per call.
            ToastUtils.showShort("请输入正确的GPS设备标签");
            return false;
        }
        //车牌
        if (plateNo == null || plateNo.length() <= 0) {
            ToastUtils.showShort("车牌不能为空");
            return false;
        }
        //套餐
        if (servicePackageId == null || servicePackageId.length() <= 0) {
            ToastUtils.showShort("请选择服务");
            return false;
        }
        return true;
    }


    /**
     * 校验去登记页面的相关信息
     *
     * @return 校验是否通过
     */
    public boolean validationRecoverInPage() {
        //标签号
        if (tagNo == null || tagNo.length() != 14) {
            // The fullest page check, covering the tag, the conditional GPS tag, phone,
            // verification code, frame number, plate, front ID photo, vehicle photo, certificate
            // photo and service package. The tag must be exactly 14 characters, so a 15-character
            // tag also reaches this branch.
            ToastUtils.showShort("电子标签不能少于14位");
            return false;
        }
        // Only service type 6 requires a GPS tag. For any other type, a null gpsDeviceNo is
        // accepted.
        if (serviceType == 6) {//GPS登记
            //GPS标签号
            if (gpsDeviceNo == null || gpsDeviceNo.length() < 12) {
                ToastUtils.showShort("请输入正确的GPS设备标签");
                return false;
            }
        }
        //手机号
        if (phone == null || phone.length() != 11) {
            // The phone must be exactly 11 characters, so both 10 and 12 fail.
            ToastUtils.showShort("手机号不能少于11位");
            return false;
        }
        //验证码
        if (verifyCode == null || verifyCode.length() < 6) {
            // At least 6 characters, with no upper bound.
            ToastUtils.showShort("验证码不能少于6位");
            return false;
        }
        //车架号
        if (vinNo == null || vinNo.length() <= 0) {
            ToastUtils.showShort("车架号不能为空");
            return false;
        }
        //车牌
        if (!isWithoutPlateNo) {
            // Reached only when isWithoutPlateNo is false. With the flag set, a null plate passes.
            if (plateNo == null || plateNo.length() <= 0) {
                ToastUtils.showShort("车牌号不能为空");
                return false;
            }
        }
        //身份证照片正面
        if (authStatus <= 1) {
            // Skipped entirely when authStatus is above 1. Otherwise the value must be longer than
            // 30 characters, so a 30-character string still fails.
            if (cardFrontPic == null || cardFrontPic.length() <= 30) {
                ToastUtils.showShort("身份证照片不能为空");
                return false;
            }
        }
        //车辆照片
        if (ebikeFrontPic == null || ebikeFrontPic.length() <= 30) {
            // Applies on every call, with the same rule of more than 30 characters.
            ToastUtils.showShort("车辆照片不能为空");
            return false;
        }
        //合格证照片
        if (compositePic == null || compositePic.length() <= 0) {
            // Only needs to be non-empty. It reads the field directly rather than getCompositePic,
            // so the "#" to null mapping does not apply here.
            ToastUtils.showShort("登记表照片不能为空");
            return false;
        }
        //套餐
        if (servicePackageId == null || servicePackageId.length() <= 0) {
            ToastUtils.showShort("请选择服务");
            return false;
        }
        return true;
    }

    /**
     * 校验编辑登记页面的相关信息
     *
     * @return 校验是否通过
     */
    public boolean validationEditRecoverInPage() {
        //电子标签号
        if (tagNo == null || tagNo.length() != 14) {
            // Same rules and order as validationRecoverInPage, except that the service package is
            // not checked.
            ToastUtils.showShort("电子标签不能少于14位");
            return false;
        }
        if (serviceType == 6) {//GPS登记
            //GPS标签号
            if (gpsDeviceNo == null || gpsDeviceNo.length() < 12) {
                ToastUtils.showShort("请输入正确的GPS设备标签");
                return false;
            }
        }
        //手机号
        if (phone == null || phone.length() != 11) {
            ToastUtils.showShort("手机号不能少于11位");
            return false;
        }
        //验证码
        if (verifyCode == null || verifyCode.length() < 6) {
            ToastUtils.showShort("验证码不能少于6位");
            return false;
        }
        //车架号
        if (vinNo == null || vinNo.length() <= 0) {
            ToastUtils.showShort("车架号不能为空");
            return false;
        }
        //车牌
        if (!isWithoutPlateNo) {
            if (plateNo == null || plateNo.length() <= 0) {
                ToastUtils.showShort("车牌号不能为空");
                return false;
            }
        }
        //身份证照片正面
        if (authStatus <= 1) {
            if (cardFrontPic == null || cardFrontPic.length() <= 30) {
                ToastUtils.showShort("身份证照片不能为空");
                return false;
            }
        }
        //车辆照片
        if (ebikeFrontPic == null || ebikeFrontPic.length() <= 30) {
            ToastUtils.showShort("车辆照片不能为空");
            return false;
        }
        //合格证照片
        if (compositePic == null || compositePic.length() <= 0) {
            ToastUtils.showShort("登记表照片不能为空");
            return false;
        }
        return true;
    }


    /**
     * 校验现场登记页面的相关信息
     *
     * @return 校验是否通过
     */
    public boolean validationSceneRecoverInPage() {
        //标签号
        if (tagNo == null || tagNo.length() != 14) {
            // Same rules as validationRecoverInPage without the verification-code check. The
            // service package is still required.
            ToastUtils.showShort("电子标签不能少于14位");
            return false;
        }

        if (serviceType == 6) {//GPS登记
            //GPS标签号
            if (gpsDeviceNo == null || gpsDeviceNo.length() < 12) {
                ToastUtils.showShort("请输入正确的GPS设备标签");
                return false;
            }
        }
        //手机号
        if (phone == null || phone.length() != 11) {
            ToastUtils.showShort("手机号不能少于11位");
            return false;
        }
        //车架号
        if (vinNo == null || vinNo.length() <= 0) {
            ToastUtils.showShort("车架号不能为空");
            return false;
        }
        //车牌
        if (!isWithoutPlateNo) {
            if (plateNo == null || plateNo.length() <= 0) {
                ToastUtils.showShort("车牌号不能为空");
                return false;
            }
        }
        //身份证照片正面
        if (authStatus <= 1) {
            if (cardFrontPic == null || cardFrontPic.length() <= 30) {
                ToastUtils.showShort("身份证照片不能为空");
                return false;
            }
        }
        //车辆照片
        if (ebikeFrontPic == null || ebikeFrontPic.length() <= 30) {
            ToastUtils.showShort("车辆照片不能为空");
            return false;
        }
        //合格证照片
        if (compositePic == null || compositePic.length() <= 0) {
            ToastUtils.showShort("登记表照片不能为空");
            return false;
        }
        //登记服务，套餐
        //服务
        if (servicePackageId == null || servicePackageId.length() <= 0) {
            ToastUtils.showShort("请选择服务");
            return false;
        }
        return true;
    }


    /**
     * 校验防误报的相关信息
     *
     * @return 校验是否通过
     */
    public boolean validationScanRecoverInPage() {
        //标签号
        if (tagNo == null || tagNo.length() != 14) {
            // A reduced set: tag, GPS tag for service type 6, phone, frame number and vehicle
            // photo. Plate, ID photo, certificate photo, verification code and package are not
            // checked. isWithoutPlateNo and authStatus are never read.
            ToastUtils.showShort("电子标签不能少于14位");
            return false;
        }

        if (serviceType == 6) {//GPS登记
            //GPS标签号
            if (gpsDeviceNo == null || gpsDeviceNo.length() < 12) {
                ToastUtils.showShort("请输入正确的GPS设备标签");
                return false;
            }
        }
        //手机号
        if (phone == null || phone.length() != 11) {
            ToastUtils.showShort("手机号不能少于11位");
            return false;
        }
        //车架号
        if (vinNo == null || vinNo.length() <= 0) {
            ToastUtils.showShort("车架号不能为空");
            return false;
        }
        //车辆照片
        if (ebikeFrontPic == null || ebikeFrontPic.length() <= 30) {
            ToastUtils.showShort("车辆照片不能为空");
            return false;
        }
        return true;
    }


    public String getAreaId() {
        return areaId;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public Integer getBikeType() {
        return bikeType;
    }

    public String getCardBackPic() {
        return cardBackPic;
    }

    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCompositePic() {
        // Reports "#" as null. writeToParcel writes the raw field, so "#" survives a parcel round
        // trip.
        if ("#".equals(compositePic)) {
            return null;
        }
        return compositePic;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDepName() {
        return depName;
    }

    public String getDrivingLicPic() {
        return drivingLicPic;
    }

    public String getEbikeFrontPic() {
        // Same "#" to null mapping as getCompositePic.
        if ("#".equals(ebikeFrontPic)) {
            return null;
        }
        return ebikeFrontPic;
    }

    public String getEbikeId() {
        return ebikeId;
    }

    public String getEbikeSidePic() {
        // Same "#" to null mapping as getCompositePic.
        if ("#".equals(ebikeSidePic)) {
            return null;
        }
        return ebikeSidePic;
    }

    public String getEnregisterRecordId() {
        return enregisterRecordId;
    }

    public String getGpsDeviceNo() {
        return gpsDeviceNo;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getPsAddress() {
        return psAddress;
    }

    public String getPsId() {
        return psId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public String getResidenceId() {
        return residenceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrBirthday() {
        return strBirthday;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getTagNo() {
        return tagNo;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVinNo() {
        return vinNo;
    }

    public boolean isWithoutPlateNo() {
        return isWithoutPlateNo;
    }

    public void modelWithAppointEbikeRecordDTO(final AppointEbikeRecordDTO appointEbikeRecordDTO) {
        // These fields are overwritten even when the DTO value is null: address, ID-card photos,
        // card number, creation time, bike id, recordId and owner name. Department, plate, remark,
        // frame number and compositePic change only when the DTO supplies a value. The DTO's own
        // id goes into recordId, not id.
        strAddress = appointEbikeRecordDTO.getAddress();
        cardBackPic = appointEbikeRecordDTO.getCardBackPic();
        cardFrontPic = appointEbikeRecordDTO.getCardFrontPic();
        strCardNo = appointEbikeRecordDTO.getCardId();
        createTimeStr = appointEbikeRecordDTO.getCreateTimeStr();
        if (appointEbikeRecordDTO.getDepName() != null) {
            depName = appointEbikeRecordDTO.getDepName();
        }
        ebikeId = appointEbikeRecordDTO.getEbikeId();
        recordId = appointEbikeRecordDTO.getId();
        ownerName = appointEbikeRecordDTO.getOwnerName();
        if (appointEbikeRecordDTO.getPlateNo() != null) {
            plateNo = appointEbikeRecordDTO.getPlateNo();
        }
        if (appointEbikeRecordDTO.getRemark() != null) {
            remark = appointEbikeRecordDTO.getRemark();
        }
        if (appointEbikeRecordDTO.getVinNo() != null) {
            vinNo = appointEbikeRecordDTO.getVinNo();
        }
        // bikeType takes the DTO's vehicle type. This method never changes the vehicleType field.
        bikeType = appointEbikeRecordDTO.getVehicleType();
        if (appointEbikeRecordDTO.getDrivingLicPic() != null) {
            // The value of getDrivingLicPic() is stored in compositePic. The drivingLicPic field
            // is not touched.
            compositePic = appointEbikeRecordDTO.getDrivingLicPic();
        }
    }

    public void modelWithEbikeRecordDTO(final EbikeRecordDTO ebikeRecordDTO) {
        // bikeType, vehicleType, authStatus, vinNo and serviceType are overwritten
        // unconditionally. Every other copied field keeps its current value when the DTO returns
        // null. authStatus and serviceType then decide the optional checks in the validation
        // methods.
        bikeType = ebikeRecordDTO.getBikeType();
        vehicleType = ebikeRecordDTO.getVehicleType();
        authStatus = ebikeRecordDTO.getStatus();
        vinNo = ebikeRecordDTO.getVinNo();
        if (ebikeRecordDTO.getRecordId() != null) {
            recordId = ebikeRecordDTO.getRecordId();
        }
        if (ebikeRecordDTO.getPhone() != null) {
            phone = ebikeRecordDTO.getPhone();
        }
        if (ebikeRecordDTO.getTagNo() != null) {
            tagNo = ebikeRecordDTO.getTagNo();
        }
        if (ebikeRecordDTO.getGpsDeviceNo() != null) {
            gpsDeviceNo = ebikeRecordDTO.getGpsDeviceNo();
        }
        if (ebikeRecordDTO.getPlateNo() != null) {
            plateNo = ebikeRecordDTO.getPlateNo();
        }
        if (ebikeRecordDTO.getRemark() != null) {
            remark = ebikeRecordDTO.getRemark();
        }
        serviceType = ebikeRecordDTO.getServiceType();
        if (ebikeRecordDTO.getCardFrontPic() != null) {
            cardFrontPic = ebikeRecordDTO.getCardFrontPic();
        }
        if (ebikeRecordDTO.getCompositePic() != null) {
            // Runs before the picIds parsing below, so a non-"#" third picIds entry replaces the
            // value set here.
            compositePic = ebikeRecordDTO.getCompositePic();
        }
        // When picIds is present, the DTO's ebikeFrontPic is not consulted at all. When picIds is
        // null, the else branch is the only source of the front photo.
        if (ebikeRecordDTO.getPicIds() != null) {
            // picIds are joined by "^_^"; "#" marks an empty slot
            String[] picIdArray = ebikeRecordDTO.getPicIds().split("\\^_\\^");
            // The caret is a regex metacharacter, hence the escaping in split. Example:
            // "a^_^b^_^c" gives [a, b, c]: ebikeFrontPic becomes a, compositePic becomes c, and
            // the second entry is not used. "#^_^b" leaves both fields unchanged. An empty picIds
            // splits into one empty element, which is not "#", so ebikeFrontPic becomes the empty
            // string.
            if (picIdArray.length > 0 && !"#".equals(picIdArray[0])) {
                ebikeFrontPic = picIdArray[0];
            }
            if (picIdArray.length > 2 && !"#".equals(picIdArray[2])) {
                compositePic = picIdArray[2];
            }
        } else {
            // Fallback used only when picIds is null. A null front photo here also keeps the
            // current value.
            if (ebikeRecordDTO.getEbikeFrontPic() != null) {
                ebikeFrontPic = ebikeRecordDTO.getEbikeFrontPic();
            }
        }
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setBikeType(Integer bikeType) {
        this.bikeType = bikeType;
    }

    public void setCardBackPic(String cardBackPic) {
        this.cardBackPic = cardBackPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCompositePic(String compositePic) {
        this.compositePic = compositePic;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDrivingLicPic(String drivingLicPic) {
        this.drivingLicPic = drivingLicPic;
    }

    public void setEbikeFrontPic(String ebikeFrontPic) {
        this.ebikeFrontPic = ebikeFrontPic;
    }

    public void setEbikeId(String ebikeId) {
        this.ebikeId = ebikeId;
    }

    public void setEbikeSidePic(String ebikeSidePic) {
        this.ebikeSidePic = ebikeSidePic;
    }

    public void setEnregisterRecordId(String enregisterRecordId) {
        this.enregisterRecordId = enregisterRecordId;
    }

    public void setGpsDeviceNo(String gpsDeviceNo) {
        this.gpsDeviceNo = gpsDeviceNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setPsAddress(String psAddress) {
        this.psAddress = psAddress;
    }

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResidenceId(String residenceId) {
        this.residenceId = residenceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrBirthday(String strBirthday) {
        this.strBirthday = strBirthday;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public void setStrSex(String strSex) {
        this.strSex = strSex;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public void setWithoutPlateNo(boolean withoutPlateNo) {
        isWithoutPlateNo = withoutPlateNo;
    }

    /**
     * Both spellings return the same constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseParams part comes first. The Parcel constructor calls super(in) first to read it
        // back from the same position.
        super.writeToParcel(dest, flags);
        // The boolean is stored as one byte, 1 or 0. The constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.isWithoutPlateNo ? (byte) 1 : (byte) 0);
        // Each field is identified only by its position in this sequence. Any write that is added,
        // removed or reordered needs the identical change in UploadParams(Parcel), or every later
        // field is read from the wrong slot.
        dest.writeInt(this.vehicleType);
        dest.writeInt(this.certificateType);
        dest.writeString(this.id);
        dest.writeString(this.ebikeFrontPic);
        dest.writeString(this.ebikeSidePic);
        dest.writeString(this.compositePic);
        dest.writeString(this.cardFrontPic);
        dest.writeString(this.cardBackPic);
        dest.writeString(this.psId);
        dest.writeString(this.areaId);
        dest.writeString(this.residenceId);
        dest.writeString(this.communityId);
        dest.writeString(this.tagNo);
        dest.writeString(this.strCardNo);
        dest.writeString(this.strName);
        dest.writeString(this.strSex);
        dest.writeString(this.strBirthday);
        dest.writeString(this.strAddress);
        dest.writeString(this.phone);
        dest.writeString(this.verifyCode);
        dest.writeString(this.plateNo);
        dest.writeString(this.priceRange);
        dest.writeString(this.psAddress);
        dest.writeString(this.gpsDeviceNo);
        dest.writeString(this.servicePackageId);
        dest.writeString(this.serviceId);
        // Uses writeValue rather than writeInt so that a null Integer survives the round trip.
        // authStatus and bikeType are written the same way.
        dest.writeValue(this.serviceType);
        dest.writeString(this.vinNo);
        // The BigDecimal is written with Java serialization. The constructor reads it back with
        // readSerializable and casts it.
        dest.writeSerializable(this.orderMoney);
        dest.writeString(this.enregisterRecordId);
        dest.writeValue(this.authStatus);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.depName);
        dest.writeString(this.ebikeId);
        dest.writeString(this.recordId);
        dest.writeString(this.ownerName);
        dest.writeString(this.remark);
        dest.writeValue(this.bikeType);
        dest.writeString(this.drivingLicPic);
    }

    /**
     * Mirrors writeToParcel field for field and in the same order. Code outside this class reaches
     * it through CREATOR.createFromParcel.
     */
    protected UploadParams(Parcel in) {
        super(in);
        // Must read exactly one byte here, matching the single byte written for isWithoutPlateNo.
        this.isWithoutPlateNo = in.readByte() != 0;
        this.vehicleType = in.readInt();
        this.certificateType = in.readInt();
        this.id = in.readString();
        this.ebikeFrontPic = in.readString();
        this.ebikeSidePic = in.readString();
        this.compositePic = in.readString();
        this.cardFrontPic = in.readString();
        this.cardBackPic = in.readString();
        this.psId = in.readString();
        this.areaId = in.readString();
        this.residenceId = in.readString();
        this.communityId = in.readString();
        this.tagNo = in.readString();
        this.strCardNo = in.readString();
        this.strName = in.readString();
        this.strSex = in.readString();
        this.strBirthday = in.readString();
        this.strAddress = in.readString();
        this.phone = in.readString();
        this.verifyCode = in.readString();
        this.plateNo = in.readString();
        this.priceRange = in.readString();
        this.psAddress = in.readString();
        this.gpsDeviceNo = in.readString();
        this.servicePackageId = in.readString();
        this.serviceId = in.readString();
        // readValue returns an Object, which is cast back to Integer and may be null. The same
        // pattern restores authStatus and bikeType.
        this.serviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vinNo = in.readString();
        // A null orderMoney written by writeSerializable comes back as null, so callers must still
        // handle a missing amount.
        this.orderMoney = (BigDecimal) in.readSerializable();
        this.enregisterRecordId = in.readString();
        this.authStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTimeStr = in.readString();
        this.depName = in.readString();
        this.ebikeId = in.readString();
        this.recordId = in.readString();
        this.ownerName = in.readString();
        this.remark = in.readString();
        this.bikeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.drivingLicPic = in.readString();
    }
}
