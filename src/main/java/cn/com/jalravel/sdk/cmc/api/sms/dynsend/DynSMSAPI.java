/*
 * Sends a templated SMS whose text contains variables, as a DynSMSAPI subclass of AbstractApi. The
 * base class receives the config and the before and after strategies. It calls checkParameter,
 * getRequestUrl and responseBodyConvert to validate the request, pick the endpoint and turn the
 * HTTP body into a typed result.
 */
package cn.com.jalravel.sdk.cmc.api.sms.dynsend;

import cn.com.jalravel.sdk.cmc.api.AbstractApi;
import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.common.HttpMsg;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import cn.com.jalravel.sdk.cmc.util.TypeRef;

/**
 * 动态短信接口
 */
public class DynSMSAPI extends AbstractApi<DynSMSSendRequest, DynSMSSendDataResult> {


    public DynSMSAPI(ApiConfig apiConfig, ApiStrategy beforeStrategy, ApiStrategy afterStrategy) {
        super(apiConfig, beforeStrategy, afterStrategy);
    }

    @Override
    protected ResponseCode checkParameter(DynSMSSendRequest dynSMSSendRequest) {

        // getRequestUrl fills in the default address before this test sees the value.
        if (getRequestUrl() == null || getRequestUrl().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }

        // A template id that is null or only whitespace, such as "  ", is rejected as a missing
        // parameter.
        if (dynSMSSendRequest.getTemplateId() == null || dynSMSSendRequest.getTemplateId().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }
        return ResponseCode.OK;
    }

    /**
     * @return 请求地址
     */
    @Override
    public String getRequestUrl() {
        // A blank custom URL is replaced by the default, and that default is written back into
        // requestUrl, so later calls return it directly.
        if (requestUrl == null || "".equals(requestUrl.trim())) {
            //如果未自定义
            requestUrl = "https://api.sms-platform.example:9600/api/sms-var/send";
        }
        return requestUrl;
    }

    /**
     * 将响应转换到指定的类型
     * @param msg http 响应信息
     * @return CMC响应信息
     */
    @Override
    protected ComResult<DynSMSSendDataResult> responseBodyConvert(HttpMsg msg) {

        // The empty braces make an anonymous TypeRef subclass, which keeps the nested generic type
        // available at runtime for parsing the JSON body.
        return JSONUtil.parseToObject(msg.getBody(), new TypeRef<ComResult<DynSMSSendDataResult>>() {
        });
    }
}
