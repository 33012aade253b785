package cn.com.jalravel.sdk.cmc.api.request;

/**
 * 请求基类
 */
public class ComRequest {
}
