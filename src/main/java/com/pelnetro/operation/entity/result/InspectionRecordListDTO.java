/*
 * Holds one inspection record header with plain accessors and no logic: the applying and accepting
 * department and operator ids, the apply, pass and fail counts, a status and two times. Every
 * field uses a boxed type, so each reads null until set rather than 0, and callers that unbox
 * these values must handle null.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

/**
 * The class is Serializable without a declared serialVersionUID, so changing its fields changes
 * the computed version and stops previously written streams from being read.
 */
public class InspectionRecordListDTO implements Serializable {
    private String acceptDepId ;

    private String acceptOperatorId;

    private String applyDepId ;

    /**
     * applyNum, passNum and failNum are independent; nothing here checks that they add up or are
     * non-negative.
     */
    private Integer applyNum ;

    private String applyOperatorId ;

    /**
     * createTime and updateTime are Longs whose unit this class does not fix.
     */
    private Long createTime ;

    private Integer failNum ;

    private String id ;

    private String no ;

    private Integer passNum ;

    private Integer status ;

    private Long updateTime ;

    public String getAcceptDepId() {
        return acceptDepId;
    }

    public String getAcceptOperatorId() {
        return acceptOperatorId;
    }

    public String getApplyDepId() {
        return applyDepId;
    }

    public Integer getApplyNum() {
        return applyNum;
    }

    public String getApplyOperatorId() {
        return applyOperatorId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getFailNum() {
        return failNum;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public Integer getPassNum() {
        return passNum;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAcceptDepId(String acceptDepId) {
        this.acceptDepId = acceptDepId;
    }

    public void setAcceptOperatorId(String acceptOperatorId) {
        this.acceptOperatorId = acceptOperatorId;
    }

    public void setApplyDepId(String applyDepId) {
        this.applyDepId = applyDepId;
    }

    public void setApplyNum(Integer applyNum) {
        this.applyNum = applyNum;
    }

    public void setApplyOperatorId(String applyOperatorId) {
        this.applyOperatorId = applyOperatorId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFailNum(Integer failNum) {
        this.failNum = failNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPassNum(Integer passNum) {
        this.passNum = passNum;
    }

    /**
     * Accepts null, which leaves status unset.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
