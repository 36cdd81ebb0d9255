/*
 * Defines the response status catalogue. Each constant has a numeric status, a success flag and a
 * message. The enum implements Code, so CommonResult can build a response from any constant. Two
 * equal sets of accessors exist: status()/success()/msg() and the Code getters, all reading the
 * same fields. SUCCESS is the only constant with success set to true.
 */
package com.template.model.result;

import com.template.common.result.Code;

/**
 * 用于定义状态码信息
 */
public enum ResponseStatusEnum implements Code {
    // 通用
    EXISTS(999, false, "已存在"),
    /**
     * SUCCESS and FAILED are the defaults behind CommonResult.ok and fail, so changing their
     * numbers changes the code of most responses.
     */
    SUCCESS(200, true, "操作成功！"),
    FAILED(500, false, "操作失败！"),
    SEND_PARAMS(501, false, "传入参数数据结构错误"),
    SEND_PARAMS_TYPE(502, false, "传入参数数据数据类型错误"),
    UN_SERVICES_ERROR(505, false, "操作失败，请联系管理员"),

    // 系统相关
    SYSTEM_ERROR(540, false, "系统错误，错误未知！"),
    SYSTEM_INDEX_OUT_OF_BOUNDS(541, false, "系统错误，数组越界！"),
    SYSTEM_ARITHMETIC_BY_ZERO(542, false, "系统错误，无法除零！"),
    SYSTEM_NULL_POINTER(543, false, "系统错误，空指针！"),
    SYSTEM_NUMBER_FORMAT(544, false, "系统错误，数字转换异常！"),
    SYSTEM_PARSE(545, false, "系统错误，解析异常！"),
    SYSTEM_IO(546, false, "系统错误，IO输入输出异常！"),
    SYSTEM_FILE_NOT_FOUND(547, false, "系统错误，文件未找到！"),
    SYSTEM_CLASS_CAST(548, false, "系统错误，类型强制转换错误！"),
    SYSTEM_PARSER_ERROR(549, false, "系统错误，解析出错！"),
    SYSTEM_DATE_PARSER_ERROR(550, false, "系统错误，日期解析出错！"),
    SYSTEM_ERROR_GLOBAL(551, false, "系统繁忙，请稍后再试！"),
    SYSTEM_ERROR_ZUUL(552, false, "请求系统过于繁忙，请稍后再试！"),
    SYSTEM_REQUEST_METHOD_ERROR(553, false, "请求类型错误"),
    SYSTEM_MYSQL_TIMEOUT_ERROR(554, false, "Mysql连接超时"),
    SYSTEM_MONGO_TIMEOUT_ERROR(555, false, "Mongo连接超时"),
    /**
     * Codes 556 to 559 cover the phone number format, SMS sending and token errors.
     */
    SYSTEM_PHONE_ERROR(556, false, "手机号格式错误"),
    SYSTEM_SEND_PHONE_ERROR(557, false, "发送验证码失败"),
    SYSTEM_TOKEN_ERROR(558, false, "token为空"),
    SYSTEM_LOGIN_ERROR(559, false, "无效token");

    private Integer status;

    private Boolean success;

    private String msg;

    /**
     * Fields are set only here and have no setters, so each constant's values are fixed for the
     * run.
     */
    ResponseStatusEnum(Integer status, Boolean success, String msg) {
        this.status = status;
        this.success = success;
        this.msg = msg;
    }

    /**
     * Gives the same value as getStatus(); CommonResult uses both forms in different builders.
     */
    public Integer status() {
        return status;
    }

    public Boolean success() {
        return success;
    }

    public String msg() {
        return msg;
    }

    @Override
    public Integer getStatus() {
        return this.status;
    }

    @Override
    public Boolean getSuccess() {
        return this.success;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

}
