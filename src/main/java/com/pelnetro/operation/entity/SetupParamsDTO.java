/*
 * Holds a setup record, a depId, an id and a set of Integer switches, in one instance shared by
 * the whole process. getInstance returns the object created when the class is loaded, so whatever
 * one caller stores through the setters is what every later getter sees until it is overwritten.
 * Nothing here resets the values, so each switch keeps its last setting or stays null if never
 * set.
 */
package com.pelnetro.operation.entity;

public class SetupParamsDTO {

   /**
    * Created during class initialization, which the JVM runs once, so getInstance needs no lock to
    * hand out the same object; the implicit constructor is still public, and an object made with
    * new is a separate copy that getInstance never returns.
    */
   private static final SetupParamsDTO setupParamsDTO = new SetupParamsDTO();

   public static SetupParamsDTO getInstance() {
      return setupParamsDTO;
   }

   private String depId;
   private String id;
   /**
    * Each is* switch is a boxed Integer; compare it with equals rather than ==, and check for null
    * before unboxing a switch that was never stored.
    */
   private Integer isBugsell;
   private Integer isDepManage ;
   private Integer isEnregister ;
   private Integer isFree;
   private Integer isGaregister;
   private Integer isGps;
   private Integer isNoplate;
   private Integer isOfflinePay;
   private Integer isOnpay;
   private Integer isRfid;
   private Integer isScan;
   private Integer isSenior;
   private Integer isSoc;
   private Integer isStock;

   public String getDepId() {
      return depId;
   }

   public String getId() {
      return id;
   }

   public Integer getIsBugsell() {
      return isBugsell;
   }

   public Integer getIsDepManage() {
      return isDepManage;
   }

   public Integer getIsEnregister() {
      return isEnregister;
   }

   public Integer getIsFree() {
      return isFree;
   }

   public Integer getIsGaregister() {
      return isGaregister;
   }

   public Integer getIsGps() {
      return isGps;
   }

   public Integer getIsNoplate() {
      return isNoplate;
   }

   public Integer getIsOfflinePay() {
      return isOfflinePay;
   }

   public Integer getIsOnpay() {
      return isOnpay;
   }

   public Integer getIsRfid() {
      return isRfid;
   }

   public Integer getIsScan() {
      return isScan;
   }

   public Integer getIsSenior() {
      return isSenior;
   }

   public Integer getIsSoc() {
      return isSoc;
   }

   public Integer getIsStock() {
      return isStock;
   }

   public void setDepId(String depId) {
      this.depId = depId;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setIsBugsell(Integer isBugsell) {
      this.isBugsell = isBugsell;
   }

   public void setIsDepManage(Integer isDepManage) {
      this.isDepManage = isDepManage;
   }

   public void setIsEnregister(Integer isEnregister) {
      this.isEnregister = isEnregister;
   }

   public void setIsFree(Integer isFree) {
      this.isFree = isFree;
   }

   public void setIsGaregister(Integer isGaregister) {
      this.isGaregister = isGaregister;
   }

   public void setIsGps(Integer isGps) {
      this.isGps = isGps;
   }

   public void setIsNoplate(Integer isNoplate) {
      this.isNoplate = isNoplate;
   }

   public void setIsOfflinePay(Integer isOfflinePay) {
      this.isOfflinePay = isOfflinePay;
   }

   public void setIsOnpay(Integer isOnpay) {
      this.isOnpay = isOnpay;
   }

   public void setIsRfid(Integer isRfid) {
      this.isRfid = isRfid;
   }

   public void setIsScan(Integer isScan) {
      this.isScan = isScan;
   }

   public void setIsSenior(Integer isSenior) {
      this.isSenior = isSenior;
   }

   public void setIsSoc(Integer isSoc) {
      this.isSoc = isSoc;
   }

   public void setIsStock(Integer isStock) {
      this.isStock = isStock;
   }
}
