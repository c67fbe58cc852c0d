/*
 * Pairs a record id with a boxed dealResult code, which stays null until setDealResult is called,
 * and adds Serializable on top of BaseParams.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

public class EbikeStockRecordDTO extends BaseParams implements Serializable {

  private  String id;
  private  Integer dealResult;

    public Integer getDealResult() {
        return dealResult;
    }

    public String getId() {
        return id;
    }

    public void setDealResult(Integer dealResult) {
        this.dealResult = dealResult;
    }

    public void setId(String id) {
        this.id = id;
    }
}
