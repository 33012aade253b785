package cn.com.jalravel.sdk.cmc.api.sms.reply;

import cn.com.jalravel.sdk.cmc.api.request.ComRequest;
import lombok.Data;

/**
 * 短信回复查询请求
 */
@Data
public class SMSReplyRequest extends ComRequest {


}
