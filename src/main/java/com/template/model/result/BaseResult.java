/*
 * Common response envelope: code, success flag, message and any data payload.
 */
package com.template.model.result;

/**
 * 返回结果基类
 */
public class BaseResult {

    /**
     * A string; the tests expect "200" on success.
     */
    private String code;

    private Boolean success;

    private String message;

    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The cast is unchecked, so a wrong target type fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
