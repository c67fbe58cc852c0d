/*
 * Bundles ranking lists, model counts and several nullable counters into one serializable
 * statistics object. The three list fields start as empty ArrayLists, so a fresh instance returns
 * empty lists rather than null, while the Integer and Float fields start null. Getters hand out
 * the stored list itself and setters keep the passed list as is, so a change made through either
 * reference shows up in the other.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatisticsDTO implements Serializable {
    /**
     * Created here so getDeptRanking returns an empty list, not null, until setDeptRanking
     * replaces it; passing null to that setter makes the getter return null.
     */
    private List<Ranking> deptRanking = new ArrayList();
    private List<ModelCountList> modelCountList = new ArrayList();
    /**
     * Nullable Float that is only stored here, never computed; it reads null until set.
     */
    private Float monthOnMonthBasis;
    private List<Ranking> personRanking = new ArrayList();
    private Integer ranking;
    private Integer recordCount;
    private Integer recordCountDept;
    private Integer recordCountMonth;
    private Integer recordCountdeptDay;

    public List<Ranking> getDeptRanking() {
        return this.deptRanking;
    }

    public List<ModelCountList> getModelCountList() {
        return this.modelCountList;
    }

    public Float getMonthOnMonthBasis() {
        return this.monthOnMonthBasis;
    }

    public List<Ranking> getPersonRanking() {
        return this.personRanking;
    }

    public Integer getRanking() {
        return this.ranking;
    }

    public Integer getRecordCount() {
        return this.recordCount;
    }

    public Integer getRecordCountDept() {
        return this.recordCountDept;
    }

    public Integer getRecordCountMonth() {
        return this.recordCountMonth;
    }

    public Integer getRecordCountdeptDay() {
        return this.recordCountdeptDay;
    }

    /**
     * Takes a raw List, so the compiler does not check element types. Callers must pass Ranking
     * elements, or reading them back as Ranking throws ClassCastException.
     */
    public void setDeptRanking(List deptRanking) {
        this.deptRanking = deptRanking;
    }

    /**
     * Same raw-List rule: every element must be a ModelCountList for getModelCountList to be read
     * safely.
     */
    public void setModelCountList(List modelCountList) {
        this.modelCountList = modelCountList;
    }

    public void setMonthOnMonthBasis(Float monthOnMonthBasis) {
        this.monthOnMonthBasis = monthOnMonthBasis;
    }

    /**
     * The passed list replaces the empty default by reference, with no copy made.
     */
    public void setPersonRanking(List personRanking) {
        this.personRanking = personRanking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public void setRecordCountDept(Integer recordCountDept) {
        this.recordCountDept = recordCountDept;
    }

    public void setRecordCountMonth(Integer recordCountMonth) {
        this.recordCountMonth = recordCountMonth;
    }

    public void setRecordCountdeptDay(Integer recordCountdeptDay) {
        this.recordCountdeptDay = recordCountdeptDay;
    }
}
