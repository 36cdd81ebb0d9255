/*
 * Fills audit columns for MyMetaObjectHandler hooks during MyBatis-Plus inserts and updates. Both
 * hooks read the "user_head" header of the current HTTP request, decrypt it with AesUtils to get
 * the acting user id, and fall back to "0" when the header is absent. Inserts set create and
 * update times and users and set deleted to 0. Updates refresh only the update time and update
 * user.
 */
package com.template.handler;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.template.common.utils.AesUtils;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 实体类下标记为 FieldFill 属性自动填充信息
 */
@Component
public class MyMetaObjectHandler implements MetaObjectHandler {

    private static final Logger log = LoggerFactory.getLogger(MyMetaObjectHandler.class);

    /**
     * 通过 HttpServletRequest 获取 user_head 进行 AES 解密操作后，得到当前操作用户的 id
     */
    @Override
    public void insertFill(MetaObject metaObject) {
        HttpServletRequest request = this.getHttpServletRequest();
        // The header is expected to hold the encrypted id that Login returns as userhead; a
        // missing header yields user id "0", while a present but bad value goes straight to
        // decrypt.
        String user_id = request.getHeader("user_head") == null ? "0" :AesUtils.decrypt(request.getHeader("user_head"));

        log.info("start insert fill.....");

        this.setFieldValByName("createTime", new Date(),metaObject);
        // Separate Date objects are used, so createTime and updateTime can differ by a few
        // milliseconds on insert.
        this.setFieldValByName("updateTime", new Date(),metaObject);
        this.setFieldValByName("createUser", user_id ,metaObject);
        this.setFieldValByName("updateUser", user_id,metaObject);
        // Each insert starts with deleted set to 0, whatever value the entity carried.
        this.setFieldValByName("deleted",0, metaObject);
    }

    /**
     * 通过 HttpServletRequest 获取 user_head 进行 AES 解密操作后，得到当前操作用户的 id
     */
    @Override
    public void updateFill(MetaObject metaObject) {
        HttpServletRequest request = this.getHttpServletRequest();
        String user_id = request.getHeader("user_head") == null ? "0" :AesUtils.decrypt(request.getHeader("user_head"));

        log.info("start update fill.....");

        this.setFieldValByName("updateTime", new Date(),metaObject);
        this.setFieldValByName("updateUser", user_id,metaObject);
    }

    /**
     * RequestContextHolder only returns attributes on a thread bound to a servlet request, so a
     * fill outside such a request (for example a background job) gets null here and throws a
     * NullPointerException.
     */
    private HttpServletRequest getHttpServletRequest(){
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }
}
