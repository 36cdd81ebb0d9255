package com.template.common.utils;

import java.security.SecureRandom;

/**
 * 验证码生成工具
 */
public class ValidateCode {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定位数的数字验证码
     */
    public static int generateValidateCode(int length) {
        // length 6: 100000 + nextInt(900000) gives 100000..999999; int holds this only up to
        // length 9.
        int min = (int) Math.pow(10, length - 1);
        return min + RANDOM.nextInt(9 * min);
    }
}
