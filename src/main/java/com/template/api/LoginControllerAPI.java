/*
 * Declares the register and login POST endpoints; each takes a validated JSON body and receives
 * the validation outcome through BindingResult instead of the request failing outright.
 */
package com.template.api;

import com.template.model.pojo.RepairAdmin;
import com.template.model.request.LoginRequest;
import com.template.model.result.CommonResult;

import javax.validation.Valid;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 注册登录接口
 */
public interface LoginControllerAPI {

    /**
     * The entity class itself serves as the request body.
     */
    @PostMapping("/register")
    CommonResult Register(@RequestBody @Valid RepairAdmin registerdo, BindingResult bindingResult);

    @PostMapping("/login")
    CommonResult Login(@RequestBody @Valid LoginRequest loginRequest, BindingResult bindingResult);
}
