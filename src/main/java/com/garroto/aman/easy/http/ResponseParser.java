/*
 * Turns an OkHttp response into its payload by parsing the body as BaseResponse of the requested
 * type, then rejecting replies with a nonzero code or no data.
 */
package com.garroto.aman.easy.http;

import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser(Type type) {
        super(type);
    }

    public ResponseParser() {
    }

    @Override
    public T onParse(Response response) {
        try {
            // mType is the caller's payload type, so a String request parses the body as
            // BaseResponse<String>.
            BaseResponse<T> baseResponse = (BaseResponse<T>) convert(response, ParameterizedTypeImpl.get(BaseResponse.class, mType));
            T result_data = baseResponse.getResult_data();
            // For String requests a null payload falls back to the message, so
            // {"result_code":0,"result_msg":"ok","result_data":null} yields "ok".
            if (result_data == null && mType == String.class) {
                result_data = (T) baseResponse.getResult_msg();
            }
            // The code becomes the exception's code string, for example "0" when the code is 0 but
            // the payload is null.
            if (baseResponse.getResult_code() != 0 || result_data == null) {
                throw new ParseException(String.valueOf(baseResponse.getResult_code()), baseResponse.getResult_msg(), response);
            }
            return result_data;
        } catch (Throwable thrown) {
            // Every throwable, ParseException included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on onParse
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
