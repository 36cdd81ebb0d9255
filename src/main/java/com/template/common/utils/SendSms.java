/*
 * Sends one verification code to one phone number through the Tencent Cloud SMS SDK, reading
 * endpoint, protocol, credentials, app id, sign name and template id from the Spring Environment.
 * Spring builds this component and its constructor stores the Environment in a static field, so
 * the static sendSms works only after the context has created the bean; before that env is null.
 */
package com.template.common.utils;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.sms.v20210111.SmsClient;
import com.tencentcloudapi.sms.v20210111.models.SendSmsRequest;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 通过腾讯云短信发送验证码，配置见 application.yml 的 sms
 */
@Component
public class SendSms {

    private static Environment env;

    public SendSms(Environment environment) {
        env = environment;
    }

    /**
     * 向手机号发送验证码，返回各号码的发送状态
     */
    public static SendStatus[] sendSms(String phone, String code) {
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setEndpoint(env.getProperty("sms.endpoint"));
        httpProfile.setProtocol(env.getProperty("sms.protocol"));
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        // Credentials are read on every call and a new client is built per send.
        Credential credential = new Credential(env.getProperty("sms.secret-id"), env.getProperty("sms.secret-key"));
        SmsClient client = new SmsClient(credential, "ap-guangzhou", clientProfile);

        SendSmsRequest request = new SendSmsRequest();
        request.setPhoneNumberSet(new String[]{phone});
        request.setSmsSdkAppId(env.getProperty("sms.sdk-app-id"));
        request.setSignName(env.getProperty("sms.sign-name"));
        request.setTemplateId(env.getProperty("sms.template-id"));
        // The code fills the template's single parameter.
        request.setTemplateParamSet(new String[]{code});
        try {
            return client.SendSms(request).getSendStatusSet();
        } catch (TencentCloudSDKException e) {
            // SDK failures, such as network or authentication errors, become an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
