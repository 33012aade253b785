/*
 * Queries SMS replies through the AbstractApi pipeline. The constructor hands the config and the
 * before and after strategies to the base class. checkParameter only needs a usable URL.
 * getRequestUrl falls back to a default endpoint, and responseBodyConvert parses the JSON body
 * into ComResult<SMSReplyDataResult>.
 */
package cn.com.jalravel.sdk.cmc.api.sms.reply;

import cn.com.jalravel.sdk.cmc.api.AbstractApi;
import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.common.HttpMsg;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import cn.com.jalravel.sdk.cmc.util.TypeRef;

import lombok.extern.slf4j.Slf4j;

/**
 * 短信回复查询
 */
@Slf4j
public class SMSReplyAPI extends AbstractApi<SMSReplyRequest, SMSReplyDataResult> {

    /**
     * 构造
     *
     * @param apiConfig    apiConfig
     * @param beforeAction 执行前操作
     * @param afterAction  执行后操作
     */
    public SMSReplyAPI(ApiConfig apiConfig, ApiStrategy beforeAction, ApiStrategy afterAction) {
        super(apiConfig, beforeAction, afterAction);
    }

    @Override
    protected ResponseCode checkParameter(SMSReplyRequest smsReplyRequest) {

        // The request object itself is not inspected; only the endpoint, which getRequestUrl
        // defaults first, is checked.
        if (getRequestUrl() == null || getRequestUrl().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }
        return ResponseCode.OK;
    }

    /**
     * @return 请求地址
     */
    @Override
    public String getRequestUrl() {
        // A null or whitespace-only URL gets the default reply endpoint, which is stored back into
        // requestUrl.
        if (requestUrl == null || "".equals(requestUrl.trim())) {
            //如果未自定义
            requestUrl = "https://replyapi.sms-platform.example/info/sms/reply/query";
        }
        return requestUrl;
    }

    @Override
    protected ComResult<SMSReplyDataResult> responseBodyConvert(HttpMsg httpMsg) {
        // The anonymous TypeRef subclass keeps the nested generic type so the body parses into
        // SMSReplyDataResult.
        return JSONUtil.parseToObject(httpMsg.getBody(), new TypeRef<ComResult<SMSReplyDataResult>>() {
        });
    }

}
