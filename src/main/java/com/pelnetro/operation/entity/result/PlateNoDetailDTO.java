/*
 * Holds the details of one plate record, with the same fields as the inventory list entry plus
 * certDepName, the name that goes with certDepId. Unlike that list class it does not implement
 * Serializable, so it cannot go through Java serialization as it stands. All accessors store and
 * return values with no checks.
 */
package com.pelnetro.operation.entity.result;

public class PlateNoDetailDTO {
    /**
     * 上传机构ID
     */
    private String certDepId;
    /**
     * 上传机构
     */
    private String certDepName;

    /**
     * 注册时间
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
     * 指定维修点
     */
    private String manageDepId;

    /**
     * 指定维修点名称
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
     * 记录Id
     */
    private String plateNoRecordId;

    /**
     * 车牌类型
     */

    private Integer plateNoType;
    /**
     * 车牌计划备注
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
     * 状态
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
        // certDepId and certDepName are set separately, and the name is not looked up from the id,
        // so a caller that changes one must change the other as well.
        return certDepId;
    }

    /**
     * 上传机构
     *
     * @return
     */
    public String getCertDepName() {
        return certDepName;
    }

    /**
     * 注册时间
     *
     * @return
     */
    public Long getCreateTime() {
        // createTime is returned unchanged from the value given to the setter; this class fixes no
        // unit for it.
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

    public String getIssueDepName() {
        return issueDepName;
    }

    public String getManageDepId() {
        return manageDepId;
    }

    /**
     * manageDepName goes with manageDepId and, like the other id and name pairs here, must be kept
     * in step by whoever fills the object.
     */
    public String getManageDepName() {
        return manageDepName;
    }

    public String getNo() {
        return no;
    }

    /**
     * operatorId is kept as an id only; there is no matching name field in this class.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * plateNoPlanId and plateNoRecordId are distinct fields; nothing links them or checks them.
     */
    public String getPlateNoPlanId() {
        return plateNoPlanId;
    }

    public String getPlateNoRecordId() {
        return plateNoRecordId;
    }

    /**
     * plateNoType, sellStatus and status are Integer codes that this class does not define; they
     * read null until set.
     */
    public Integer getPlateNoType() {
        return plateNoType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellDepId() {
        return sellDepId;
    }

    /**
     * 销售状态
     *
     * @return
     */
    public Integer getSellStatus() {
        return sellStatus;
    }

    /**
     * 状态
     *
     * @return
     */
    public Integer getStatus() {
        // status and sellStatus are independent, so setting one leaves the other as it was.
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

    public void setCertDepName(String certDepName) {
        this.certDepName = certDepName;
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
     * plateNo and vinNo are stored as given; no format is enforced on them.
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
