/*
 * Describes one plate entry in an inventory list: the plan and record it belongs to, the
 * organizations tied to it, the plate and frame numbers, type and status codes, and who registered
 * it and when. It implements Serializable, and every field is a String, Long or Integer, all of
 * which serialize, so an instance can be written with Java serialization. The accessors only store
 * and return values; no field is checked, defaulted or derived.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class PlateInventoryListDTO implements Serializable {

    /**
     * 上传机构ID
     */
    private String certDepId;

    /**
     * 登记时间
     */
    private Long createTime;

    /**
     * 主键
     */
    private String id;

    /**
     * 发放机构名称
     */
    private String issueDepName;

    /**
     * 管理机构ID
     */
    private String manageDepId;

    /**
     * 管理机构名称
     */
    private String manageDepName;
    /**
     * 车牌计划编号
     */
    private String no;

    /**
     * 登记人ID
     */
    private String operatorId;
    /**
     * 车牌号
     */

    private String plateNo;
    /**
     * 车牌计划ID
     */

    private String plateNoPlanId;
    /**
     * 车牌记录Id
     */
    private String plateNoRecordId;
    /**
     * 车牌类型
     */
    private Integer plateNoType;
    /**
     * 计划备注
     */
    private String remark;
    /**
     * 销售机构ID
     */
    private String sellDepId;
    /**
     * 销售状态
     */
    private Integer sellStatus;
    /**
     * 入库状态
     */
    private Integer status;
    /**
     * 车架号
     */
    private String vinNo;

    /**
     * 上传机构ID
     *
     * @return
     */
    public String getCertDepId() {
        return certDepId;
    }

    /**
     * 登记时间
     *
     * @return
     */
    public Long getCreateTime() {
        // createTime is returned exactly as it was set; this class fixes neither its unit nor its
        // time zone.
        return createTime;
    }

    /**
     * getId
     *
     * @return 主键
     */
    public String getId() {
        return id;
    }

    /**
     * 发放机构名称
     *
     * @return
     */
    public String getIssueDepName() {
        // Only the issuing organization's name is kept here, while the managing organization has
        // both an id and a name; the name fields are set by hand and are never looked up from an
        // id.
        return issueDepName;
    }

    /**
     * 管理机构ID
     *
     * @return
     */
    public String getManageDepId() {
        return manageDepId;
    }

    /**
     * 管理机构名称
     *
     * @return
     */
    public String getManageDepName() {
        return manageDepName;
    }

    /**
     * 车牌计划编号
     *
     * @return
     */
    public String getNo() {
        return no;
    }

    /**
     * 登记人ID
     *
     * @return
     */
    public String getOperatorId() {
        // operatorId holds only an id; this class keeps no name for the person who registered the
        // entry.
        return operatorId;
    }

    /**
     * 车牌号
     *
     * @return
     */
    public String getPlateNo() {
        return plateNo;
    }

    /**
     * 车牌计划ID
     *
     * @return
     */
    public String getPlateNoPlanId() {
        // plateNoPlanId and plateNoRecordId are separate String fields, each set on its own;
        // nothing here checks that they point to linked records.
        return plateNoPlanId;
    }

    /**
     * 车牌记录ID
     *
     * @return
     */
    public String getPlateNoRecordId() {
        return plateNoRecordId;
    }

    /**
     * 车牌类型
     *
     * @return
     */
    public Integer getPlateNoType() {
        // plateNoType, sellStatus and status are Integer codes whose meanings are not defined in
        // this class; any of them that is unset reads null.
        return plateNoType;
    }

    /**
     * 计划备注
     *
     * @return
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 销售机构ID
     *
     * @return
     */
    public String getSellDepId() {
        return sellDepId;
    }

    /**
     * 销售状态
     *
     * @return
     */
    public Integer getSellStatus() {
        // sellStatus and status are kept apart, so one can change through its setter without
        // touching the other.
        return sellStatus;
    }

    /**
     * 入库状态
     *
     * @return
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 车架号
     *
     * @return
     */
    public String getVinNo() {

        return vinNo;
    }

    public void setCertDepId(String certDepId) {
        this.certDepId = certDepId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueDepName(String issueDepName) {
        this.issueDepName = issueDepName;
    }

    public void setManageDepId(String manageDepId) {
        this.manageDepId = manageDepId;
    }

    public void setManageDepName(String manageDepName) {
        this.manageDepName = manageDepName;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * plateNo and vinNo are free text; no format or length is checked when they are set.
     */
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPlateNoPlanId(String plateNoPlanId) {
        this.plateNoPlanId = plateNoPlanId;
    }

    public void setPlateNoRecordId(String plateNoRecordId) {
        this.plateNoRecordId = plateNoRecordId;
    }

    public void setPlateNoType(Integer plateNoType) {
        this.plateNoType = plateNoType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellDepId(String sellDepId) {
        this.sellDepId = sellDepId;
    }

    public void setSellStatus(Integer sellStatus) {
        this.sellStatus = sellStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }
}
