/*
 * Adds no members; passes itself as BaseRequest's first type argument.
 */
package app.request;

public final class RequestBuilder<TranscodeType> extends BaseRequest<RequestBuilder<TranscodeType>, TranscodeType> {

}
