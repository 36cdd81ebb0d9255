// Stand-in for the SMS cloud API's SendSms (2021-01-11) over http on this machine; sends nothing.
// java stubs/SmsStub.java <port>: prints "phone code" per message; only +86 mainland numbers succeed.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        // Ignores authentication, app id, sign name and template id, unlike the Tencent Cloud API,
        // which rejects requests whose signature check fails.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            String code = String.join(",", items(body, "TemplateParamSet"));
            List<String> statuses = new ArrayList<>();
            for (String phone : items(body, "PhoneNumberSet")) {
                boolean mainland = phone.matches("\\+861\\d{10}");
                if (mainland) {
                    System.out.println(phone + " " + code);
                }
                statuses.add(String.format("{\"PhoneNumber\":\"%s\",\"SerialNo\":\"%s\",\"Fee\":%d,\"Code\":\"%s\",\"Message\":\"%s\"}",
                        phone, mainland ? UUID.randomUUID() : "", mainland ? 1 : 0,
                        mainland ? "Ok" : "InvalidParameterValue.IncorrectPhoneNumber", mainland ? "send success" : "incorrect number"));
            }
            byte[] reply = ("{\"Response\":{\"SendStatusSet\":[" + String.join(",", statuses)
                    + "],\"RequestId\":\"" + UUID.randomUUID() + "\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("SMS stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** 请求 JSON 中字符串数组字段的各项 */
    private static List<String> items(String body, String field) {
        List<String> items = new ArrayList<>();
        Matcher array = Pattern.compile("\"" + field + "\":\\[(.*?)]").matcher(body);
        Matcher item = Pattern.compile("\"(.*?)\"").matcher(array.find() ? array.group(1) : "");
        while (item.find()) {
            items.add(item.group(1));
        }
        return items;
    }
}
