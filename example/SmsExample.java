/*
 * Calls each of the five SMS APIs once against the platform whose base address is args[0] and
 * prints every ComResult. The reply query's maxId feeds the confirm request, and the ApiConfig
 * credentials go out with each call. Running without an argument fails at args[0].
 */
import cn.com.jalravel.sdk.cmc.api.AbstractApi;
import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.api.sms.dynsend.*;
import cn.com.jalravel.sdk.cmc.api.sms.reply.*;
import cn.com.jalravel.sdk.cmc.api.sms.replyconfirm.*;
import cn.com.jalravel.sdk.cmc.api.sms.report.*;
import cn.com.jalravel.sdk.cmc.api.sms.send.*;

import java.net.URI;

/**
 * 示例：参数为短信平台地址，如 http://localhost:9600
 */
public class SmsExample {

    public static void main(String[] args) {
        ApiConfig config = new ApiConfig();
        config.setAppId("demo");
        config.setAppSecret("demo-secret");
        SMSSendRequest sms = new SMSSendRequest();
        sms.setUserNumber("13800000001,1380000");
        sms.setTemplateId("1");
        sms.setMessageContent("验证码 1234");
        System.out.println(at(args[0], new SMSApi(config, null, null)).execute(sms));
        DynSMSSendRequest dynSms = new DynSMSSendRequest();
        dynSms.setTemplateId("2");
        dynSms.setDynData(new String[][]{{"13800000002", "张三"}, {"abc", "李四"}});
        System.out.println(at(args[0], new DynSMSAPI(config, null, null)).execute(dynSms));
        System.out.println(at(args[0], new SMSReportAPI(config, null, null)).execute(new SMSReportRequest()));
        ComResult<SMSReplyDataResult> replies = at(args[0], new SMSReplyAPI(config, null, null)).execute(new SMSReplyRequest());
        System.out.println(replies);
        SMSReplyConfirmRequest confirm = new SMSReplyConfirmRequest();
        // getData() is null when execute returned only a local code such as HTTP_ERROR, so this
        // line needs the reply query to have succeeded.
        confirm.setMaxId(replies.getData().getMaxId());
        System.out.println(at(args[0], new SMSReplyConfirmAPI(config, null, null)).execute(confirm));
    }

    /** 指向该地址，路径同默认地址 */
    private static <A extends AbstractApi<?, ?>> A at(String baseUrl, A api) {
        api.setRequestUrl(baseUrl + URI.create(api.getRequestUrl()).getPath());
        return api;
    }
}
