/*
 * Handles account registration and login for repair admins, both marked @PassToken. Register
 * checks the bound input, forces the status to 0, stores the password as AES ciphertext through
 * AesUtils and inserts the record via RepairAdminService. Login loads the admin by account,
 * encrypts the submitted password and compares it with the stored ciphertext. On a match it
 * returns a JWT, its lifetime, the username and the encrypted admin id. The compare only works if
 * AesUtils.encrypt gives the same output for the same input.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.LoginControllerAPI;
import com.template.common.utils.AesUtils;
import com.template.common.utils.JWTUtil;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.RepairAdmin;
import com.template.model.request.LoginRequest;
import com.template.model.result.CommonResult;
import com.template.model.vo.LoginVO;
import com.template.services.RepairAdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController implements LoginControllerAPI {

    @Autowired
    private RepairAdminService repairAdminService;

    /**
     * 用户注册
     */
    @Override
    @PassToken
    public CommonResult Register(@RequestBody RepairAdmin registerdo, BindingResult bindingResult) {
        if (registerdo == null) return CommonResult.fail("请传递参数");
        if (bindingResult.hasErrors()) {                    // 验证参数格式
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // Overwrites any status the client sent, so a new account always starts at 0.
        registerdo.setStatu(0);
        // Login encrypts the typed password the same way and compares the ciphertexts, so this
        // step and that compare must stay in step or existing accounts can no longer log in.
        registerdo.setPassword(AesUtils.encrypt(registerdo.getPassword()));
        int result = 0;

        try {
            result = repairAdminService.insertRepairAdmin(registerdo);     // 插入新的数据
        }catch (Exception e) {
            // A duplicate account is detected only by the name of the unique key
            // 'repair_admin.account_un' in the cause's message; the null checks keep a cause
            // without a message from throwing here.
            if (e.getCause() != null && e.getCause().getMessage() != null
                    && e.getCause().getMessage().contains("'repair_admin.account_un'"))
                return CommonResult.fail("该账号已存在！");
            return CommonResult.fail("系统异常，注册失败！");
        }

        // result is the insert count from the service, so 0 means no row was written even though
        // no exception was thrown.
        if (result > 0) return CommonResult.ok("注册成功！");
        else return CommonResult.fail("注册失败！");
    }

    /**
     * 用户登录
     */
    @Override
    @PassToken
    public CommonResult Login(@RequestBody LoginRequest loginRequest, BindingResult bindingResult) {
        if (loginRequest == null) return CommonResult.fail("请传递参数");
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A missing account and a wrong password get different messages, so callers can tell the
        // two cases apart.
        RepairAdmin result = repairAdminService.getRepairByAccount(loginRequest.getAccount());
        if (result == null) return CommonResult.fail("账号或密码错误");

        String encPassword = AesUtils.encrypt(loginRequest.getPassword());
        if(!encPassword.equals(result.getPassword())) return CommonResult.fail("密码错误");

        String token = JWTUtil.getToken(result);

        LoginVO login = new LoginVO();
        login.setToken(token);
        login.setTokenTtl(JWTUtil.getExpired());
        login.setUserName(result.getUsername());
        // The client gets the admin id AES-encrypted; MyMetaObjectHandler decrypts the "user_head"
        // request header to recover an id for the audit columns.
        login.setUserhead(AesUtils.encrypt(result.getId()));

        return CommonResult.ok("登录成功", login);
    }
}
