package cn.com.jalravel.sdk.cmc.api.sms.report;

import lombok.Data;

/**
 * 短信状态报告
 */
@Data
public class SMSReportResult {

    /**
     * 任务id
     */
    private String taskId;
    /**
     * 用户号码
     */
    private String userNumber;
    /**
     * 发送状态
     */
    private String status;
    /**
     * 状态报告时间
     */
    private String reportTime;


}
