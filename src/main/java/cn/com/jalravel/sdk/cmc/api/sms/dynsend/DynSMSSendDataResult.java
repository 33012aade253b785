/*
 * Lombok data holder for a dynamic send result: a task id and a list of numbers.
 */
package cn.com.jalravel.sdk.cmc.api.sms.dynsend;

import lombok.Data;

import java.util.List;

@Data
public class DynSMSSendDataResult {

    /**
     * 任务id
     */
    private String taskId;
    /**
     * 手机号码非法
     */
    private List<String> failList;


}
