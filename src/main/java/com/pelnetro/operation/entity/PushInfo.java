package com.pelnetro.operation.entity;

/**
 *
 * 推送消息体
 */
public class PushInfo {

}
