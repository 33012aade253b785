/*
 * Empty public class that declares no fields, constructors or methods.
 */
package cn.com.jalravel.sdk.cmc.api.sms.com;

public class ComRequestApi {
}
