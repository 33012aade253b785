/*
 * Send request adding phone number and message text; templateId comes from SendRequest or above.
 */
package cn.com.jalravel.sdk.cmc.api.sms.send;

import cn.com.jalravel.sdk.cmc.api.request.SendRequest;

import lombok.Data;

@Data
public class SMSSendRequest extends SendRequest {
    /**
     * 用户手机号
     */
    private String userNumber;

    /**
     * 短信内容
     */
    private String messageContent;
}
