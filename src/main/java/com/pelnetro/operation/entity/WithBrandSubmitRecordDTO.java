/*
 * Carries one submitted record as a serializable bag of values. It holds the owner's identity
 * under one of three document groups: resident ID card, overseas passport or travel permit, or
 * business licence. It also holds the vehicle's registration and specification data, photo
 * references, the handling agent, the price and fee notes, and the bound tag number. Every value
 * lives in a private field behind a plain getter and setter pair, so fields can be filled in any
 * order and none depends on another. Nothing is validated, converted or derived; dates,
 * dimensions, speeds and weights stay strings exactly as supplied.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class
 * structure. Adding, removing or retyping a field changes that value, and bytes written with the
 * earlier shape then fail to deserialize with InvalidClassException.
 */
public class WithBrandSubmitRecordDTO implements Serializable {

    /**
     * Each Chinese label in this list sits on the line after the field it describes, not before
     * it. Field names keep their underscores and every accessor repeats them verbatim
     * (getCar_owner_idcard_name), so a rename must change the field, getter and setter together to
     * keep the bean property name stable.
     */
    private String car_owner_idcard_name;
    //车主身份证姓名
    private int car_owner_idcard_type;
    //车主身份证类型
    private String car_owner_idcard_number;
    //车主身份证号码
    private String car_owner_idcard_expiryDate;
    //有效期限
    private String car_owner_idcard_address;
    //签发机关
    private String car_owner_idcard_liveAddress;
    //住址
    private String haiwaihuzhao_name;
    //港澳人员护照或台湾人员通行证姓名
    private String haiwaihuzhao_no;
    //港澳人员护照或台湾人员通行证护照号/通行证证号
    private String haiwaihuzhao_guoji;
    //国籍
    private String haiwaihuzhao_liveAddress;
    //住址
    private String haiwaihuzhao_date;
    //有效期限
    private String yingyezhizhao_qiye_name;
    //营业执照企业名称
    private String yingyezhizhao_no;
    //营业执照执照编号
    private String yingyezhizhao_faren_name;
    //营业执照法人名称
    private String yingyezhizhao_address;
    //经营范围
    private String yingyezhizhao_jingying_date;
    //经营期限
    private String yingyezhizhao_liveAddress;
    //住所
    private String car_owner_phone;
    //联系电话
    private String car_info_carno;
    //号牌号码
    private String vehicleLicRecName;
    //登记单位
    private String vehicleLicRecAddress;
    //登记单位地址
    private String vehicleLicRecPhone;
    //联系电话
    private String car_info_cccNo;
    //CCC证书编号
    private String car_info_brand;
    //厂牌型号
    private String car_info_model;
    //车辆型号
    private String fromVinNo;
    //识别代码来源
    private boolean hasVinNO;
    //是否有车辆识别代号
    private String car_info_centerDistance;
    //中心距
    private String car_info_id;
    //车辆信息ID
    private String car_info_allcar_no;
    /**
     * car_info_allcar_no above and this field have no label line; the next label belongs to
     * car_info_color, following the field-then-label order.
     */
    private String car_info_cccVersion;
    private String car_info_color;
    //车辆颜色
    private String car_info_engineModel;
    //发动机型号
    private String car_info_engineNo;
    //发动机号
    private String car_info_manufacturer;
    //制造商
    private String car_info_ccc_pic;
    //整车铭牌照片（*）
    private String car_info_cccIsueDate;
    //发证日期
    private String car_info_car_pic_qian;
    //车辆前面照片（*）
    private String car_info_car_pic_hou;
    //车辆后面照片（*）
    private String car_info_buy_pic;
    //购车发票照片（*）
    private String car_info_l;
    //长（mm）
    private String car_info_maxSpeed;
    //最大设计车速
    private String car_info_w;
    //宽（mm）
    private String car_info_weight;
    //整车质量（kg）
    private String car_info_outputVolume;
    //排量（ml）
    private String car_info_ratedVolatage;
    //额定电压
    private String car_info_car_pic;
    //车辆照片
    private String car_info_h;
    //高（mm）
    private String business_address;
    //业务地址
    private String business_person;
    //业务人
    private String business_department;
    //业务人所属部门
    private String business_pos;
    //业务人职务
    private BigDecimal price;
    //产品价格
    private String car_info_vinNo;
    //车辆识别代码
    private String tagNo;
    //绑定标签编号
    private String chezhu_pic;
    //车主在标签上绑定的使用场景照片
    private String chehang_pic;
    //车行资料照片
    private String cost_peitao_server;
    //配套服务费说明
    private String cost_gongben;
    //工本费说明
    private String cost_youzhengsudi;
    //邮政速递说明
    private String car_info_producer;
    //生产厂家
    private String yingyezhizhao_pic;
    //营业执照照片
    private String haiwaihuzhao_pic;
    //海外护照照片
    private String minielec_peitao_server_id;
    //配套服务ID
    private String minielec_peitao_server;
    //配套服务名称
    private String minielec_get_type;
    //获取到的配套服务类型
    private String car_info_bikeCertNo;
    //生产证明号
    private String vehicleUsage;
    //使用性质

    public String getTagNo() {
        // Returns null until setTagNo is called. Nothing here links the tag number to the owner or
        // vehicle fields, so a caller that needs both must set both.
        return tagNo;
    }

    /**
     * Like every setter in this class, this stores the reference as passed, null included. String
     * is immutable, so the caller cannot change the stored value afterwards.
     */
    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public String getVehicleUsage() {
        // Free text with no allowed set of values, so any string, including an empty one or null,
        // passes through unchanged.
        return vehicleUsage;
    }

    public void setVehicleUsage(String vehicleUsage) {
        this.vehicleUsage = vehicleUsage;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, which gives the bean property
     * hasVinNO. An object on which setHasVinNO was never called reports false, with no separate
     * unset state.
     */
    public boolean isHasVinNO() {
        return hasVinNO;
    }

    /**
     * Nothing ties this flag to car_info_vinNo or fromVinNo: passing false leaves a stored
     * identification code in place, and passing true does not require one.
     */
    public void setHasVinNO(boolean hasVinNO) {
        this.hasVinNO = hasVinNO;
    }

    public String getCar_info_bikeCertNo() {
        return car_info_bikeCertNo;
    }

    public void setCar_info_bikeCertNo(String car_info_bikeCertNo) {
        this.car_info_bikeCertNo = car_info_bikeCertNo;
    }

    /**
     * Kept as text, so any type code is compared as a string and no range or set of values is
     * enforced here.
     */
    public String getMinielec_get_type() {
        return minielec_get_type;
    }

    public void setMinielec_get_type(String minielec_get_type) {
        this.minielec_get_type = minielec_get_type;
    }

    public String getMinielec_peitao_server() {
        return minielec_peitao_server;
    }

    public void setMinielec_peitao_server(String minielec_peitao_server) {
        this.minielec_peitao_server = minielec_peitao_server;
    }

    /**
     * The service id and the service name (getMinielec_peitao_server) are separate fields. Setting
     * one does not update the other, so they can disagree if only one is changed.
     */
    public String getMinielec_peitao_server_id() {
        return minielec_peitao_server_id;
    }

    public void setMinielec_peitao_server_id(String minielec_peitao_server_id) {
        this.minielec_peitao_server_id = minielec_peitao_server_id;
    }

    /**
     * Photo fields such as this one hold only a string; no image data, size or format is checked.
     */
    public String getHaiwaihuzhao_pic() {
        return haiwaihuzhao_pic;
    }

    public void setHaiwaihuzhao_pic(String haiwaihuzhao_pic) {
        this.haiwaihuzhao_pic = haiwaihuzhao_pic;
    }

    public String getChezhu_pic() {
        return chezhu_pic;
    }

    public void setChezhu_pic(String chezhu_pic) {
        this.chezhu_pic = chezhu_pic;
    }

    public String getChehang_pic() {
        return chehang_pic;
    }

    public void setChehang_pic(String chehang_pic) {
        this.chehang_pic = chehang_pic;
    }

    /**
     * The three cost fields hold explanatory text, not amounts; price is the only numeric value in
     * the class.
     */
    public String getCost_peitao_server() {
        return cost_peitao_server;
    }

    public void setCost_peitao_server(String cost_peitao_server) {
        this.cost_peitao_server = cost_peitao_server;
    }

    public String getCost_gongben() {
        return cost_gongben;
    }

    public void setCost_gongben(String cost_gongben) {
        this.cost_gongben = cost_gongben;
    }

    public String getCost_youzhengsudi() {
        return cost_youzhengsudi;
    }

    public void setCost_youzhengsudi(String cost_youzhengsudi) {
        this.cost_youzhengsudi = cost_youzhengsudi;
    }

    public String getCar_info_vinNo() {
        return car_info_vinNo;
    }

    public void setCar_info_vinNo(String car_info_vinNo) {
        this.car_info_vinNo = car_info_vinNo;
    }

    /**
     * Null until set. BigDecimal equality counts scale, so 10.0 and 10.00 are unequal under equals
     * while compareTo returns 0; compare prices with compareTo.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Accepts any value, including negative, zero or null, and keeps its scale unchanged; no
     * rounding happens here. BigDecimal is immutable, so the stored amount cannot change after the
     * call.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * The source of the identification code is plain text with no fixed set of values checked
     * here.
     */
    public String getFromVinNo() {
        return fromVinNo;
    }

    public void setFromVinNo(String fromVinNo) {
        this.fromVinNo = fromVinNo;
    }

    /**
     * The plate number is stored as given, with no format check and no case or whitespace
     * normalisation.
     */
    public String getCar_info_carno() {
        return car_info_carno;
    }

    public void setCar_info_carno(String car_info_carno) {
        this.car_info_carno = car_info_carno;
    }

    public String getCar_info_car_pic() {
        return car_info_car_pic;
    }

    public void setCar_info_car_pic(String car_info_car_pic) {
        this.car_info_car_pic = car_info_car_pic;
    }

    /**
     * Returns the unlabelled CCC version text, which is independent of car_info_cccNo and
     * car_info_cccIsueDate; each has its own accessor.
     */
    public String getCar_info_cccVersion() {
        return car_info_cccVersion;
    }

    public void setCar_info_cccVersion(String car_info_cccVersion) {
        this.car_info_cccVersion = car_info_cccVersion;
    }

    /**
     * The six licence fields plus yingyezhizhao_pic form the business-licence group. Nothing stops
     * them being filled alongside the ID-card or passport group, so a consumer must decide which
     * group applies.
     */
    public String getYingyezhizhao_qiye_name() {
        return yingyezhizhao_qiye_name;
    }

    public void setYingyezhizhao_qiye_name(String yingyezhizhao_qiye_name) {
        this.yingyezhizhao_qiye_name = yingyezhizhao_qiye_name;
    }

    public String getYingyezhizhao_no() {
        return yingyezhizhao_no;
    }

    public void setYingyezhizhao_no(String yingyezhizhao_no) {
        this.yingyezhizhao_no = yingyezhizhao_no;
    }

    public String getYingyezhizhao_faren_name() {
        return yingyezhizhao_faren_name;
    }

    public void setYingyezhizhao_faren_name(String yingyezhizhao_faren_name) {
        this.yingyezhizhao_faren_name = yingyezhizhao_faren_name;
    }

    public String getYingyezhizhao_address() {
        return yingyezhizhao_address;
    }

    public void setYingyezhizhao_address(String yingyezhizhao_address) {
        this.yingyezhizhao_address = yingyezhizhao_address;
    }

    public String getYingyezhizhao_jingying_date() {
        return yingyezhizhao_jingying_date;
    }

    public void setYingyezhizhao_jingying_date(String yingyezhizhao_jingying_date) {
        this.yingyezhizhao_jingying_date = yingyezhizhao_jingying_date;
    }

    public String getYingyezhizhao_liveAddress() {
        return yingyezhizhao_liveAddress;
    }

    public void setYingyezhizhao_liveAddress(String yingyezhizhao_liveAddress) {
        this.yingyezhizhao_liveAddress = yingyezhizhao_liveAddress;
    }

    public String getYingyezhizhao_pic() {
        return yingyezhizhao_pic;
    }

    public void setYingyezhizhao_pic(String yingyezhizhao_pic) {
        this.yingyezhizhao_pic = yingyezhizhao_pic;
    }

    public String getCar_owner_idcard_name() {
        return car_owner_idcard_name;
    }

    public void setCar_owner_idcard_name(String car_owner_idcard_name) {
        this.car_owner_idcard_name = car_owner_idcard_name;
    }

    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0. No
     * range of valid codes is checked.
     */
    public int getCar_owner_idcard_type() {
        return car_owner_idcard_type;
    }

    /**
     * Stores any int, including negatives. The class does not map the code to whichever identity
     * group is filled in.
     */
    public void setCar_owner_idcard_type(int car_owner_idcard_type) {
        this.car_owner_idcard_type = car_owner_idcard_type;
    }

    public String getCar_owner_idcard_number() {
        return car_owner_idcard_number;
    }

    public void setCar_owner_idcard_number(String car_owner_idcard_number) {
        this.car_owner_idcard_number = car_owner_idcard_number;
    }

    /**
     * The expiry value is a String, so no parsing, format check or comparison with the current
     * date happens here.
     */
    public String getCar_owner_idcard_expiryDate() {
        return car_owner_idcard_expiryDate;
    }

    public void setCar_owner_idcard_expiryDate(String car_owner_idcard_expiryDate) {
        this.car_owner_idcard_expiryDate = car_owner_idcard_expiryDate;
    }

    public String getCar_owner_idcard_address() {
        return car_owner_idcard_address;
    }

    public void setCar_owner_idcard_address(String car_owner_idcard_address) {
        this.car_owner_idcard_address = car_owner_idcard_address;
    }

    public String getCar_owner_idcard_liveAddress() {
        return car_owner_idcard_liveAddress;
    }

    public void setCar_owner_idcard_liveAddress(String car_owner_idcard_liveAddress) {
        this.car_owner_idcard_liveAddress = car_owner_idcard_liveAddress;
    }

    /**
     * The haiwaihuzhao fields form the passport or permit group and share no storage with the
     * ID-card fields, so both groups can hold values at once.
     */
    public String getHaiwaihuzhao_name() {
        return haiwaihuzhao_name;
    }

    public void setHaiwaihuzhao_name(String haiwaihuzhao_name) {
        this.haiwaihuzhao_name = haiwaihuzhao_name;
    }

    public String getHaiwaihuzhao_no() {
        return haiwaihuzhao_no;
    }

    public void setHaiwaihuzhao_no(String haiwaihuzhao_no) {
        this.haiwaihuzhao_no = haiwaihuzhao_no;
    }

    public String getHaiwaihuzhao_guoji() {
        return haiwaihuzhao_guoji;
    }

    public void setHaiwaihuzhao_guoji(String haiwaihuzhao_guoji) {
        this.haiwaihuzhao_guoji = haiwaihuzhao_guoji;
    }

    public String getHaiwaihuzhao_liveAddress() {
        return haiwaihuzhao_liveAddress;
    }

    public void setHaiwaihuzhao_liveAddress(String haiwaihuzhao_liveAddress) {
        this.haiwaihuzhao_liveAddress = haiwaihuzhao_liveAddress;
    }

    public String getHaiwaihuzhao_date() {
        return haiwaihuzhao_date;
    }

    public void setHaiwaihuzhao_date(String haiwaihuzhao_date) {
        this.haiwaihuzhao_date = haiwaihuzhao_date;
    }

    /**
     * The owner phone is separate from vehicleLicRecPhone, so setting one leaves the other null.
     */
    public String getCar_owner_phone() {
        return car_owner_phone;
    }

    public void setCar_owner_phone(String car_owner_phone) {
        this.car_owner_phone = car_owner_phone;
    }

    /**
     * Held as a String. Nothing here checks that it refers to any existing vehicle.
     */
    public String getCar_info_id() {
        return car_info_id;
    }

    public void setCar_info_id(String car_info_id) {
        this.car_info_id = car_info_id;
    }

    public String getVehicleLicRecName() {
        return vehicleLicRecName;
    }

    public void setVehicleLicRecName(String vehicleLicRecName) {
        this.vehicleLicRecName = vehicleLicRecName;
    }

    public String getVehicleLicRecAddress() {
        return vehicleLicRecAddress;
    }

    public void setVehicleLicRecAddress(String vehicleLicRecAddress) {
        this.vehicleLicRecAddress = vehicleLicRecAddress;
    }

    public String getVehicleLicRecPhone() {
        return vehicleLicRecPhone;
    }

    public void setVehicleLicRecPhone(String vehicleLicRecPhone) {
        this.vehicleLicRecPhone = vehicleLicRecPhone;
    }

    public String getCar_info_brand() {
        return car_info_brand;
    }

    public void setCar_info_brand(String car_info_brand) {
        this.car_info_brand = car_info_brand;
    }

    public String getCar_info_model() {
        return car_info_model;
    }

    public void setCar_info_model(String car_info_model) {
        this.car_info_model = car_info_model;
    }

    public String getCar_info_engineModel() {
        return car_info_engineModel;
    }

    public void setCar_info_engineModel(String car_info_engineModel) {
        this.car_info_engineModel = car_info_engineModel;
    }

    public String getCar_info_engineNo() {
        return car_info_engineNo;
    }

    public void setCar_info_engineNo(String car_info_engineNo) {
        this.car_info_engineNo = car_info_engineNo;
    }

    /**
     * Rated voltage is kept as text with no numeric range or unit enforced, so "48" and "48V" are
     * both stored unchanged.
     */
    public String getCar_info_ratedVolatage() {
        return car_info_ratedVolatage;
    }

    public void setCar_info_ratedVolatage(String car_info_ratedVolatage) {
        this.car_info_ratedVolatage = car_info_ratedVolatage;
    }

    /**
     * Displacement is also text; its millilitre unit exists only in the field label, and no
     * conversion happens.
     */
    public String getCar_info_outputVolume() {
        return car_info_outputVolume;
    }

    public void setCar_info_outputVolume(String car_info_outputVolume) {
        this.car_info_outputVolume = car_info_outputVolume;
    }

    public String getCar_info_manufacturer() {
        return car_info_manufacturer;
    }

    public void setCar_info_manufacturer(String car_info_manufacturer) {
        this.car_info_manufacturer = car_info_manufacturer;
    }

    public String getCar_info_centerDistance() {
        return car_info_centerDistance;
    }

    public void setCar_info_centerDistance(String car_info_centerDistance) {
        this.car_info_centerDistance = car_info_centerDistance;
    }

    public String getCar_info_color() {
        return car_info_color;
    }

    public void setCar_info_color(String car_info_color) {
        this.car_info_color = car_info_color;
    }

    /**
     * Returns the unlabelled car_info_allcar_no value. Nothing in this class links it to
     * car_info_vinNo or car_info_cccNo.
     */
    public String getCar_info_allcar_no() {
        return car_info_allcar_no;
    }

    public void setCar_info_allcar_no(String car_info_allcar_no) {
        this.car_info_allcar_no = car_info_allcar_no;
    }

    public String getCar_info_cccNo() {
        return car_info_cccNo;
    }

    public void setCar_info_cccNo(String car_info_cccNo) {
        this.car_info_cccNo = car_info_cccNo;
    }

    public String getCar_info_cccIsueDate() {
        return car_info_cccIsueDate;
    }

    public void setCar_info_cccIsueDate(String car_info_cccIsueDate) {
        this.car_info_cccIsueDate = car_info_cccIsueDate;
    }

    public String getCar_info_ccc_pic() {
        return car_info_ccc_pic;
    }

    public void setCar_info_ccc_pic(String car_info_ccc_pic) {
        this.car_info_ccc_pic = car_info_ccc_pic;
    }

    /**
     * The labels mark the front, rear, nameplate and invoice photo fields with an asterisk, but
     * the class itself enforces no presence, so any required check happens in the caller.
     */
    public String getCar_info_car_pic_hou() {
        return car_info_car_pic_hou;
    }

    public void setCar_info_car_pic_hou(String car_info_car_pic_hou) {
        this.car_info_car_pic_hou = car_info_car_pic_hou;
    }

    public String getCar_info_car_pic_qian() {
        return car_info_car_pic_qian;
    }

    public void setCar_info_car_pic_qian(String car_info_car_pic_qian) {
        this.car_info_car_pic_qian = car_info_car_pic_qian;
    }

    public String getCar_info_buy_pic() {
        return car_info_buy_pic;
    }

    public void setCar_info_buy_pic(String car_info_buy_pic) {
        this.car_info_buy_pic = car_info_buy_pic;
    }

    /**
     * Speed is text, so no numeric bound is applied and a value with or without a unit suffix is
     * stored as given.
     */
    public String getCar_info_maxSpeed() {
        return car_info_maxSpeed;
    }

    public void setCar_info_maxSpeed(String car_info_maxSpeed) {
        this.car_info_maxSpeed = car_info_maxSpeed;
    }

    /**
     * Mass is text in kg per its label and is stored with no conversion, so "55" and "55kg" are
     * both accepted.
     */
    public String getCar_info_weight() {
        return car_info_weight;
    }

    public void setCar_info_weight(String car_info_weight) {
        this.car_info_weight = car_info_weight;
    }

    /**
     * The four business_* fields describe the handling agent and are independent of the owner
     * fields.
     */
    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getBusiness_person() {
        return business_person;
    }

    public void setBusiness_person(String business_person) {
        this.business_person = business_person;
    }

    public String getBusiness_department() {
        return business_department;
    }

    public void setBusiness_department(String business_department) {
        this.business_department = business_department;
    }

    public String getBusiness_pos() {
        return business_pos;
    }

    public void setBusiness_pos(String business_pos) {
        this.business_pos = business_pos;
    }

    /**
     * Length, width and height are three separate strings. No size is derived from them, and a
     * value such as "1650" is never parsed.
     */
    public String getCar_info_l() {
        return car_info_l;
    }

    public void setCar_info_l(String car_info_l) {
        this.car_info_l = car_info_l;
    }

    public String getCar_info_w() {
        return car_info_w;
    }

    public void setCar_info_w(String car_info_w) {
        this.car_info_w = car_info_w;
    }

    public String getCar_info_h() {
        return car_info_h;
    }

    public void setCar_info_h(String car_info_h) {
        this.car_info_h = car_info_h;
    }

    /**
     * car_info_producer and car_info_manufacturer are distinct fields with separate accessors, so
     * setting one does not fill the other.
     */
    public String getCar_info_producer() {
        return car_info_producer;
    }

    public void setCar_info_producer(String car_info_producer) {
        this.car_info_producer = car_info_producer;
    }
}
