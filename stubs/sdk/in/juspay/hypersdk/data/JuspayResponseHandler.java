/*
 * Stand-in for Juspay HyperSDK's response handler (the SDK is a payment service the registry does
 * not serve): handed to each event callback, through which the SDK could be answered.
 */
package in.juspay.hypersdk.data;

public interface JuspayResponseHandler {
}
