/*
 * Data returned by a successful login.
 */
package com.template.model.vo;

/**
 * 登录返回信息
 */
public class LoginVO {

    /**
     * Signed JWT the client sends back in the token header.
     */
    private String token;

    /**
     * token 有效期（秒）
     */
    private Long tokenTtl;

    private String userName;

    /**
     * The tests send this value back in the user_head header when registering and expect the new
     * row's creator and updater to be this admin's id.
     */
    private String userhead;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getTokenTtl() {
        return tokenTtl;
    }

    public void setTokenTtl(Long tokenTtl) {
        this.tokenTtl = tokenTtl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserhead() {
        return userhead;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }
}
