/*
 * Issues and checks HMAC-SHA256 JWTs that carry an admin's id as audience and expire EXPIRED
 * seconds (two hours) after issue.
 */
package com.template.common.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.template.model.pojo.RepairAdmin;

import java.time.Instant;

/**
 * JWT 生成与校验工具
 */
public class JWTUtil {

    /**
     * token 有效期（秒）
     */
    private static final long EXPIRED = 2 * 60 * 60;

    private static final Algorithm ALGORITHM = Algorithm.HMAC256("template-jwt-secret");

    /**
     * 为管理员签发 token
     */
    public static String getToken(RepairAdmin repairAdmin) {
        return JWT.create().withAudience(repairAdmin.getId())
                .withExpiresAt(Instant.now().plusSeconds(EXPIRED)).sign(ALGORITHM);
    }

    /**
     * 校验 token，无效或过期时抛出 JWTVerificationException
     */
    public static void verify(String token) {
        // Checks signature and expiry; no audience value is required.
        JWT.require(ALGORITHM).build().verify(token);
    }

    /**
     * Seconds, not milliseconds: 7200.
     */
    public static long getExpired() {
        return EXPIRED;
    }
}
