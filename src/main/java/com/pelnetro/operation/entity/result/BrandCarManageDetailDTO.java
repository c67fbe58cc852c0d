/*
 * Holds the detail of one application: who applied and from which dep, who accepted it and where,
 * how many items were applied for, passed and failed, plus a number, a remark, a status code and
 * create and update times. The counts, status and times are primitives, so they start at 0 and are
 * never null. Each field has one getter and one setter that store and return the value unchanged.
 * The class implements Serializable without declaring a serialVersionUID, so the JVM computes one
 * from the class structure, and adding or changing fields changes that ID.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class BrandCarManageDetailDTO implements Serializable {

    private String acceptDepId; // 受理单位ID
    private String acceptDepName; // 受理单位名称
    private String acceptOperatorId; // 受理人ID
    private String acceptOperatorName; // 受理人姓名
    private String applyDepId; // 申请单位ID
    private String applyDepName; // 申请单位名称
    /**
     * applyNum, passNum and failNum are stored independently and no relation between them is
     * enforced here; setting 10, 6 and 3 leaves all three exactly as given.
     */
    private int applyNum; // 申请数量
    private String applyOperatorId; // 申请人ID
    private String applyOperatorName; // 申请人名称
    /**
     * createTime and updateTime are primitive longs that default to 0, so an unset time reads as 0
     * rather than null.
     */
    private long createTime; // 创建时间
    private int failNum; // 未通过数量
    private String id; // ID
    private String no; // 编号
    private int passNum; // 已通过数量
    private String remark; // 备注
    /**
     * status is a bare int with no named constants here, so its meaning rests on the callers, and
     * 0 is both the default and a value a caller could set on purpose.
     */
    private int status; // 状态
    private long updateTime; // 更新时间


    public String getAcceptDepId() {
        return acceptDepId;
    }

    public String getAcceptDepName() {
        return acceptDepName;
    }

    public String getAcceptOperatorId() {
        return acceptOperatorId;
    }

    public String getAcceptOperatorName() {
        return acceptOperatorName;
    }

    public String getApplyDepId() {
        return applyDepId;
    }

    public String getApplyDepName() {
        return applyDepName;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public String getApplyOperatorId() {
        return applyOperatorId;
    }

    public String getApplyOperatorName() {
        return applyOperatorName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFailNum() {
        return failNum;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getPassNum() {
        return passNum;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAcceptDepId(String acceptDepId) {
        this.acceptDepId = acceptDepId;
    }

    public void setAcceptDepName(String acceptDepName) {
        this.acceptDepName = acceptDepName;
    }

    public void setAcceptOperatorId(String acceptOperatorId) {
        this.acceptOperatorId = acceptOperatorId;
    }

    public void setAcceptOperatorName(String acceptOperatorName) {
        this.acceptOperatorName = acceptOperatorName;
    }

    public void setApplyDepId(String applyDepId) {
        this.applyDepId = applyDepId;
    }

    public void setApplyDepName(String applyDepName) {
        this.applyDepName = applyDepName;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public void setApplyOperatorId(String applyOperatorId) {
        this.applyOperatorId = applyOperatorId;
    }

    public void setApplyOperatorName(String applyOperatorName) {
        this.applyOperatorName = applyOperatorName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
