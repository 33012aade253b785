/*
 * Answers the five SDK paths with a local JDK HttpServer, wrapping each result in ComResult JSON
 * with HTTP status 200. Requests without the appId or appSecret headers get code 2001. Each action
 * runs while holding the lock on this stub instance, and reports and replies stay in memory until
 * queried or confirmed.
 */
package smsplatform;

import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.api.sms.dynsend.*;
import cn.com.jalravel.sdk.cmc.api.sms.reply.*;
import cn.com.jalravel.sdk.cmc.api.sms.replyconfirm.SMSReplyConfirmRequest;
import cn.com.jalravel.sdk.cmc.api.sms.report.SMSReportResult;
import cn.com.jalravel.sdk.cmc.api.sms.send.*;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import cn.com.jalravel.sdk.cmc.util.TypeRef;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * 短信平台的替身（stand-in）：真正的平台在此无法获得，本类以 JDK 的 HttpServer 在本机提供其接口，供测试与示例使用。
 * 手机用户的回复由 reply 或标准输入（每行“用户号码 内容”）送入。
 */
public class SmsPlatformStub {

    private final HttpServer server;
    private final List<SMSReportResult> reports = new ArrayList<>();
    /** 未确认的回复，键为回复id */
    private final TreeMap<Long, ReplysResult> replies = new TreeMap<>();
    private long lastId;

    public SmsPlatformStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        route("/api/sms/send", body -> {
            SMSSendDataResult data = new SMSSendDataResult();
            data.setTaskId(String.valueOf(++lastId));
            String[] numbers = JSONUtil.parseToObject(body, new TypeRef<SMSSendRequest>() {
            }).getUserNumber().split(",");
            data.setFailList(String.join(",", deliver(data.getTaskId(), numbers)));
            return data;
        });
        route("/api/sms-var/send", body -> {
            DynSMSSendDataResult data = new DynSMSSendDataResult();
            data.setTaskId(String.valueOf(++lastId));
            String[][] rows = JSONUtil.parseToObject(body, new TypeRef<DynSMSSendRequest>() {
            }).getDynData();
            data.setFailList(deliver(data.getTaskId(), Stream.of(rows).map(row -> row[0]).toArray(String[]::new)));
            return data;
        });
        route("/info/sms/report", body -> {
            List<SMSReportResult> list = new ArrayList<>(reports);
            reports.clear();
            return list;
        });
        route("/info/sms/reply/query", body -> {
            SMSReplyDataResult data = new SMSReplyDataResult();
            data.setApiSmsReplyBoList(new ArrayList<>(replies.values()));
            data.setMaxId(replies.isEmpty() ? null : replies.lastKey().toString());
            return data;
        });
        route("/info/sms/reply/confirm", body -> {
            String maxId = JSONUtil.parseToObject(body, new TypeRef<SMSReplyConfirmRequest>() {
            }).getMaxId();
            replies.headMap(Long.parseLong(maxId), true).clear();
            return maxId;
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** 手机用户回复一条短信 */
    public synchronized void reply(String userNumber, String content) {
        ReplysResult reply = new ReplysResult();
        reply.setCallmdn("10690000");
        reply.setUserNumber(userNumber);
        reply.setContent(content);
        reply.setReplyTime(LocalDateTime.now().withNano(0).toString());
        replies.put(++lastId, reply);
    }

    /** 请求须带认证信息，否则返回认证失败 */
    private void route(String path, Function<String, Object> action) {
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ComResult<Object> result = new ComResult<>(ResponseCode.OK);
            if (Stream.of("appId", "appSecret").map(exchange.getRequestHeaders()::getFirst).anyMatch(v -> v == null || v.isBlank())) {
                result.setCode("2001");
                result.setMsg("认证失败");
            } else {
                synchronized (this) {
                    result.setData(action.apply(body));
                }
            }
            byte[] bytes = JSONUtil.toJSONString(result).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** 合法号码生成状态报告，返回非法号码 */
    private List<String> deliver(String taskId, String[] numbers) {
        List<String> failList = new ArrayList<>();
        for (String number : numbers) {
            if (!number.trim().matches("1\\d{10}")) {
                failList.add(number);
                continue;
            }
            SMSReportResult report = new SMSReportResult();
            report.setTaskId(taskId);
            report.setUserNumber(number.trim());
            report.setStatus("DELIVRD");
            report.setReportTime(LocalDateTime.now().withNano(0).toString());
            reports.add(report);
        }
        return failList;
    }

    /** 单独运行：参数为端口 */
    public static void main(String[] args) throws IOException {
        SmsPlatformStub stub = new SmsPlatformStub(Integer.parseInt(args[0]));
        System.out.println("已启动 http://localhost:" + stub.getPort());
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String[] reply = in.nextLine().trim().split("\\s+", 2);
            if (reply.length == 2) {
                stub.reply(reply[0], reply[1]);
            }
        }
    }
}
