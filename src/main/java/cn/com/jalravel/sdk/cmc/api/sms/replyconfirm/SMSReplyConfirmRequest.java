/*
 * Request whose maxId must be non-blank for SMSReplyConfirmAPI to accept it.
 */
package cn.com.jalravel.sdk.cmc.api.sms.replyconfirm;

import cn.com.jalravel.sdk.cmc.api.request.ComRequest;

import lombok.Data;

@Data
public class SMSReplyConfirmRequest extends ComRequest {
    private String maxId;
}
