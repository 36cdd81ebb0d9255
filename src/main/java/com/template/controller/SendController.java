/*
 * Sends an SMS verification code: it generates a code, puts the +86 country prefix on the phone
 * number and returns the per-number statuses from SendSms.
 */
package com.template.controller;

import com.template.api.SendControllerAPI;
import com.template.common.utils.SendSms;
import com.template.common.utils.ValidateCode;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发送验证码控制类
 */
@RestController
@RequestMapping("/send/sms")
@Api(tags = "SendController", value = "短信发送接口")
public class SendController implements SendControllerAPI{

    @Override
    public SendStatus[] sendCodeAgain(@RequestBody String phone){
        String code = String.valueOf(ValidateCode.generateValidateCode(6));
        phone = "+86"+phone;
        return SendSms.sendSms(phone,code);
    }
}
