package cn.com.jalravel.sdk.cmc.strategy;

import cn.com.jalravel.sdk.cmc.common.HttpMsg;

/**
 * 接口执行前、后的操作，由调用方提供
 */
public interface ApiStrategy {

    /**
     * @param request 请求
     * @param httpMsg http 响应信息，执行前为 null
     */
    void execute(Object request, HttpMsg httpMsg);
}
