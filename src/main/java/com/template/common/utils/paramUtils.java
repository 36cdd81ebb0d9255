/*
 * Turns field validation errors into one message string.
 */
package com.template.common.utils;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * 参数校验工具
 */
public class paramUtils {

    /**
     * 拼接所有字段的校验错误信息
     */
    public static String getParamError(BindingResult bindingResult) {
        // Default messages are joined with a full-width comma in error order; no field errors
        // gives an empty string.
        return bindingResult.getFieldErrors().stream()
                .map(FieldError::getDefaultMessage).collect(Collectors.joining("，"));
    }
}
