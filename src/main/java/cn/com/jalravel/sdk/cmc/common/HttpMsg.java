/*
 * Status and UTF-8 body of one response, given to afterStrategy and responseBodyConvert.
 */
package cn.com.jalravel.sdk.cmc.common;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * http 响应信息
 */
@Data
@AllArgsConstructor
public class HttpMsg {

    private int status;
    private String body;
}
