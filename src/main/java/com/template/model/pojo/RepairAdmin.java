/*
 * Admin row of table repair_admin, mapped by MyBatis-Plus and also used as the register request
 * body, where account and password must not be blank.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 管理员，审计字段由 MyMetaObjectHandler 自动填充
 */
@TableName("repair_admin")
public class RepairAdmin {

    /**
     * Read-only here; JWTUtil uses it as the token audience.
     */
    private String id;

    @NotBlank(message = "账号不能为空")
    private String account;

    @NotBlank(message = "密码不能为空")
    private String password;

    private String username;

    /**
     * The tests expect 0 in column statu after a register.
     */
    private Integer statu;

    /**
     * INSERT fields are filled by a registered MyBatis-Plus MetaObjectHandler on insert;
     * INSERT_UPDATE fields are also refilled on update.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    @TableField(fill = FieldFill.INSERT)
    private String createUser;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private String updateUser;

    /**
     * The tests expect 0 after a register.
     */
    @TableField(fill = FieldFill.INSERT)
    private Integer deleted;

    public String getId() {
        return id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStatu(Integer statu) {
        this.statu = statu;
    }
}
