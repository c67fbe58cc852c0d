/*
 * A Serializable class with no fields, so an instance carries nothing but its type.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class EbikeDept implements Serializable {

}
