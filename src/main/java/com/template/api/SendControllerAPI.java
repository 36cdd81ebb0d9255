package com.template.api;

import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 短信发送接口
 */
public interface SendControllerAPI {

    /**
     * 向手机号发送验证码，请求体为手机号
     */
    @PostMapping("/again")
    SendStatus[] sendCodeAgain(@RequestBody String phone);
}
