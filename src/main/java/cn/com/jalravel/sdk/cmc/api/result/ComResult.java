/*
 * Holds the platform's code, msg and data. The ResponseCode constructor fills only code and msg
 * and leaves data null, which is how execute reports local failures.
 */
package cn.com.jalravel.sdk.cmc.api.result;

import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 平台响应信息
 *
 * @param <T> 响应数据类型
 */
@Data
@NoArgsConstructor
public class ComResult<T> {

    private String code;
    private String msg;
    private T data;

    public ComResult(ResponseCode responseCode) {
        this.code = responseCode.getCode();
        this.msg = responseCode.getMsg();
    }
}
