/*
 * Reply query payload: a maxId string and a list of ReplysResult entries, with Lombok accessors.
 */
package cn.com.jalravel.sdk.cmc.api.sms.reply;

import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 短信回复数据
 */
@Data
@ToString(callSuper = true)
public class SMSReplyDataResult  {

    private String maxId;
    private List<ReplysResult> apiSmsReplyBoList;

}
