/*
 * Wraps the SMS report query as an AbstractApi that returns a list of SMSReportResult inside a
 * ComResult. Only the request URL is checked, and a built-in endpoint is used when none is set.
 * The response JSON is parsed into the typed list.
 */
package cn.com.jalravel.sdk.cmc.api.sms.report;

import cn.com.jalravel.sdk.cmc.api.AbstractApi;
import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.common.HttpMsg;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import cn.com.jalravel.sdk.cmc.util.TypeRef;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SMSReportAPI extends AbstractApi<SMSReportRequest, List<SMSReportResult>> {
    public SMSReportAPI(ApiConfig apiConfig, ApiStrategy beforeStrategy, ApiStrategy afterStrategy) {
        super(apiConfig, beforeStrategy, afterStrategy);
    }

    @Override
    protected ResponseCode checkParameter(SMSReportRequest smsReportRequest) {
        if(getRequestUrl() == null||getRequestUrl().trim().length() == 0){
            return ResponseCode.MISS_PARAM_ERROR;
        }
        return ResponseCode.OK;
    }

    @Override
    public String getRequestUrl() {
        // A blank or null requestUrl is overwritten with the default, so "  " becomes the report
        // endpoint.
        if(requestUrl == null||"".equals(requestUrl.trim()))
        requestUrl = "https://replyapi.sms-gateway.example/info/sms/report";
        return requestUrl;
    }

    @Override
    protected ComResult<List<SMSReportResult>> responseBodyConvert(HttpMsg msg) {
        // The empty anonymous subclass keeps the nested generic type in its class signature, which
        // erasure would otherwise drop.
        return JSONUtil.parseToObject(msg.getBody(), new TypeRef<ComResult<List<SMSReportResult>>>(){});
    }
}
