/*
 * Carries four home-page statistic values between layers through plain getters and setters, with
 * no logic. The two int counts read 0 until set, while maxId and maxName stay null until set.
 */
package com.pelnetro.operation.entity.result;

public class HomeStatisticsDTO {

    private int allAdded ;
    private int newlyAdded;
    private String maxId ;
    private String maxName ;

    public int getAllAdded() {
        return allAdded;
    }

    public String getMaxId() {
        return maxId;
    }

    public String getMaxName() {
        return maxName;
    }

    public int getNewlyAdded() {
        return newlyAdded;
    }

    public void setAllAdded(int allAdded) {
        this.allAdded = allAdded;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public void setMaxName(String maxName) {
        this.maxName = maxName;
    }

    public void setNewlyAdded(int newlyAdded) {
        this.newlyAdded = newlyAdded;
    }
}
