/*
 * Contract for status values: numeric status, success flag and message.
 */
package com.template.common.result;

/**
 * 状态码信息
 */
public interface Code {

    Integer getStatus();

    Boolean getSuccess();

    String getMsg();
}
