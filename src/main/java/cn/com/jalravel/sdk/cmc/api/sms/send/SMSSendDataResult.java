/*
 * Send-call payload that SMSApi parses: task ID and fail list, both strings.
 */
package cn.com.jalravel.sdk.cmc.api.sms.send;

import lombok.Data;

@Data
public class SMSSendDataResult {
    private String taskId;
    private String failList;
}
