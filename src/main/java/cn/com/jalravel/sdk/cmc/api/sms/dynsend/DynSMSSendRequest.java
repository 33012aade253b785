/*
 * Send request that adds a two-dimensional string array of variable data, with Lombok-generated
 * accessors.
 */
package cn.com.jalravel.sdk.cmc.api.sms.dynsend;

import cn.com.jalravel.sdk.cmc.api.request.SendRequest;
import lombok.Data;

/**
 * <p>
 * 动态短信请求.
 * </p>
 * 短信包含变量，通过该接口进行发送。
 */
@Data
public class DynSMSSendRequest extends SendRequest {

    private String [][] dynData;
}
