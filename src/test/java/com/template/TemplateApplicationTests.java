/*
 * Runs the whole application against its database and a local SMS server started from
 * stubs/SmsStub.java, driving endpoints through MockMvc and checking stored rows with
 * JdbcTemplate. The server starts before the Spring context so its address can replace
 * sms.endpoint; its stdout is read to see the codes sent, and it is killed after all tests.
 */
package com.template;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.jayway.jsonpath.JsonPath;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class TemplateApplicationTests {

    static Process stub;
    static BufferedReader stubOut;

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * JUnit makes a new instance per test method, so each test registers its own fresh account.
     */
    String account = "t" + System.nanoTime();

    /** 启动 stubs/ 下的短信替身，SDK 指向它 */
    @DynamicPropertySource
    static void smsStandIn(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the OS choose a free port; java runs the single source file directly.
        stub = new ProcessBuilder("java", "stubs/SmsStub.java", "0").start();
        stubOut = new BufferedReader(new InputStreamReader(stub.getInputStream()));
        String address = stubOut.readLine().replaceAll(".* ", "");
        registry.add("sms.endpoint", () -> address);
        // The SDK's protocol setting includes the "://" separator.
        registry.add("sms.protocol", () -> "http://");
    }

    @AfterAll
    static void stopStandIn() {
        stub.destroy();
    }

    /**
     * One body serves both endpoints; Spring Boot's default ObjectMapper ignores unknown
     * properties, so login ignores username.
     */
    ResultActions call(MockHttpServletRequestBuilder request, String account, String password) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + account + "\",\"password\":\"" + password + "\",\"username\":\"U\"}"));
    }

    ResultActions sendCode(String phone, String token) throws Exception {
        return mvc.perform(post("/send/sms/again").header("token", token).content(phone));
    }

    @Test
    void registerLoginAndAuditFields() throws Exception {
        call(post("/register"), account, "secret").andExpect(content().json("{\"code\":\"200\",\"success\":true,\"message\":\"注册成功！\"}"));
        String login = call(post("/login"), account, "secret").andExpect(jsonPath("$.message").value("登录成功"))
                .andExpect(jsonPath("$.data.userName").value("U")).andExpect(jsonPath("$.data.tokenTtl").isNumber())
                .andReturn().getResponse().getContentAsString();
        // Checks values set or filled on insert: status 0, deleted 0 and creator "0" for a
        // register sent without user_head.
        var row = jdbc.queryForMap("SELECT * FROM repair_admin WHERE account = ?", account);
        assertThat(row).containsEntry("statu", 0).containsEntry("deleted", 0).containsEntry("create_user", "0");
        // The password must not be stored as sent.
        assertThat(row.get("password")).isNotEqualTo("secret");
        assertThat(row.get("create_time")).isNotNull();

        // Registering with the admin's userhead as user_head must record that admin as creator and
        // updater.
        call(post("/register").header("user_head", JsonPath.<String>read(login, "$.data.userhead")), account + "b", "p");
        assertThat(jdbc.queryForMap("SELECT * FROM repair_admin WHERE account = ?", account + "b"))
                .containsEntry("create_user", row.get("id")).containsEntry("update_user", row.get("id"));

        // Reusing an account is refused.
        call(post("/register"), account, "other").andExpect(jsonPath("$.message").value("该账号已存在！"));
    }

    @Test
    void rejectedRequests() throws Exception {
        call(post("/register"), "", "p").andExpect(jsonPath("$.message").value("账号不能为空"));
        call(post("/login"), "", "p").andExpect(jsonPath("$.message").value("账号不能为空"));
        call(post("/register"), account, "secret");
        // Wrong password and unknown account give different messages.
        call(post("/login"), account, "wrong").andExpect(jsonPath("$.message").value("密码错误"));
        call(post("/login"), account + "x", "secret").andExpect(jsonPath("$.message").value("账号或密码错误"));
    }

    @Test
    void sendCodeNeedsToken() throws Exception {
        // No token header gives code 558; a malformed token gives 559.
        mvc.perform(post("/send/sms/again").content("13800138000"))
                .andExpect(content().json("{\"code\":\"558\",\"success\":false,\"message\":\"token为空\"}"));
        sendCode("13800138000", "xyz").andExpect(content().json("{\"code\":\"559\",\"success\":false,\"message\":\"无效token\"}"));

        call(post("/register"), account, "secret");
        String token = JsonPath.read(call(post("/login"), account, "secret").andReturn().getResponse().getContentAsString(), "$.data.token");
        // The app sends the number with the +86 prefix, which the local server echoes back.
        sendCode("13800138000", token).andExpect(jsonPath("$[0].code").value("Ok"))
                .andExpect(jsonPath("$[0].phoneNumber").value("+8613800138000"));
        // readLine blocks until the server prints "phone code", so it must follow the send; the
        // code has six digits.
        assertThat(stubOut.readLine()).matches("\\+8613800138000 \\d{6}");
        // A number not matching +861 plus ten digits comes back as an error code in the status,
        // not as an exception.
        sendCode("12345", token).andExpect(jsonPath("$[0].code").value("InvalidParameterValue.IncorrectPhoneNumber"));
    }

    @Test
    void apiDocsListEndpoints() throws Exception {
        // The Swagger 2 document must list all three endpoints.
        mvc.perform(get("/v2/api-docs")).andExpect(jsonPath("$.paths['/register']").exists())
                .andExpect(jsonPath("$.paths['/login']").exists()).andExpect(jsonPath("$.paths['/send/sms/again']").exists());
    }
}
