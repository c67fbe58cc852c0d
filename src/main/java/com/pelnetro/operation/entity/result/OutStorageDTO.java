/*
 * Carries one outbound record: its id and number, when and by whom it was done, the device it
 * concerns, the outbound type and the receiving organization, and three tallies. Values flow in
 * through the setters and out through the getters with no logic between them. Some data is held
 * twice in separate fields, such as the time as a Long and as a formatted string, and the type as
 * a code and as a description. The class does not keep such pairs in step, so whoever fills an
 * instance must set both halves.
 */
package com.pelnetro.operation.entity.result;

public class OutStorageDTO {
    //出库id
    private String outStorageId;
    //出库单编号
    private String outStorageNo;
    //操作时间
    private Long outStorageTime;

    /**
     * 操作员id
     */
    private String operateId;
    /**
     * 操作员
     */
    private String opreateName;
    //设备编码
    private String devNo;
    /**
     * 设备类型编码
     */
    private Integer devType;
    /**
     * 出库类型
     */
    private int type;
    /**
     * 出库类型描述
     */

    private String typeCn;
    /**
     * 入库机构
     */
    private String receiveOrgId;
    /**
     * receiveOrgName goes with receiveOrgId above; each has its own setter, and neither is looked
     * up from the other.
     */
    private String receiveOrgName;
    /**
     * 出库时间字符串yyyy-MM-dd HH:mm:ss
     */
    private String outStorageTimeStr;
    //总的出库数量
    private int count;
    //成功数量
    private int successCount;
    // 失败数量
    private int failCount;

    /**
     * 出库id
     *
     * @return
     */
    public String getOutStorageId() {
        return outStorageId;
    }

    /**
     * 出库单编号
     *
     * @return
     */
    public String getOutStorageNo() {
        return outStorageNo;
    }

    /**
     * 操作时间
     *
     * @return
     */
    public Long getOutStorageTime() {
        // outStorageTime and outStorageTimeStr are separate fields, so setting one leaves the
        // other as it was and the two can disagree.
        return outStorageTime;
    }

    /**
     * 操作员id
     *
     * @return
     */
    public String getOperateId() {
        return operateId;
    }

    /**
     * opreateName is paired with operateId but is set on its own; changing the id does not change
     * the name.
     */
    public String getOpreateName() {
        return opreateName;
    }

    /**
     * 设备编号
     *
     * @return
     */
    public String getDevNo() {
        return devNo;
    }

    /**
     * 设备类型编码
     *
     * @return
     */
    public Integer getDevType() {
        return devType;
    }

    /**
     * 出库类型编码
     *
     * @return
     */
    public int getType() {
        // type is a primitive int, so an instance whose type was never set reads 0 rather than
        // null, and that cannot be told apart from an explicit 0.
        return type;
    }

    /**
     * 出库类型描述
     *
     * @return
     */
    public String getTypeCn() {
        return typeCn;
    }

    /**
     * 入库机构id
     * @return
     */
    public String getReceiveOrgId() {
        return receiveOrgId;
    }

    /**
     * 入库机构名称
     * @return
     */
    public String getReceiveOrgName() {
        return receiveOrgName;
    }

    /**
     * 出库时间的字符串
     *
     * @return
     */
    public String getOutStorageTimeStr() {
        return outStorageTimeStr;
    }

    /**
     * 出库总的数量
     *
     * @return
     */
    public int getCount() {
        // count, successCount and failCount are stored independently. For example, setting
        // successCount to 3 and failCount to 1 leaves count at whatever was set last, which is 0
        // by default, not 4.
        return count;
    }

    /**
     * 出库成功总数量
     *
     * @return
     */
    public int getSuccessCount() {
        return successCount;
    }

    /**
     * 出库失败总数量
     *
     * @return
     */
    public int getFailCount() {
        return failCount;
    }


    public void setOutStorageId(String outStorageId) {
        this.outStorageId = outStorageId;
    }

    public void setOutStorageNo(String outStorageNo) {
        this.outStorageNo = outStorageNo;
    }

    public void setOutStorageTime(Long outStorageTime) {
        this.outStorageTime = outStorageTime;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public void setOpreateName(String opreateName) {
        this.opreateName = opreateName;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public void setReceiveOrgId(String receiveOrgId) {
        this.receiveOrgId = receiveOrgId;
    }

    public void setReceiveOrgName(String receiveOrgName) {
        this.receiveOrgName = receiveOrgName;
    }

    public void setOutStorageTimeStr(String outStorageTimeStr) {
        this.outStorageTimeStr = outStorageTimeStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
