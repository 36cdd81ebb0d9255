/*
 * Builds the uniform response envelope: a string code, a message, a success flag and optional
 * data. The values are stored through setters inherited from BaseResult. The static ok and fail
 * factories use ResponseStatusEnum.SUCCESS (200) and FAILED (500) as defaults unless a code is
 * passed. Constructors build the same shape from a Code constant or from data alone.
 */
package com.template.model.result;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.template.common.result.Code;

import java.io.Serializable;
import java.util.Map;

/**
 * Fields left null, such as data in a message-only result, are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommonResult<T> extends BaseResult implements Serializable {

    private Integer status;

    private Boolean success;

    private String msg;

    private T data;

    private static final long serialVersionUID = 3616484754899974346L;

    public static CommonResult ok() {
        // Yields code "200" with message "操作成功！" and no data.
        return ok(Integer.toString(ResponseStatusEnum.SUCCESS.getStatus()), ResponseStatusEnum.SUCCESS.getMsg());
    }

    public static <T> CommonResult<T> ok(T data) {
        // Puts the data into a SUCCESS result, so the code is "200" and the message is the
        // default.
        return new CommonResult<T>(data);
    }

    public static <T> CommonResult<T> ok(String msg) {
        return baseCreate(Integer.toString(ResponseStatusEnum.SUCCESS.getStatus()), msg, true);
    }

    public static <T> CommonResult<T> ok(String code, String msg) {
        return baseCreate(code, msg, true);
    }

    public static <T> CommonResult<T> ok(String msg, T data) {
        // LoginController's ok("登录成功", login) ends here: code "200", the given message, success
        // true and the LoginVO as data.
        return baseCreate(Integer.toString(ResponseStatusEnum.SUCCESS.getStatus()), msg, true, data);
    }

    public static <T> CommonResult<T> ok(String code, String msg, T data) {
        return baseCreate(code, msg, true, data);
    }

    public static CommonResult fail() {
        // Yields code "500" with message "操作失败！".
        return fail(Integer.toString(ResponseStatusEnum.FAILED.getStatus()), ResponseStatusEnum.FAILED.getMsg());
    }

    public static CommonResult fail(String code, String msg) {
        return baseCreate(code, msg, false);
    }

    public static CommonResult fail(String msg) {
        // Used by the controllers for validation and business errors: the code is always "500" and
        // only the message varies.
        return baseCreate(Integer.toString(ResponseStatusEnum.FAILED.getStatus()), msg, false);
    }

    public static CommonResult fail(ResponseStatusEnum EnumCode) {
        return baseCreate(Integer.toString(EnumCode.getStatus()), EnumCode.getMsg(), false);
    }

    public CommonResult() {
    }

    /**
     * Takes any Code, so ResponseStatusEnum constants and other Code types can seed code, message
     * and success.
     */
    public CommonResult(Code code, T data) {
        this.setCode(Integer.toString(code.getStatus()));
        this.setMessage(code.getMsg());
        this.setSuccess(code.getSuccess());
        this.setData(data);
    }

    public CommonResult(T data) {
        // Uses the enum's own status()/msg()/success() accessors, which return the same fields as
        // the Code getters.
        this.setCode(Integer.toString(ResponseStatusEnum.SUCCESS.status()));
        this.setMessage(ResponseStatusEnum.SUCCESS.msg());
        this.setSuccess(ResponseStatusEnum.SUCCESS.success());
        this.setData(data);
    }

    public CommonResult(ResponseStatusEnum EnumCode) {
        this.setCode(Integer.toString(EnumCode.status()));
        this.setMessage(EnumCode.msg());
        this.setSuccess(EnumCode.success());
    }

    /**
     * Leaves data unset, so with NON_NULL it does not appear in the output.
     */
    private static <T> CommonResult<T> baseCreate(String code, String msg, boolean success) {
        CommonResult result = new CommonResult();
        result.setCode(code);
        result.setSuccess(success);
        result.setMessage(msg);
        return result;
    }

    private static <T> CommonResult<T> baseCreate(String code, String msg, boolean success, T data) {
        CommonResult result = new CommonResult();
        result.setCode(code);
        result.setSuccess(success);
        result.setMessage(msg);
        result.setData(data);
        return result;
    }

    /**
     * 设置状态码返回结果
     */
    public static CommonResult resultValue(ResponseStatusEnum responseStatus) {
        return new CommonResult(responseStatus);
    }

    /**
     * 错误状态码，并返回状态码与状态码信息
     */
    public static CommonResult errorMap(Map map) {
        // The map becomes the data of a FAILED result; code "500" and message "操作失败！" are fixed.
        return new CommonResult(ResponseStatusEnum.FAILED, map);
    }

    /**
     * 错误状态码，并返回状态码与状态码信息
     */
    public static CommonResult errorMsg(String msg) {
        // The text goes into data, not into the message; the message stays "操作失败！".
        return new CommonResult(ResponseStatusEnum.FAILED, msg);
    }

    /**
     * 设置 CommonResult 的 data 对象
     */
    public CommonResult<T> setResult(T data) {
        // Returns this so the call can be chained after a factory.
        this.setData(data);
        return this;
    }

    @Override
    public T getData() {
        return super.getData();
    }

}
