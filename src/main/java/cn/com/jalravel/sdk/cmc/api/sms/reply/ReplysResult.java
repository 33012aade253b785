package cn.com.jalravel.sdk.cmc.api.sms.reply;

import lombok.Data;

/**
 * 短信回复列表信息
 */
@Data
public class ReplysResult {

    /**
     * 拨受号码
     *
     */
    private String callmdn;
    /**
     * 用户号码
     */
    private String userNumber;
    /**
     * 短信内容
     */
    private String content;
    /**
     * 短信回复时间
     */
    private String replyTime;


}
