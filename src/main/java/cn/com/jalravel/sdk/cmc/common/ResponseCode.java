/*
 * Local result codes: OK lets execute continue, and the other two become a ComResult without data.
 */
package cn.com.jalravel.sdk.cmc.common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 响应码
 */
@Getter
@AllArgsConstructor
public enum ResponseCode {

    OK("0", "成功"),
    MISS_PARAM_ERROR("1001", "缺少必要参数"),
    HTTP_ERROR("1002", "http 请求失败");

    private final String code;
    private final String msg;
}
