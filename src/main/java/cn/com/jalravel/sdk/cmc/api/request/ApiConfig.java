package cn.com.jalravel.sdk.cmc.api.request;

import lombok.Data;

/**
 * 接口配置：账号的认证信息，随每次请求发送
 */
@Data
public class ApiConfig {

    /**
     * 应用id
     */
    private String appId;
    /**
     * 应用密钥
     */
    private String appSecret;
}
