/*
 * Adds a name and two boxed filters, serviceType and status, to the paging fields of PageParams; a
 * null Integer means that value was never set, which is distinct from any numeric code.
 */
package com.pelnetro.operation.entity;

public class ServiceListParams extends PageParams{

    private String name;
    private  Integer    serviceType;
    private  Integer  status;

    public String getName() {
        return name;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
