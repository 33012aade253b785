/*
 * Wraps the SMS send call as an AbstractApi that maps an SMSSendRequest to an SMSSendDataResult
 * inside a ComResult. checkParameter needs a URL plus a non-blank number, template and content.
 * getRequestUrl supplies a default endpoint with an explicit port, and responseBodyConvert parses
 * the JSON reply.
 */
package cn.com.jalravel.sdk.cmc.api.sms.send;

import cn.com.jalravel.sdk.cmc.api.AbstractApi;
import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.common.HttpMsg;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import cn.com.jalravel.sdk.cmc.util.TypeRef;

public class SMSApi extends AbstractApi<SMSSendRequest, SMSSendDataResult> {

    public SMSApi(ApiConfig config, ApiStrategy beforeStrategy, ApiStrategy afterStrategy) {
        super(config, beforeStrategy, afterStrategy);
    }

    @Override
    protected ResponseCode checkParameter(SMSSendRequest smsSendRequest) {
        // Checks run in order and stop at the first blank value, and they all return the same
        // MISS_PARAM_ERROR, so the result does not tell which field failed.
        if (getRequestUrl() == null || getRequestUrl().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }

        if (smsSendRequest.getUserNumber() == null || smsSendRequest.getUserNumber().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }

        // templateId is inherited rather than declared in SMSSendRequest; a value of " " still
        // counts as missing after trim.
        if (smsSendRequest.getTemplateId() == null || smsSendRequest.getTemplateId().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }

        if (smsSendRequest.getMessageContent() == null || smsSendRequest.getMessageContent().trim().length() == 0) {
            return ResponseCode.MISS_PARAM_ERROR;
        }

        return ResponseCode.OK;
    }

    @Override
    public String getRequestUrl() {
        if(requestUrl == null||"".equals(requestUrl.trim()))
        requestUrl = "https://api.sms-gateway.example:9600/api/sms/send";
        return requestUrl;
    }

    @Override
    protected ComResult<SMSSendDataResult> responseBodyConvert(HttpMsg msg) {
        return JSONUtil.parseToObject(msg.getBody(), new TypeRef<ComResult<SMSSendDataResult>>() {
        });
    }
}
