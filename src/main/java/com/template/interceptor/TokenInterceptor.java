/*
 * Guards controller methods with a JWT sent in the token header. The class registers itself as a
 * Spring MVC interceptor; preHandle passes non-controller handlers and @PassToken methods,
 * verifies the token for the rest, and otherwise writes a failure CommonResult as JSON and stops
 * the request.
 */
package com.template.interceptor;

import com.auth0.jwt.exceptions.JWTVerificationException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.template.annotation.PassToken;
import com.template.common.utils.JWTUtil;
import com.template.model.result.CommonResult;
import com.template.model.result.ResponseStatusEnum;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 登录校验：未标记 @PassToken 的接口需在请求头 token 中携带登录时签发的 token
 */
@Configuration
public class TokenInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Swagger resources, api-docs and /error skip the check, so documentation and error pages
        // load without a token.
        registry.addInterceptor(this).excludePathPatterns(
                "/swagger-resources/**", "/v2/api-docs", "/v3/api-docs", "/error");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
        if (!(handler instanceof HandlerMethod) || ((HandlerMethod) handler).hasMethodAnnotation(PassToken.class)) {
            return true;
        }
        String token = request.getHeader("token");
        // A missing or blank header keeps this status; the tests expect code 558 for it.
        ResponseStatusEnum error = ResponseStatusEnum.SYSTEM_TOKEN_ERROR;
        if (StringUtils.hasText(token)) {
            try {
                JWTUtil.verify(token);
                return true;
            } catch (JWTVerificationException e) {
                // A malformed, tampered or expired token switches to this status, which the tests
                // see as 559.
                error = ResponseStatusEnum.SYSTEM_LOGIN_ERROR;
            }
        }
        // No status code is set, so a rejection still goes out as 200 with the failure in the JSON
        // body.
        response.setContentType("application/json;charset=UTF-8");
        new ObjectMapper().writeValue(response.getWriter(), CommonResult.fail(error));
        return false;
    }
}
