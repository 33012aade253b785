package cn.com.jalravel.sdk.cmc.api.request;

import lombok.Data;

/**
 * 短信发送请求基类
 */
@Data
public class SendRequest extends ComRequest {

    /**
     * 短信模板id
     */
    private String templateId;
}
