/*
 * Adds no fields; SMSReportAPI checks only its URL, not this request.
 */
package cn.com.jalravel.sdk.cmc.api.sms.report;

import cn.com.jalravel.sdk.cmc.api.request.ComRequest;

import lombok.Data;

@Data
public class SMSReportRequest extends ComRequest {
}
