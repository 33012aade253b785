/*
 * Each test starts a fresh platform stub on a free port and points the APIs at it through local(),
 * which keeps each default path; @After stops the stub again. The tests cover the failure lists of
 * both send calls, report draining, reply query and confirm, the order of the strategy calls,
 * mapping a failed connection to HTTP_ERROR, and rejection of missing parameters before anything
 * is sent.
 */
package cn.com.jalravel.sdk.cmc.api;

import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.api.sms.dynsend.*;
import cn.com.jalravel.sdk.cmc.api.sms.reply.*;
import cn.com.jalravel.sdk.cmc.api.sms.replyconfirm.*;
import cn.com.jalravel.sdk.cmc.api.sms.report.*;
import cn.com.jalravel.sdk.cmc.api.sms.send.*;
import cn.com.jalravel.sdk.cmc.common.*;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import org.junit.*;
import smsplatform.SmsPlatformStub;

import java.io.IOException;
import java.net.URI;
import java.util.*;

import static org.junit.Assert.*;

/**
 * 五个接口经短信平台替身的执行，及其依据的规则
 */
public class ApiTest {

    private final ApiConfig config = new ApiConfig();
    private SmsPlatformStub stub;

    @Before
    public void start() throws IOException {
        config.setAppId("app");
        config.setAppSecret("secret");
        // Port 0 lets the system choose a free port, and getPort reads back the one that was
        // bound.
        stub = new SmsPlatformStub(0);
    }

    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void send() {
        SMSSendDataResult data = send("13800000001,12345");
        assertNotNull(data.getTaskId());
        // "12345" is not a valid eleven-digit number, so it comes back in failList. For send,
        // failList is a comma-joined String, while for dynSend it is a List.
        assertEquals("12345", data.getFailList());
    }

    @Test
    public void dynSend() {
        DynSMSSendRequest request = new DynSMSSendRequest();
        request.setTemplateId("1");
        request.setDynData(new String[][]{{"13800000001", "张三"}, {"138", "李四"}});
        DynSMSSendDataResult data = local(new DynSMSAPI(config, null, null)).execute(request).getData();
        assertNotNull(data.getTaskId());
        assertEquals(List.of("138"), data.getFailList());
    }

    @Test
    public void report() {
        // "1" is rejected, so only the two valid numbers are expected to have reports.
        String taskId = send("13800000001,13800000002,1").getTaskId();
        SMSReportAPI api = local(new SMSReportAPI(config, null, null));
        List<SMSReportResult> reports = api.execute(new SMSReportRequest()).getData();
        assertEquals(List.of(taskId + ":13800000001", taskId + ":13800000002"), reports.stream().map(report -> report.getTaskId() + ":" + report.getUserNumber()).toList());
        // A second query expects an empty list, so each report is handed out only once.
        assertEquals(List.of(), api.execute(new SMSReportRequest()).getData());
    }

    @Test
    public void reply() {
        stub.reply("13800000001", "好的");
        stub.reply("13800000002", "收到");
        SMSReplyDataResult data = replies();
        // Replies are expected back in the order they were sent.
        assertEquals(List.of("好的", "收到"), data.getApiSmsReplyBoList().stream().map(ReplysResult::getContent).toList());
        assertNotNull(data.getMaxId());
    }

    @Test
    public void replyConfirm() {
        stub.reply("13800000001", "好的");
        SMSReplyConfirmRequest request = new SMSReplyConfirmRequest();
        request.setMaxId(replies().getMaxId());
        local(new SMSReplyConfirmAPI(config, null, null)).execute(request);
        // Confirming with the maxId from the query is expected to leave no unconfirmed replies.
        assertEquals(List.of(), replies().getApiSmsReplyBoList());
    }

    @Test
    public void strategiesRunBeforeAndAfter() {
        List<HttpMsg> messages = new ArrayList<>();
        // The same lambda serves as both strategies, so messages records the before call first and
        // the after call second.
        ApiStrategy record = (request, msg) -> messages.add(msg);
        local(new SMSReportAPI(config, record, record)).execute(new SMSReportRequest());
        // The before strategy receives a null HttpMsg, and the after strategy receives the
        // response with status 200.
        assertNull(messages.get(0));
        assertEquals(200, messages.get(1).getStatus());
    }

    @Test
    public void unreachableUrlGivesHttpError() {
        // The URL is set while the stub is still running, because local() needs getPort from the
        // live server.
        SMSReportAPI api = local(new SMSReportAPI(config, null, null));
        // With the server stopped, connecting throws an IOException, which execute turns into
        // HTTP_ERROR.
        stub.stop();
        assertEquals(ResponseCode.HTTP_ERROR.getCode(), api.execute(new SMSReportRequest()).getCode());
    }

    @Test
    public void missingRequiredFieldIsNotSent() {
        // Used as the before strategy, this lambda fails the test if validation ever lets a
        // request through to sending.
        ApiStrategy notSent = (request, msg) -> fail("缺少参数时不应发送请求");
        SMSApi smsApi = new SMSApi(config, notSent, null);
        // Covers an empty user number, a null template id, blank content, an empty dynamic request
        // and a confirm request without maxId. No local() is needed because nothing should be
        // sent.
        for (ComResult<?> result : List.of(smsApi.execute(smsRequest("", "1", "你好")),
                smsApi.execute(smsRequest("13800000001", null, "你好")), smsApi.execute(smsRequest("13800000001", "1", " ")),
                new DynSMSAPI(config, notSent, null).execute(new DynSMSSendRequest()),
                new SMSReplyConfirmAPI(config, notSent, null).execute(new SMSReplyConfirmRequest()))) {
            assertEquals(ResponseCode.MISS_PARAM_ERROR.getCode(), result.getCode());
        }
    }

    private SMSSendDataResult send(String userNumber) {
        return local(new SMSApi(config, null, null)).execute(smsRequest(userNumber, "1", "你好")).getData();
    }

    private SMSReplyDataResult replies() {
        return local(new SMSReplyAPI(config, null, null)).execute(new SMSReplyRequest()).getData();
    }

    private static SMSSendRequest smsRequest(String userNumber, String templateId, String messageContent) {
        SMSSendRequest request = new SMSSendRequest();
        request.setUserNumber(userNumber);
        request.setTemplateId(templateId);
        request.setMessageContent(messageContent);
        return request;
    }

    /** 将接口指向替身，路径同默认地址 */
    private <A extends AbstractApi<?, ?>> A local(A api) {
        // The host and port are replaced with the stub's, and only the default path is kept.
        api.setRequestUrl("http://localhost:" + stub.getPort() + URI.create(api.getRequestUrl()).getPath());
        return api;
    }
}
