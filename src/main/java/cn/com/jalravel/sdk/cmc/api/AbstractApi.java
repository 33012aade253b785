/*
 * Runs every SMS call through one fixed sequence: checkParameter, then the optional before
 * strategy with a null response, then a JSON POST of the request, then the optional after strategy
 * with the HttpMsg, and last the subclass's responseBodyConvert. A failed check or an IOException
 * ends the call early with a ComResult holding only that ResponseCode, and no later step runs.
 * Subclasses supply validation, the address and body conversion, and pass the config and
 * strategies to the protected constructor.
 */
package cn.com.jalravel.sdk.cmc.api;

import cn.com.jalravel.sdk.cmc.api.request.ApiConfig;
import cn.com.jalravel.sdk.cmc.api.result.ComResult;
import cn.com.jalravel.sdk.cmc.common.HttpMsg;
import cn.com.jalravel.sdk.cmc.common.ResponseCode;
import cn.com.jalravel.sdk.cmc.strategy.ApiStrategy;
import cn.com.jalravel.sdk.cmc.util.JSONUtil;
import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 接口基类：校验参数，执行前操作，以 JSON 发送请求（Q），执行后操作，转换响应（R）
 */
@Slf4j
@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class AbstractApi<Q, R> {

    private final ApiConfig apiConfig;
    /**
     * 执行前、后操作，可为 null
     */
    private final ApiStrategy beforeStrategy;
    private final ApiStrategy afterStrategy;

    /**
     * 请求地址，未自定义时为默认地址
     */
    @Setter
    protected String requestUrl;

    /**
     * 执行请求：参数缺失或 http 请求失败时返回对应的响应码
     */
    public ComResult<R> execute(Q request) {
        // Validation comes first, so a request with missing fields never reaches a strategy or the
        // network.
        ResponseCode code = checkParameter(request);
        if (code != ResponseCode.OK) {
            return new ComResult<>(code);
        }
        if (beforeStrategy != null) {
            beforeStrategy.execute(request, null);
        }
        HttpMsg msg;
        try {
            msg = post(JSONUtil.toJSONString(request));
        } catch (IOException e) {
            log.error("请求 {} 失败", getRequestUrl(), e);
            return new ComResult<>(ResponseCode.HTTP_ERROR);
        }
        // This step is skipped when post threw, so the after strategy only sees responses that
        // were actually read.
        if (afterStrategy != null) {
            afterStrategy.execute(request, msg);
        }
        return responseBodyConvert(msg);
    }

    private HttpMsg post(String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getRequestUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.setRequestProperty("appId", apiConfig.getAppId());
        connection.setRequestProperty("appSecret", apiConfig.getAppSecret());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for 4xx and 5xx statuses, so those calls end as
        // HTTP_ERROR. The body is decoded as UTF-8 whatever charset the server declares.
        try (InputStream in = connection.getInputStream()) {
            return new HttpMsg(connection.getResponseCode(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected abstract ResponseCode checkParameter(Q request);

    /**
     * post reads the address only through this method, so setRequestUrl changes the target only if
     * the subclass returns requestUrl here.
     */
    public abstract String getRequestUrl();

    protected abstract ComResult<R> responseBodyConvert(HttpMsg msg);
}
