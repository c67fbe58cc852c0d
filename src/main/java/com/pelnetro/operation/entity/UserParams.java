/*
 * Adds one image value, as text, to BaseParams.
 */
package com.pelnetro.operation.entity;

public class UserParams extends BaseParams {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
